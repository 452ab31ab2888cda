package app.makers.coupon.send;

import app.makers.model.MakerList;

/**
 * Implemented by GiftCouponSelectActivity to receive a MakerList page, marked refresh or more, or
 * a failure.
 */
public interface ICouponSelectMakerView {
    /** 获取发券对象*/
    void getCouponListSuccess(boolean isRefresh, MakerList result);
    void getCouponListFail();
}
