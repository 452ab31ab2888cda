package app.makers.model;

import java.util.List;

/**
 * A page of the customers a pick-up coupon can be sent to; customerId is the guider's own customer row.
 */
public class MakerListForGift {
    private int total;
    private String customerId;
    private int selfMaxCount;
    private int otherMaxCount;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public String getCustomerId() {
        return customerId;
    }

    public int getSelfMaxCount() {
        return selfMaxCount;
    }

    public int getOtherMaxCount() {
        return otherMaxCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private boolean selected;
        private String customerId;
        private String customerName;
        private String customerPhone;
        private String logoUrl;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
