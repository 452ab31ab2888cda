/*
 * Holds the bank card bound for withdrawals as parsed from the server, with the card number,
 * holder name, branch, and the province and city of the branch.
 */
package app.makers.model;

/**
 * The bank card the guider has bound for withdrawals.
 */
public class MakersBankInfo {
    /**
     * An int, so it reads 0 when the parsed data has no bank id.
     */
    private int bankId;
    private String bankName;
    private String bankPic;
    private String bankCardNo;
    private String bankRealName;
    private String bankOfDeposit;
    private String bankProvince;
    private String bankCity;

    public int getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPic() {
        return bankPic;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankRealName() {
        return bankRealName;
    }

    public String getBankOfDeposit() {
        return bankOfDeposit;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public String getBankCity() {
        return bankCity;
    }
}
