/*
 * Pages the guider's coupon exchange account records, 10 per page, and hands each parsed
 * ExchangeCouponDetails to ExchangeCouponDetailsView. A refresh resets paging first. On success
 * the view is updated before updatePageInfo runs. On a parse or network failure
 * getExchangeCouponDetailsFail is called and paging is left alone.
 */
package app.makers.coupon.send;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.ExchangeCouponDetails;

import com.u1city.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

public class ExchangeCouponDetailsPresenter extends PagingPresenter {
    private ExchangeCouponDetailsView view;

    public ExchangeCouponDetailsPresenter(Context context, ExchangeCouponDetailsView view) {
        super(context);
        this.view = view;
        setPageSize(10);
    }

    public void loadExchangeDetails(final boolean refresh) {
        if (refresh) {
            resetRequestPageInfo();
        }
        // Unlike the other presenters here, this call passes the guider id without string
        // conversion and gives the page size before the page index.
        GuiderApi.getInstance().getCouponExchangeAccountRecord(MakersConfig.getGuiderId(), getPageSize(), getPageIndex(), new RequestCallback(requester, true, true) {
            @Override
            public void onResult(HttpResult t) {
                try {
                    // An exception from fromJson or from the view callback is turned into a
                    // failure call and skips updatePageInfo.
                    ExchangeCouponDetails data = JsonUtil.getInstance().fromJson(t.getData(), ExchangeCouponDetails.class);
                    view.getExchangeCouponDetailsSuccess(refresh, data);
                    updatePageInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                    view.getExchangeCouponDetailsFail();
                }
            }

            @Override
            public void onError(int errorType) {
                view.getExchangeCouponDetailsFail();
            }
        });
    }


    @Override
    public void destroy() {

    }
}
