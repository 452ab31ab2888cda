package app.valrelin.model.javabean.commission;

/**
 * A bank a card can be bound to (from "ShopSupport.GetAllBankList").
 */
public class BankBean {
    private int bankId;
    private String bankName;
    private String bankPic;

    public int getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPic() {
        return bankPic;
    }
}
