/*
 * Holds one page of the coupons a guider has sent, with total counting every row on the server and
 * list holding this page. Each row joins the coupon's text, type and validity with the customer
 * who got it.
 */
package app.makers.model;

import java.util.List;

/**
 * A page of the coupons a guider has sent; couponDetailStatus "1" received, "2" used.
 */
public class MakerSendedCoupon {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String couponType;
        private String useBeginDate;
        private String useEndDate;
        private String content1;
        private String content2;
        /**
         * An int, unlike most fields here, so it reads 0 when the parsed data leaves it out.
         */
        private int sendCount;
        private String logoUrl;
        private String customerName;
        private String customerPhone;
        private String getTime;
        /**
         * Kept as a String, so the status values named in the class comment are matched as text,
         * not as numbers.
         */
        private String couponDetailStatus;

        public String getCouponType() {
            return couponType;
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

        public int getSendCount() {
            return sendCount;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getGetTime() {
            return getTime;
        }

        public String getCouponDetailStatus() {
            return couponDetailStatus;
        }
    }
}
