/*
 * Pages the customers a given coupon can be sent to, filtered by a keyword, 10 per page, and hands
 * each parsed MakerList to ICouponSelectMakerView. A refresh calls resetRequestPageInfo before the
 * page index is read. updatePageInfo runs only after the view has taken a successful page, so
 * unparseable data and request errors report getCouponListFail and leave paging as it was.
 */
package app.makers.coupon.send;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakerList;

import com.u1city.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

public class CouponSelectMakerPresenter extends PagingPresenter {
    private ICouponSelectMakerView view;

    public CouponSelectMakerPresenter(Context context, ICouponSelectMakerView view) {
        super(context);
        this.view = view;
        setPageSize(10);
    }

    /**
     * The presenter keeps neither couponId nor keyWord. A load-more call must pass the same values
     * again to continue the same list.
     */
    public void loadMakers(final boolean refresh, String couponId, String keyWord) {
        if (refresh) {
            resetRequestPageInfo();
        }
        // couponId and keyWord go to the server unchanged. The guider id is sent as a
        // string.
        GuiderApi.getInstance().getCanSendCouponCustomerList(MakersConfig.getGuiderId() + "", couponId, keyWord, getPageIndex(), getPageSize(), new RequestCallback(requester, true, true) {
            @Override
            public void onResult(HttpResult t) {
                try {
                    MakerList data = JsonUtil.getInstance().fromJson(t.getData(), MakerList.class);
                    view.getCouponListSuccess(refresh, data);
                    updatePageInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                    view.getCouponListFail();
                }
            }

            @Override
            public void onError(int errorType) {
                // Network errors report failure without calling updatePageInfo.
                view.getCouponListFail();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
