/*
 * Callback pair for a MakerWaitSendCoupon page, flagged refresh or more, or a failure.
 */
package app.makers.coupon.send;

import app.makers.model.MakerWaitSendCoupon;

public interface IWaitSendCouponView {
    void getCouponListSuccess(boolean isRefresh, MakerWaitSendCoupon result);
    void getCouponListFail();
}
