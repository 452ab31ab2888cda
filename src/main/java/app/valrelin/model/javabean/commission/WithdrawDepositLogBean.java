/*
 * A read-only record of one withdrawal. It has getters only and no setters or constructor
 * arguments, so its fields are filled from outside the shown methods. Money, time and tips are
 * kept as strings, so any number formatting or arithmetic is up to whoever reads them.
 */
package app.valrelin.model.javabean.commission;

/**
 * One withdrawal record: accountType "1" WeChat, else bank card; withDrawStatus 1 under review, 2 paid, else failed.
 */
public class WithdrawDepositLogBean {
    private String withDrawMoney;
    private String withDrawTime;
    private int withDrawStatus;
    private String withDrawTips;
    /**
     * A string, not an int like withDrawStatus, so test it with "1".equals(accountType) rather
     * than ==.
     */
    private String accountType;
    private String nick;
    private String orderNo;
    private String bankName;
    private String bankCardNo;
    private String bankRealName;

    public String getWithDrawMoney() {
        return withDrawMoney;
    }

    public String getWithDrawTime() {
        return withDrawTime;
    }

    public int getWithDrawStatus() {
        return withDrawStatus;
    }

    public String getWithDrawTips() {
        return withDrawTips;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getNick() {
        return nick;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankRealName() {
        return bankRealName;
    }
}
