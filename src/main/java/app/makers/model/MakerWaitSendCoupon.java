/*
 * Holds one page of coupons the guider holds to send, with total counting all rows on the server.
 * Each row keeps its type code, id, count held, validity dates, two text lines and
 * sendSelfMaxPicks.
 */
package app.makers.model;

import java.util.List;

/**
 * A page of the coupons a guider holds to send (type "7" gift, "8" pick-up).
 */
public class MakerWaitSendCoupon {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Held as a String, so the type codes in the class comment are compared as text.
         */
        private String couponType;
        private String couponId;
        private int couponNum;
        private String useBeginDate;
        private String useEndDate;
        private String content1;
        private String content2;
        /**
         * An int, so it reads 0 when the server gives no value.
         */
        private int sendSelfMaxPicks;

        public String getCouponType() {
            return couponType;
        }

        public String getCouponId() {
            return couponId;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public String getUseBeginDate() {
            return useBeginDate;
        }

        public String getUseEndDate() {
            return useEndDate;
        }

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public int getSendSelfMaxPicks() {
            return sendSelfMaxPicks;
        }
    }
}
