/*
 * Holds one page of coupons the guider can pass on to another maker; total is the server's full
 * count, and list is this page's rows.
 */
package app.makers.model;

import java.util.List;

/**
 * A page of the coupons a guider can give to another maker.
 */
public class MakerWaitGiveCoupon {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String couponId;
        /**
         * The number of this coupon the guider holds. It is an int, so it is 0 when the field
         * never gets a value.
         */
        private int couponNum;
        private String content1;
        private String content2;
        private String useBeginDate;
        private String useEndDate;

        public String getCouponId() {
            return couponId;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public String getUseBeginDate() {
            return useBeginDate;
        }

        public String getUseEndDate() {
            return useEndDate;
        }
    }
}
