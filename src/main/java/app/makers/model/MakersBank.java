/*
 * Holds one page of banks, each with its name, picture and service phone number; total is the
 * server's count of all banks.
 */
package app.makers.model;

import java.util.List;

/**
 * A page of banks' service phone numbers.
 */
public class MakersBank {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String bankName;
        private String bankPic;
        private String phone;

        public String getBankName() {
            return bankName;
        }

        public String getBankPic() {
            return bankPic;
        }

        public String getPhone() {
            return phone;
        }
    }
}
