/*
 * One withdrawal option and whether the user has bound it. Implementing Serializable lets it
 * travel as an Intent or Bundle extra.
 */
package app.valrelin.model.javabean.commission;

import java.io.Serializable;

/**
 * One way to withdraw: withdrawMethod 1 is the bank card, 2 is WeChat.
 */
public class WithdrawMethodBean implements Serializable {
    private int withdrawMethod;
    private boolean isBind;
    private String logoUrl;
    private String name;
    private String bankCardNo;
    private String wechartAuthUrl;

    public int getWithdrawMethod() {
        return withdrawMethod;
    }

    /**
     * The getter is named getIsBind, not isBind, so any code or mapping that reads this flag must
     * use that name.
     */
    public boolean getIsBind() {
        return isBind;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getWechartAuthUrl() {
        return wechartAuthUrl;
    }
}
