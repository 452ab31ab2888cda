/*
 * Holds one page of sent coupons that came back, as parsed from the server; total counts all such
 * rows, and list holds only this page. No field has a setter, so the values come only from
 * parsing.
 */
package app.makers.model;

import java.util.List;

/**
 * A page of the sent coupons that came back to the guider.
 */
public class BackSendCoupon {
    /**
     * The server's count of every returned coupon, not the size of list; checkLoadMore in the base
     * screens ends load-more once the loaded rows reach it.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One returned coupon: its two text lines, its validity dates and logo, the customer it went
     * to, and when it was sent and came back.
     */
    public static class ListBean {
        private String sendTime;
        private String content1;
        private String content2;
        private String useBeginDate;
        private String useEndDate;
        private String logoUrl;
        private String customerName;
        private String customerPhone;
        private String returnTime;

        public String getSendTime() {
            return sendTime;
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

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getReturnTime() {
            return returnTime;
        }
    }
}
