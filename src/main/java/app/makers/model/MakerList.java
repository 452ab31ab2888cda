/*
 * Holds one page of customers who can be sent a gift coupon; total is the server's count of all
 * rows, and list is this page. MakerListForGift extends this class, so these rows also serve its
 * pick-up coupon page.
 */
package app.makers.model;

import java.util.List;

/**
 * A page of the customers a gift coupon can be sent to; selected is the screen's own flag.
 */
public class MakerList {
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
         * Starts false as a Java boolean default. It is the only field with a setter, so the
         * screen marks chosen customers on these rows.
         */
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
