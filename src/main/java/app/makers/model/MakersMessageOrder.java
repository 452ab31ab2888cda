/*
 * Holds the delivery detail of an order reached from a message: its number, status, time, type,
 * buyer name and shipped goods lines.
 */
package app.makers.model;

import java.util.List;

/**
 * The delivery detail of an order that a message links to.
 */
public class MakersMessageOrder {
    private String orderNo;
    private String orderStatus;
    private String orderTime;
    private String orderType;
    private String username;
    /**
     * Each element is one shipped goods line with its name, picture and shown quantity.
     */
    private List<MakersOrderShipped> nowShipping;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getUsername() {
        return username;
    }

    public List<MakersOrderShipped> getNowShipping() {
        return nowShipping;
    }
}
