/*
 * Requests a page of already-sent coupons for the current guider and delivers the parsed
 * MakerSendedCoupon to the view. The refresh flag both triggers resetRequestPageInfo and is handed
 * back to getCouponListSuccess, so the view can replace or append. Paging info is updated only
 * after a successful delivery. Parse exceptions and request errors both end in getCouponListFail
 * with paging unchanged.
 */
package app.makers.coupon.send;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakerSendedCoupon;

import com.u1city.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

/**
 * Pages the coupons already sent, filtered by couponType and couponStatus, 10 per page. The results
 * go to ISendCouponView.
 */
public class SendCouponPresenter extends PagingPresenter {
    private ISendCouponView view;

    public SendCouponPresenter(Context context, ISendCouponView view) {
        super(context);
        this.view = view;
        setPageSize(10);
    }

    /**
     * couponType and couponStatus are not stored, so paging through a filtered list means
     * repeating the same filter on each call. Changing the filter without refresh=true continues
     * from the old page index.
     */
    public void loadSendedCoupons(final boolean refresh, String couponType, String couponStatus) {
        if (refresh) {
            resetRequestPageInfo();
        }
        // The type and status are passed through exactly as given.
        GuiderApi.getInstance().getGuideIsSendCouponList(MakersConfig.getGuiderId() + "", couponType, couponStatus, getPageIndex(), getPageSize(), new RequestCallback(requester, true, true) {
            @Override
            public void onResult(HttpResult t) {
                try {
                    MakerSendedCoupon data = JsonUtil.getInstance().fromJson(t.getData(), MakerSendedCoupon.class);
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
