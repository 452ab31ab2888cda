/*
 * Holds one guider's profile and earnings summary as a flat record: identity and contact details,
 * the linked business, commission and balance amounts, coupon counts, tips text and status flags.
 * It extends LitePal's DataSupport, so an instance can be saved to and read back from the app's
 * local SQLite database. It is Serializable, so it can also be handed whole between components.
 * Every field has a plain getter and all but one have a plain setter. No method checks, converts
 * or derives a value, so whatever is stored is returned unchanged.
 */
package app.makers.model;

import android.support.annotation.Keep;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

@Keep
public class MakersBean extends DataSupport implements Serializable {

    /**
     * LitePal maps a field named id to the table's id column, so this identifies the stored row,
     * not the guider; the guider's own number is guiderId.
     */
    private int id;
    private int guiderId;
    private String guiderNick;
    private String guiderSex;
    private String guiderRealName;
    /**
     * Yes/no flags such as this one, isFirstLogin and isEnable are kept as text rather than
     * boolean. Callers must compare strings, and the field stays null until something sets it.
     */
    private String isBindMobile;
    private String mobile;
    private String birthday;
    private String address;
    private String guiderLogo;
    private String guiderCode;
    /**
     * This value is independent of MakersMainData's guiderType; nothing in either class keeps the
     * two in step.
     */
    private int guiderType;
    private String isFirstLogin;
    /**
     * Being an int, this reads 0 rather than null when never set, so 0 cannot be told apart from
     * "no business" here.
     */
    private int businessId;
    private String businessLogo;
    private String businessName;
    private String positionName;
    private String cardNo;
    /**
     * The total, enabled and frozen commission amounts are three separate strings with no link in
     * code. Setting the total leaves the other two as they were, and any sum or comparison needs
     * parsing first, with null and empty values checked.
     */
    private String totalWithdrawCommission;
    private String enableWithdrawCommission;
    private String frozenWithdrawCommission;
    private String businessWithdrawCommissionTips;
    private String isEnable;
    private String isEnableTips;
    /**
     * Amounts and counts here, like the commissions, stay text exactly as set, so a value such as
     * "12.50" needs parsing before arithmetic.
     */
    private String branchTotalAmount;
    private String pickupCouponNum;
    private String giftCouponNum;
    private String bankTips;
    /**
     * easyAgentBalance and easyAgentBalanceNew are separate values. Writing one never updates the
     * other, so callers must pick the one they mean.
     */
    private String easyAgentBalance;
    /**
     * isBingBank:是否绑了银行卡，N,没绑，Y，绑了
     */
    private String isBingBank;
    private String easyAgentBalanceNew;
    /** Which monthly ranking the guider sees (CenterStatusReporter.getAchievementRankType). */
    private int achievementRankType;

    /**
     * No setter exists, so code outside this class cannot assign this value. It reads 0 until
     * filled by a path that does not go through a setter.
     */
    public int getAchievementRankType() {
        return achievementRankType;
    }


    public String getEasyAgentBalanceNew() {
        return easyAgentBalanceNew;
    }

    public void setEasyAgentBalanceNew(String easyAgentBalanceNew) {
        this.easyAgentBalanceNew = easyAgentBalanceNew;
    }

    public String getBankTips() {
        return bankTips;
    }

    public void setBankTips(String bankTips) {
        this.bankTips = bankTips;
    }

    public String getIsBingBank() {
        return isBingBank;
    }

    public void setIsBingBank(String isBingBank) {
        this.isBingBank = isBingBank;
    }

    public String getEasyAgentBalance() {
        return easyAgentBalance;
    }

    public void setEasyAgentBalance(String easyAgentBalance) {
        this.easyAgentBalance = easyAgentBalance;
    }

    public String getGiftCouponNum() {
        return giftCouponNum;
    }

    public void setGiftCouponNum(String giftCouponNum) {
        this.giftCouponNum = giftCouponNum;
    }

    public String getPickupCouponNum() {
        return pickupCouponNum;
    }

    public void setPickupCouponNum(String pickupCouponNum) {
        this.pickupCouponNum = pickupCouponNum;
    }

    public String getBranchTotalAmount() {
        return branchTotalAmount;
    }

    public void setBranchTotalAmount(String branchTotalAmount) {
        this.branchTotalAmount = branchTotalAmount;
    }

    public String getIsEnableTips() {
        return isEnableTips;
    }

    public void setIsEnableTips(String isEnableTips) {
        this.isEnableTips = isEnableTips;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getBusinessWithdrawCommissionTips() {
        return businessWithdrawCommissionTips;
    }

    public void setBusinessWithdrawCommissionTips(String businessWithdrawCommissionTips) {
        this.businessWithdrawCommissionTips = businessWithdrawCommissionTips;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getFrozenWithdrawCommission() {
        return frozenWithdrawCommission;
    }

    public void setFrozenWithdrawCommission(String frozenWithdrawCommission) {
        this.frozenWithdrawCommission = frozenWithdrawCommission;
    }

    public String getEnableWithdrawCommission() {
        return enableWithdrawCommission;
    }

    public void setEnableWithdrawCommission(String enableWithdrawCommission) {
        this.enableWithdrawCommission = enableWithdrawCommission;
    }

    public String getGuiderCode() {
        return guiderCode;
    }

    public void setGuiderCode(String guiderCode) {
        this.guiderCode = guiderCode;
    }

    public String getGuiderSex() {
        return guiderSex;
    }

    public void setGuiderSex(String guiderSex) {
        this.guiderSex = guiderSex;
    }

    public String getGuiderRealName() {
        return guiderRealName;
    }

    public void setGuiderRealName(String guiderRealName) {
        this.guiderRealName = guiderRealName;
    }

    public String getIsBindMobile() {
        return isBindMobile;
    }

    public void setIsBindMobile(String isBindMobile) {
        this.isBindMobile = isBindMobile;
    }

    /**
     * The guider appears both as this int and as the text guiderCode; the two are stored apart and
     * never checked against each other.
     */
    public int getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(int guiderId) {
        this.guiderId = guiderId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getGuiderType() {
        return guiderType;
    }

    public void setGuiderType(int guiderType) {
        this.guiderType = guiderType;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getTotalWithdrawCommission() {
        return totalWithdrawCommission;
    }

    public void setTotalWithdrawCommission(String totalWithdrawCommission) {
        this.totalWithdrawCommission = totalWithdrawCommission;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
