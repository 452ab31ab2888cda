/*
 * Loads, 10 per page, the coupons the guider can still transfer, and passes each page to an
 * IWaitGiveCouponView. The response data is parsed with Gson into MakerWaitGiveCoupon and handed
 * on with the refresh flag. Page info is updated only after that succeeds. Parse failures,
 * exceptions from the view and HTTP errors are all reported through getCouponListFail, which
 * carries neither the refresh flag nor the status code.
 */
package app.makers.coupon.give;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakerWaitGiveCoupon;

import com.u1city.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

public class WaitGiveCouponPresenter extends PagingPresenter {

    private IWaitGiveCouponView waitGiveCouponView;

    public WaitGiveCouponPresenter(Context context, IWaitGiveCouponView iWaitGiveCouponView) {
        super(context);
        this.waitGiveCouponView = iWaitGiveCouponView;
        setPageSize(10);//每页数量
    }

    public void loadWaitGiveCoupons(final boolean refresh) {
        if (refresh) {
            // This happens before the page index and size are read for the request, so a refresh
            // asks with the reset values.
            resetRequestPageInfo();
        }
        GuiderApi.getInstance().getCanBeGuideTransferCouponList(MakersConfig.getGuiderId() + "", getPageIndex(), getPageSize(),
                new RequestCallback(requester, true, true) {//网络访问的Handler

                    @Override
                    public void onResult(HttpResult response) throws Exception {
                        try {
                            MakerWaitGiveCoupon makerWaitGiveCoupon = JsonUtil.getGson().fromJson(response.getData(), MakerWaitGiveCoupon.class);
                            waitGiveCouponView.getCouponListSuccess(refresh, makerWaitGiveCoupon);
                            updatePageInfo();

                        } catch (Exception e) {
                            e.printStackTrace();
                            waitGiveCouponView.getCouponListFail();
                        }
                    }

                    @Override
                    public void onError(int rawStatusCode) {
                        waitGiveCouponView.getCouponListFail();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
