/*
 * Callbacks that deliver one page of given coupons, or a failure, to the view.
 */
package app.makers.coupon.give;

import app.makers.model.MakerGaveCoupon;

public interface IGiveCouponView {
    void getCouponListSuccess(boolean isFirstPage, MakerGaveCoupon makerGaveCoupon);

    void getCouponListFail();
}
