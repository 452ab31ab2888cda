/*
 * Holds one page of makers who can receive a coupon; total is the server's full count, used to
 * stop paging once reached. Each row carries the maker's id, name, phone, type name and logo.
 */
package app.makers.model;

import java.util.List;

/**
 * A page of the makers a coupon can be given to; selected is the screen's own flag.
 */
public class GiveMakerList {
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
         * Starts false as a Java boolean default. It has the only setter in the class, so a
         * screen's selection state lives in these row objects.
         */
        private boolean selected;
        private String guideId;
        private String name;
        private String phone;
        private String guideTypeName;
        private String logoUrl;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getGuideId() {
            return guideId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getGuideTypeName() {
            return guideTypeName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
