/*
 * Follows the same request cycle as the other coupon presenters, but uses the gift-sending
 * customer list and parses into MakerListForGift. A refresh resets paging before getPageIndex is
 * read. updatePageInfo follows only a successful parse and view update; both the catch and onError
 * report getCouponListFail instead. No search state is kept, so each call carries its own couponId
 * and keyWord.
 */
package app.makers.coupon.send;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakerListForGift;

import com.u1city.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

/**
 * Pages the customers who can receive the coupon couponId, filtered by keyWord, 10 per page. The
 * results go to IFetchCouponSelectMakerView.
 */
public class FetchCouponSelectMakerPresenter extends PagingPresenter {
    private IFetchCouponSelectMakerView view;

    public FetchCouponSelectMakerPresenter(Context context, IFetchCouponSelectMakerView view) {
        super(context);
        this.view = view;
        setPageSize(10);
    }

    /**
     * refresh is final so the asynchronous callback can hand it back to the view, which then knows
     * whether to replace or append.
     */
    public void loadFetchMakers(final boolean refresh, String couponId, String keyWord) {
        if (refresh) {
            resetRequestPageInfo();
        }
        // couponId and keyWord are passed through unchanged, with no checks here.
        GuiderApi.getInstance().getCanSendCouponCustomerListForGift(MakersConfig.getGuiderId() + "", couponId, keyWord, getPageIndex(), getPageSize(), new RequestCallback(requester, true, true) {
            @Override
            public void onResult(HttpResult t) {
                try {
                    // A throw in the view's success handler also lands in the catch, which
                    // produces getCouponListFail and skips updatePageInfo.
                    MakerListForGift data = JsonUtil.getInstance().fromJson(t.getData(), MakerListForGift.class);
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
