/*
 * Loads the guider's record of coupons already given, 10 per page, and hands each page to an
 * IGiveCouponView. loadCoupons sends the request through GuiderApi, and the callback parses the
 * response data with Gson into MakerGaveCoupon. It then passes that result on with the refresh
 * flag, and only after that calls updatePageInfo. Every failure reaches the view as
 * getCouponListFail.
 */
package app.makers.coupon.give;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakerGaveCoupon;

import com.u1city.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

public class GiveCouponPresenter extends PagingPresenter {

    private IGiveCouponView giveCouponView;

    public GiveCouponPresenter(Context context, IGiveCouponView giveCouponView) {
        super(context);
        this.giveCouponView = giveCouponView;
        setPageSize(10);//每页数量
    }

    public void loadCoupons(final boolean refresh) {
        if (refresh) {
            // This runs before getPageIndex is read below, so a refresh request is built from the
            // reset page info.
            resetRequestPageInfo();
        }
        GuiderApi.getInstance().getGuideTransferCouponRecord(MakersConfig.getGuiderId() + "", getPageIndex(), getPageSize(),
                new RequestCallback(requester, true, true) {//网络访问的Handler

                    @Override
                    public void onResult(HttpResult response) throws Exception {
                        try {
                            MakerGaveCoupon makerGaveCoupon = JsonUtil.getGson().fromJson(response.getData(), MakerGaveCoupon.class);
                            giveCouponView.getCouponListSuccess(refresh, makerGaveCoupon);
                            // This is reached only when parsing and the view call did not throw.
                            // After a failure the paging state is not advanced, so the next load
                            // asks for the same page again.
                            updatePageInfo();

                        } catch (Exception e) {
                            e.printStackTrace();
                            giveCouponView.getCouponListFail();
                        }
                    }

                    @Override
                    public void onError(int rawStatusCode) {
                        giveCouponView.getCouponListFail();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
