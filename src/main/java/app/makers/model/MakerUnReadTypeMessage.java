/*
 * Serializable holder of unread counts for nine message categories. Each category pairs a count
 * with an int type id: achievement, brand-new member, guide upgrade, member order, member upgrade,
 * receive coupon, require coupon, return coupon and return withdraw. All 18 fields have a plain
 * getter and setter, with no checks or conversions. @Keep keeps the class from removal during
 * shrinking.
 */
package app.makers.model;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class MakerUnReadTypeMessage implements Serializable {

    /**
     * Counts are strings, so a missing count stays null, which is distinct from "0". Callers must
     * parse them before doing arithmetic or comparisons.
     */
    private String achievementCount;
    /**
     * Type ids are ints and default to 0. A category with no id set therefore reads as id 0.
     */
    private int achievementTypeId;
    private String brandnewMemberCount;
    private int brandnewMemberTypeId;
    private String guideUpgradeCount;
    private int guideUpgradeTypeId;
    private String memberOrderCount;
    private int memberOrderTypeId;
    private String memberUpgradeCount;
    private int memberUpgradeTypeId;
    private String receiveCouponCount;
    private int receiveCouponTypeId;
    private String requireCouponCount;
    private int requireCouponTypeId;
    private String returnCouponCount;
    private int returnCouponTypeId;

    /**
     * This pair breaks the naming pattern: its id is returnWithDrawId, not returnWithDrawTypeId.
     * Any code that maps by name must use this spelling.
     */
    private String returnWithDrawCount;
    private int returnWithDrawId;

    /**
     * The accessors are not in field order. Each field still has exactly one getter and one
     * setter.
     */
    public String getReturnWithDrawCount() {
        return returnWithDrawCount;
    }

    public void setReturnWithDrawCount(String returnWithDrawCount) {
        this.returnWithDrawCount = returnWithDrawCount;
    }

    public int getReturnWithDrawId() {
        return returnWithDrawId;
    }

    public void setReturnWithDrawId(int returnWithDrawId) {
        this.returnWithDrawId = returnWithDrawId;
    }

    public String getReturnCouponCount() {
        return returnCouponCount;
    }

    public void setReturnCouponCount(String returnCouponCount) {
        this.returnCouponCount = returnCouponCount;
    }

    public int getReturnCouponTypeId() {
        return returnCouponTypeId;
    }

    public void setReturnCouponTypeId(int returnCouponTypeId) {
        this.returnCouponTypeId = returnCouponTypeId;
    }

    public String getBrandnewMemberCount() {
        return brandnewMemberCount;
    }

    public void setBrandnewMemberCount(String brandnewMemberCount) {
        this.brandnewMemberCount = brandnewMemberCount;
    }

    public int getBrandnewMemberTypeId() {
        return brandnewMemberTypeId;
    }

    public void setBrandnewMemberTypeId(int brandnewMemberTypeId) {
        this.brandnewMemberTypeId = brandnewMemberTypeId;
    }

    public String getMemberOrderCount() {
        return memberOrderCount;
    }

    public void setMemberOrderCount(String memberOrderCount) {
        this.memberOrderCount = memberOrderCount;
    }

    public int getAchievementTypeId() {
        return achievementTypeId;
    }

    public void setAchievementTypeId(int achievementTypeId) {
        this.achievementTypeId = achievementTypeId;
    }

    public String getRequireCouponCount() {
        return requireCouponCount;
    }

    public void setRequireCouponCount(String requireCouponCount) {
        this.requireCouponCount = requireCouponCount;
    }

    public int getGuideUpgradeTypeId() {
        return guideUpgradeTypeId;
    }

    public void setGuideUpgradeTypeId(int guideUpgradeTypeId) {
        this.guideUpgradeTypeId = guideUpgradeTypeId;
    }

    public String getMemberUpgradeCount() {
        return memberUpgradeCount;
    }

    public void setMemberUpgradeCount(String memberUpgradeCount) {
        this.memberUpgradeCount = memberUpgradeCount;
    }

    public int getReceiveCouponTypeId() {
        return receiveCouponTypeId;
    }

    public void setReceiveCouponTypeId(int receiveCouponTypeId) {
        this.receiveCouponTypeId = receiveCouponTypeId;
    }

    public String getGuideUpgradeCount() {
        return guideUpgradeCount;
    }

    public void setGuideUpgradeCount(String guideUpgradeCount) {
        this.guideUpgradeCount = guideUpgradeCount;
    }

    public int getMemberUpgradeTypeId() {
        return memberUpgradeTypeId;
    }

    public void setMemberUpgradeTypeId(int memberUpgradeTypeId) {
        this.memberUpgradeTypeId = memberUpgradeTypeId;
    }

    public String getReceiveCouponCount() {
        return receiveCouponCount;
    }

    public void setReceiveCouponCount(String receiveCouponCount) {
        this.receiveCouponCount = receiveCouponCount;
    }

    public int getMemberOrderTypeId() {
        return memberOrderTypeId;
    }

    public void setMemberOrderTypeId(int memberOrderTypeId) {
        this.memberOrderTypeId = memberOrderTypeId;
    }

    public String getAchievementCount() {
        return achievementCount;
    }

    public void setAchievementCount(String achievementCount) {
        this.achievementCount = achievementCount;
    }

    public int getRequireCouponTypeId() {
        return requireCouponTypeId;
    }

    public void setRequireCouponTypeId(int requireCouponTypeId) {
        this.requireCouponTypeId = requireCouponTypeId;
    }
}
