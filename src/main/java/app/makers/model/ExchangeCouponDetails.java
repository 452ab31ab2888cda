/*
 * Holds one page of the guider's pick-up coupon exchanges, with total counting all rows on the
 * server and list holding this page's rows.
 */
package app.makers.model;

import java.util.List;

/**
 * A page of the guider's pick-up coupon exchanges.
 */
public class ExchangeCouponDetails {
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
         * An int here, while ExchangeMoneyDetails keeps the same field as a String, so rows of the
         * two pages cannot be read the same way.
         */
        private int exchangeCouponNum;

        public String getExchangeAmount() {
            return exchangeAmount;
        }

        public String getExchangeTime() {
            return exchangeTime;
        }

        public int getExchangeCouponNum() {
            return exchangeCouponNum;
        }
    }
}
