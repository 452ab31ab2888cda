/*
 * Callback pair for a MakerSendedCoupon page, flagged refresh or more, or a failure.
 */
package app.makers.coupon.send;

import app.makers.model.MakerSendedCoupon;

public interface ISendCouponView {
    void getCouponListSuccess(boolean isRefresh, MakerSendedCoupon result);
    void getCouponListFail();
}
