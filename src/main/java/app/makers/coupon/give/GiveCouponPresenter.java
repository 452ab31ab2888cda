package app.makers.coupon.give;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakerGaveCoupon;

import com.u1city.androidframe.framework.v1.support.presenter.PagePresenter;
import com.u1city.androidframe.utils.json.JsonHelper;
import com.u1city.module.common.ResponseHandler;
import com.u1city.module.common.ResponseResult;

/**
 * Loads the guider's coupon transfer records in pages of 10 and passes each page to
 * IGiveCouponView.
 */
public class GiveCouponPresenter extends PagePresenter {

    private IGiveCouponView giveCouponView;

    public GiveCouponPresenter(Context context, IGiveCouponView iWaitGiveCouponView) {
        super(context);
        this.giveCouponView = iWaitGiveCouponView;
        setPageSize(10);//每页数量
    }

    /**
     * With refresh the page index is reset first, so the first page is requested. Otherwise the
     * current index is requested.
     */
    public void loadCoupons(final boolean refresh) {
        if (refresh) {
            resetPage();
        }
        GuiderApi.getInstance().getGuideTransferCouponRecord(MakersConfig.getGuiderId() + "", getPageIndex(), getPageSize(),
                new ResponseHandler(context, true, true) {//网络访问的Handler

                    @Override
                    public void onResult(ResponseResult response) throws Exception {
                        try {
                            MakerGaveCoupon makerGaveCoupon = JsonHelper.getGson().fromJson(response.getData(), MakerGaveCoupon.class);
                            giveCouponView.getCouponListSuccess(refresh, makerGaveCoupon);
                            // The index advances only after the page is parsed and delivered. If
                            // either step throws, the next call asks for the same page again.
                            nextPage();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int rawStatusCode) {
                        // A failed request leaves the page index unchanged.
                        giveCouponView.getCouponListFail();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
