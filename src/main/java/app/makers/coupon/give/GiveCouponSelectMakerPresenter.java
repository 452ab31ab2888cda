/*
 * Loads, 10 per page, the makers that coupons can be transferred to, filtered by a search string,
 * and hands each page to an IGiveCouponSelectMakerView. The callback parses the response with Gson
 * into GiveMakerList, reports it together with the refresh flag, and only then advances paging.
 * Parse errors, exceptions from the view and HTTP errors all end in getCouponListFail.
 */
package app.makers.coupon.give;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.GiveMakerList;

import com.u1city.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

public class GiveCouponSelectMakerPresenter extends PagingPresenter {

    private IGiveCouponSelectMakerView selectMakerView;

    public GiveCouponSelectMakerPresenter(Context context, IGiveCouponSelectMakerView selectMakerView) {
        super(context);
        this.selectMakerView = selectMakerView;
        setPageSize(10);//每页数量
    }

    /**
     * searchStr is sent as given on every call, first page or not. The presenter keeps no copy of
     * it, so the caller supplies it again for each further page.
     */
    public void loadMakers(final boolean refresh, String searchStr) {
        if (refresh) {
            resetRequestPageInfo();
        }
        GuiderApi.getInstance().getTransferGuideList(MakersConfig.getGuiderId() + "", searchStr, getPageIndex(), getPageSize(),
                new RequestCallback(requester, true, true) {//网络访问的Handler

                    @Override
                    public void onResult(HttpResult response) throws Exception {
                        try {
                            GiveMakerList makerList = JsonUtil.getGson().fromJson(response.getData(), GiveMakerList.class);
                            selectMakerView.getCouponListSuccess(refresh, makerList);
                            updatePageInfo();

                        } catch (Exception e) {
                            e.printStackTrace();
                            selectMakerView.getCouponListFail();
                        }
                    }

                    @Override
                    public void onError(int rawStatusCode) {
                        selectMakerView.getCouponListFail();
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
