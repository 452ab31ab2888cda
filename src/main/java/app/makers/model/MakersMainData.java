/*
 * Carries the figures for a guider's main screen. These include this month's and last month's
 * income, achievement and target values, partner-creation counts, the current and next guider-type
 * names, upgrade flags, and an optional coupon the guider can send. It is a Serializable holder
 * with no persistence and no logic. Every value except the type number and the nested coupon is
 * text, kept as set. CanSendCoupon nests a coupon's title and id and is reached only through
 * canSendCoupon, which stays null when no coupon is set.
 */
package app.makers.model;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class MakersMainData implements Serializable{


    /**
     * The field is named guideType, but its accessors are getGuiderType and setGuiderType. A
     * mapper that goes by field names sees guideType, while one that goes by accessors sees
     * guiderType.
     */
    private int guideType;
    private String myThisMonthIncome;
    private String describeText;
    /**
     * The personal-buy target and total are separate strings. Any progress figure, such as total
     * over target, has to be parsed and computed by the caller, with an empty or zero target
     * checked first.
     */
    private String personalBuyTarget;
    private String personalBuyTotal;
    private String promoteValueTotal;
    /**
     * myUpTargetValueOriginal and myUpTargetValue are stored apart, and no code derives one from
     * the other. A caller changing one must set the other itself. mySaveTargetValueOriginal
     * follows the same rule.
     */
    private String myUpTargetValueOriginal;
    /**
     * Monthly partner-creation counts for the guider and for the team are held as text, not
     * numbers.
     */
    private String monthPartnerCreate;
    private String monthTeamPartnerCreate;
    private String myUpTargetValue;
    private String myAchievementValue;
    private String myLastMonthIncome;
    private String myThisMonthAchievement;
    /**
     * nowGuideTypeName, upGuideTypeName and upGuideTypeNameDisplay are three independent strings;
     * setting the guider type number changes none of them.
     */
    private String nowGuideTypeName;
    private String upGuideTypeName;
    private CanSendCoupon canSendCoupon;
    private String upGuideTypeNameDisplay;
    private String mySaveTargetValueOriginal;
    /**
     * isApplyUpgrade, isOpenUpgrade and isShenFuZhongCai are flags kept as text, so checks compare
     * strings and must allow for null.
     */
    private String isApplyUpgrade;
    private String isOpenUpgrade;
    private String isShenFuZhongCai;


    public String getIsShenFuZhongCai() {
        return isShenFuZhongCai;
    }

    public void setIsShenFuZhongCai(String isShenFuZhongCai) {
        this.isShenFuZhongCai = isShenFuZhongCai;
    }

    public String getMySaveTargetValueOriginal() {
        return mySaveTargetValueOriginal;
    }

    public void setMySaveTargetValueOriginal(String mySaveTargetValueOriginal) {
        this.mySaveTargetValueOriginal = mySaveTargetValueOriginal;
    }

    public String getUpGuideTypeNameDisplay() {
        return upGuideTypeNameDisplay;
    }

    public void setUpGuideTypeNameDisplay(String upGuideTypeNameDisplay) {
        this.upGuideTypeNameDisplay = upGuideTypeNameDisplay;
    }

    public String getIsApplyUpgrade() {
        return isApplyUpgrade;
    }

    public void setIsApplyUpgrade(String isApplyUpgrade) {
        this.isApplyUpgrade = isApplyUpgrade;
    }

    public String getIsOpenUpgrade() {
        return isOpenUpgrade;
    }

    public void setIsOpenUpgrade(String isOpenUpgrade) {
        this.isOpenUpgrade = isOpenUpgrade;
    }

    public int getGuiderType() {
        return guideType;
    }

    public void setGuiderType(int guiderType) {
        this.guideType = guiderType;
    }

    public String getMyThisMonthIncome() {
        return myThisMonthIncome;
    }

    public void setMyThisMonthIncome(String myThisMonthIncome) {
        this.myThisMonthIncome = myThisMonthIncome;
    }

    public String getDescribeText() {
        return describeText;
    }

    public void setDescribeText(String describeText) {
        this.describeText = describeText;
    }

    public String getPersonalBuyTarget() {
        return personalBuyTarget;
    }

    public void setPersonalBuyTarget(String personalBuyTarget) {
        this.personalBuyTarget = personalBuyTarget;
    }

    public String getPersonalBuyTotal() {
        return personalBuyTotal;
    }

    public void setPersonalBuyTotal(String personalBuyTotal) {
        this.personalBuyTotal = personalBuyTotal;
    }

    public String getPromoteValueTotal() {
        return promoteValueTotal;
    }

    public void setPromoteValueTotal(String promoteValueTotal) {
        this.promoteValueTotal = promoteValueTotal;
    }

    public String getMyUpTargetValueOriginal() {
        return myUpTargetValueOriginal;
    }

    public void setMyUpTargetValueOriginal(String myUpTargetValueOriginal) {
        this.myUpTargetValueOriginal = myUpTargetValueOriginal;
    }

    /**
     * This returns null unless setCanSendCoupon was called, so check it before reading the title
     * or couponId.
     */
    public CanSendCoupon getCanSendCoupon() {
        return canSendCoupon;
    }

    public void setCanSendCoupon(CanSendCoupon canSendCoupon) {
        this.canSendCoupon = canSendCoupon;
    }

    public String getMonthPartnerCreate() {
        return monthPartnerCreate;
    }

    public void setMonthPartnerCreate(String monthPartnerCreate) {
        this.monthPartnerCreate = monthPartnerCreate;
    }

    public String getMonthTeamPartnerCreate() {
        return monthTeamPartnerCreate;
    }

    public void setMonthTeamPartnerCreate(String monthTeamPartnerCreate) {
        this.monthTeamPartnerCreate = monthTeamPartnerCreate;
    }

    /**
     * Being a static nested class, a coupon holds no reference to the outer data object and can be
     * built and passed on its own.
     */
    public static class CanSendCoupon {
        private String title;
        private String couponId;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public String getMyUpTargetValue() {
        return myUpTargetValue;
    }

    public void setMyUpTargetValue(String myUpTargetValue) {
        this.myUpTargetValue = myUpTargetValue;
    }

    public String getMyAchievementValue() {
        return myAchievementValue;
    }

    public void setMyAchievementValue(String myAchievementValue) {
        this.myAchievementValue = myAchievementValue;
    }

    public String getMyLastMonthIncome() {
        return myLastMonthIncome;
    }

    public void setMyLastMonthIncome(String myLastMonthIncome) {
        this.myLastMonthIncome = myLastMonthIncome;
    }

    public String getMyThisMonthAchievement() {
        return myThisMonthAchievement;
    }

    public void setMyThisMonthAchievement(String myThisMonthAchievement) {
        this.myThisMonthAchievement = myThisMonthAchievement;
    }

    public String getNowGuideTypeName() {
        return nowGuideTypeName;
    }

    public void setNowGuideTypeName(String nowGuideTypeName) {
        this.nowGuideTypeName = nowGuideTypeName;
    }

    public String getUpGuideTypeName() {
        return upGuideTypeName;
    }

    public void setUpGuideTypeName(String upGuideTypeName) {
        this.upGuideTypeName = upGuideTypeName;
    }
}
