/*
 * Callbacks that deliver one page of recipients, or a failure, to the view.
 */
package app.makers.coupon.give;

import app.makers.model.GiveMakerList;

public interface IGiveCouponSelectMakerView {
    void getCouponListSuccess(boolean isFirstPage, GiveMakerList makerCoupons);

    void getCouponListFail();
}
