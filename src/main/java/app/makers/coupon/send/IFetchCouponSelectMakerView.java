/*
 * Callbacks delivering a MakerListForGift page, flagged as refresh or load-more, or reporting a
 * failed load.
 */
package app.makers.coupon.send;

import app.makers.model.MakerListForGift;

public interface IFetchCouponSelectMakerView {
    /** 获取发券对象*/
    void getCouponListSuccess(boolean isRefresh, MakerListForGift result);
    void getCouponListFail();
}
