/*
 * Callbacks that deliver one page of coupons waiting to be given, or a failure, to the view.
 */
package app.makers.coupon.give;

import app.makers.model.MakerWaitGiveCoupon;

public interface IWaitGiveCouponView {
    void getCouponListSuccess(boolean isFirstPage, MakerWaitGiveCoupon makerWaitGiveCoupon);

    void getCouponListFail();
}
