/*
 * Requests one page of the guider's returned-coupon list, 10 per page, and hands the parsed
 * BackSendCoupon to IBackCouponView. loadCoupons(true) calls resetRequestPageInfo before the page
 * index is read. updatePageInfo runs only after the view has accepted a successful result, so a
 * parse failure or a network error reports getCouponListFail and leaves the paging calls
 * untouched.
 */
package app.makers.coupon.send;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.BackSendCoupon;

import com.u1city.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

public class BackSendCouponPresenter extends PagingPresenter {
    private IBackCouponView view;

    public BackSendCouponPresenter(Context context, IBackCouponView view) {
        super(context);
        this.view = view;
        setPageSize(10);
    }

    public void loadCoupons(final boolean refresh) {
        if (refresh) {
            resetRequestPageInfo();
        }
        // The guider id is concatenated with an empty string so it is sent as text. The page index
        // is read after any reset above.
        GuiderApi.getInstance().getGuideReturnCouponList(MakersConfig.getGuiderId() + "", getPageIndex(), getPageSize(), new RequestCallback(requester, true, true) {
            @Override
            public void onResult(HttpResult t) {
                try {
                    // Parsing and the view's success handler share one try block. An exception
                    // from either ends in the catch, so the view can get a failure call after a
                    // partial success.
                    BackSendCoupon data = JsonUtil.getInstance().fromJson(t.getData(), BackSendCoupon.class);
                    view.getCouponListSuccess(refresh, data);
                    updatePageInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                    view.getCouponListFail();
                }
            }

            @Override
            public void onError(int errorType) {
                view.getCouponListFail();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
