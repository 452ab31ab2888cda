/*
 * Loads pages of exchange coupon records for the current guider and hands each parsed page to the
 * view. loadDetails optionally resets the paging state kept by the PagingPresenter superclass. It
 * then requests the current page index at the configured page size and parses the response data
 * into ExchangeMoneyDetails. Success and failure are both reported through exchangeView.
 */
package app.makers.mine;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.ExchangeMoneyDetails;

import com.u1city.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.RequestCallback;

public class ExchangeMoneyDetailsPresenter extends PagingPresenter {

    private ExchangeMoneyDetailsView exchangeView;

    public ExchangeMoneyDetailsPresenter(Context context, ExchangeMoneyDetailsView exchangeView) {
        super(context);
        this.exchangeView = exchangeView;
        // Each request asks for ten records.
        this.setPageSize(10);
    }

    public void loadDetails(final boolean refresh) {
        if (refresh) {
            // The reset runs before the request reads getPageIndex, so a refresh fetches from the
            // reset position rather than the next page.
            resetRequestPageInfo();
        }
        GuiderApi.getInstance().getAccountExchangeCouponRecord(MakersConfig.getGuiderId(), getPageSize(),
                getPageIndex(), new RequestCallback(requester, true, true) {

            @Override
            public void onResult(HttpResult response) throws Exception {
                try {
                    ExchangeMoneyDetails details = JsonUtil.getGson().fromJson(response.getData(), ExchangeMoneyDetails.class);
                    // The refresh flag is passed through unchanged, so the view learns whether
                    // this page came from a reset request.
                    exchangeView.getExchangeCouponDetailsSuccess(refresh, details);
                    // The page advances only after the view has received the data, so a parse
                    // failure repeats the same page next time; the view is told of that failure.
                    updatePageInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure and an HTTP error produce the same callback, with no detail
                    // about the cause.
                    exchangeView.getExchangeCouponDetailsFail();
                }
            }

            @Override
            public void onError(int statusCode) {
                exchangeView.getExchangeCouponDetailsFail();
            }
        });
    }

    /**
     * Holds nothing of its own to release.
     */
    @Override
    public void destroy() {

    }
}
