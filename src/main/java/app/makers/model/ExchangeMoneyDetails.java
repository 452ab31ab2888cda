/*
 * Holds one page of exchanges of consumption balance into pick-up coupons; total is the server's
 * count of all rows, and list is this page only.
 */
package app.makers.model;

import java.util.List;

/**
 * A page of the guider's exchanges of consumption balance into pickup coupons.
 */
public class ExchangeMoneyDetails {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String exchangeAmount;
        private String exchangeTime;
        /**
         * A String here, unlike the int exchangeCouponNum of ExchangeCouponDetails, so any
         * arithmetic on it needs parsing first.
         */
        private String exchangeCouponNum;

        public String getExchangeAmount() {
            return exchangeAmount;
        }

        public String getExchangeTime() {
            return exchangeTime;
        }

        public String getExchangeCouponNum() {
            return exchangeCouponNum;
        }
    }
}
