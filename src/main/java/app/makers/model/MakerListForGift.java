package app.makers.model;

/**
 * A page of the customers a pick-up coupon can be sent to; customerId is the guider's own customer row.
 */
public class MakerListForGift extends MakerList {
    private String customerId;
    private int selfMaxCount;
    private int otherMaxCount;

    public String getCustomerId() {
        return customerId;
    }

    public int getSelfMaxCount() {
        return selfMaxCount;
    }

    public int getOtherMaxCount() {
        return otherMaxCount;
    }
}
