/*
 * Callbacks through which the presenter reports a loaded page or a failure to the details screen.
 */
package app.makers.coupon.send;

import app.makers.model.ExchangeCouponDetails;

public interface ExchangeCouponDetailsView {

    void getExchangeCouponDetailsSuccess(boolean refresh, ExchangeCouponDetails exchangeCouponDetails);

    void getExchangeCouponDetailsFail();
}
