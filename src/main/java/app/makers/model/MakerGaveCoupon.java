/*
 * Serializable model for a page of handed-out coupons: a total count plus a list of entries. Each
 * entry holds coupon data (type, id, logo, two content texts, validity dates), recipient data
 * (name, phone, sex), and a transfer count and time. @Keep keeps the class from being removed by
 * code shrinking. Every field is plain data with a getter and setter, with no checks or
 * conversions. Dates and times are kept as strings exactly as given.
 */
package app.makers.model;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class MakerGaveCoupon implements Serializable {

    /**
     * Stored separately from list, so it can differ from list.size(). It is 0 unless it is set.
     */
    private int total;
    /**
     * Null until it is set. Callers must check it before iterating.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so entries can be created without an outer instance. Must stay Serializable, or
     * serializing the outer list fails with NotSerializableException.
     */
    public static class ListBean implements Serializable {

        private String couponType;
        private String guideToPhone;
        /**
         * Stored as a raw string, with no date parsing or validation here.
         */
        private String useEndDate;
        private String guideToSex;
        private String logoUrl;
        /**
         * content1 and content2 are independent strings, stored as given.
         */
        private String content1;
        private String guideToName;
        private String content2;
        /**
         * The int fields are 0 when unset, so an absent id can't be told apart from an id of 0.
         */
        private int couponId;
        private int transferNum;
        private String useBeginDate;
        /**
         * A raw string like the date fields, and it is never parsed.
         */
        private String transferTime;

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getGuideToSex() {
            return guideToSex;
        }

        public void setGuideToSex(String guideToSex) {
            this.guideToSex = guideToSex;
        }

        public String getGuideToPhone() {
            return guideToPhone;
        }

        public void setGuideToPhone(String guideToPhone) {
            this.guideToPhone = guideToPhone;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public int getTransferNum() {
            return transferNum;
        }

        public void setTransferNum(int transferNum) {
            this.transferNum = transferNum;
        }

        public String getUseBeginDate() {
            return useBeginDate;
        }

        public void setUseBeginDate(String useBeginDate) {
            this.useBeginDate = useBeginDate;
        }

        public String getContent1() {
            return content1;
        }

        public void setContent1(String content1) {
            this.content1 = content1;
        }

        public String getContent2() {
            return content2;
        }

        public void setContent2(String content2) {
            this.content2 = content2;
        }

        public String getUseEndDate() {
            return useEndDate;
        }

        public void setUseEndDate(String useEndDate) {
            this.useEndDate = useEndDate;
        }

        public String getGuideToName() {
            return guideToName;
        }

        public void setGuideToName(String guideToName) {
            this.guideToName = guideToName;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getTransferTime() {
            return transferTime;
        }

        public void setTransferTime(String transferTime) {
            this.transferTime = transferTime;
        }
    }
}
