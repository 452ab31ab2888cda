/*
 * Callbacks that report whether a page load succeeded, with its refresh flag, or failed.
 */
package app.makers.mine;

import app.makers.model.ExchangeMoneyDetails;

public interface ExchangeMoneyDetailsView {
    void getExchangeCouponDetailsSuccess(boolean isRefresh,ExchangeMoneyDetails exchangeMoneyDetails);

    void getExchangeCouponDetailsFail();
}
