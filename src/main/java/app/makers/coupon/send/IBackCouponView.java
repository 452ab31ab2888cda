/*
 * Callback pair for delivering a BackSendCoupon page or reporting a failed load.
 */
package app.makers.coupon.send;

import app.makers.model.BackSendCoupon;

public interface IBackCouponView {
    void getCouponListSuccess(boolean isRefresh, BackSendCoupon result);
    void getCouponListFail();
}
