/*
 * Holds the data behind the withdrawal check screen: the amount that can be withdrawn now, the
 * lower and upper limits, the current withdrawal method code, rich-text notes, a store-number note
 * and the list of methods on offer. It is a plain Serializable bean with no checks of its own, so
 * nothing here keeps the withdrawable amount between the minimum and maximum; callers must compare
 * them.
 */
package app.valrelin.model.javabean.commission;

import java.io.Serializable;
import java.util.List;

/**
 * 申请提现核对信息Bean
 *
 */
public class WithdrawCommissionInfoBean implements Serializable {
    // 当前最大可提现金额
    private double enableWithdrawCommission;
    // 导购的提现方式
    private int withdrawMethod;
    // 最大可提现金额
    private double maxWithdrawAmount;
    // 最小提现金额
    private double minWithdrawAmount;
    // 提现注意事项（富文本内容）
    private String withdrawTips;
    //店铺号说明
    private String guideFetchTipes;

    /**
     * Stays null until set; the getter hands back the same list object the setter stored, so
     * changes made through it reach this bean.
     */
    private List<WithdrawMethodBean> withdrawMethodList;//提现方式集合


    public String getGuideFetchTipes() {
        return guideFetchTipes;
    }

    public void setGuideFetchTipes(String guideFetchTipes) {
        this.guideFetchTipes = guideFetchTipes;
    }

    public double getEnableWithdrawCommission() {
        return enableWithdrawCommission;
    }

    public void setEnableWithdrawCommission(double enableWithdrawCommission) {
        this.enableWithdrawCommission = enableWithdrawCommission;
    }

    public int getWithdrawMethod() {
        return withdrawMethod;
    }

    public void setWithdrawMethod(int withdrawMethod) {
        this.withdrawMethod = withdrawMethod;
    }

    public double getMaxWithdrawAmount() {
        return maxWithdrawAmount;
    }

    public void setMaxWithdrawAmount(double maxWithdrawAmount) {
        this.maxWithdrawAmount = maxWithdrawAmount;
    }

    public double getMinWithdrawAmount() {
        return minWithdrawAmount;
    }

    public void setMinWithdrawAmount(double minWithdrawAmount) {
        this.minWithdrawAmount = minWithdrawAmount;
    }

    public String getWithdrawTips() {
        return withdrawTips;
    }

    public void setWithdrawTips(String withdrawTips) {
        this.withdrawTips = withdrawTips;
    }

    public List<WithdrawMethodBean> getWithdrawMethodList() {
        return withdrawMethodList;
    }

    public void setWithdrawMethodList(List<WithdrawMethodBean> withdrawMethodList) {
        this.withdrawMethodList = withdrawMethodList;
    }

}
