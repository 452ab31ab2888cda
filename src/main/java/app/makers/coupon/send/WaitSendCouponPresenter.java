/*
 * Fetches pages of coupons the guider can still send, 10 per page, and passes each parsed
 * MakerWaitSendCoupon to IWaitSendCouponView, such as WaitSendCouponFragment. Paging is reset on
 * refresh before the index is read. updatePageInfo runs only after the view has taken a successful
 * page. Parse and request failures call getCouponListFail and leave paging alone.
 */
package app.makers.coupon.send;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakerWaitSendCoupon;

import com.u1city.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

public class WaitSendCouponPresenter extends PagingPresenter {
    private IWaitSendCouponView view;

    public WaitSendCouponPresenter(Context context, IWaitSendCouponView view) {
        super(context);
        this.view = view;
        setPageSize(10);
    }

    public void loadWaitSendCoupons(final boolean refresh) {
        if (refresh) {
            // The fragment passes refresh=true on pull, on autoRefresh and on every later resume.
            resetRequestPageInfo();
        }
        GuiderApi.getInstance().getGuideCanBeSendCouponList(MakersConfig.getGuiderId() + "", getPageIndex(), getPageSize(), new RequestCallback(requester, true, true) {
            @Override
            public void onResult(HttpResult t) {
                try {
                    MakerWaitSendCoupon data = JsonUtil.getInstance().fromJson(t.getData(), MakerWaitSendCoupon.class);
                    view.getCouponListSuccess(refresh, data);
                    // Runs after the view callback. In WaitSendCouponFragment that callback
                    // catches its own exceptions, so an error on the view side does not cancel
                    // this step.
                    updatePageInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                    view.getCouponListFail();
                }
            }

            @Override
            public void onError(int errorType) {
                // The error type is ignored. The fragment responds by marking load-more as failed.
                view.getCouponListFail();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
