/*
 * Loads this month's ranking for a StoreRankFragment, 10 lines per page. Each request takes the
 * current guider id and the page's current rank type and range type. Results go back to the
 * fragment as a refresh or an added page, and failures go to getRankFail.
 */
package app.valrelin.view.achievement;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.valrelin.model.javabean.achievement.AchievementRankListBean;

import com.u1city.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.RequestCallback;

/**
 * Pages this month's ranking of the page's rank type and range type for the current guider, 10 per page.
 */
public class StoreRankPresenter extends PagingPresenter {
    private StoreRankFragment view;

    StoreRankPresenter(Context context, StoreRankFragment view) {
        super(context);
        this.view = view;
        // Ten lines per page; the fragment reads this same size back through getPageSize when it
        // decides whether more pages remain.
        setPageSize(10);
    }

    void loadRank(final boolean refresh) {
        if (refresh) {
            // A refresh restarts the paging, so the request asks for the first page again.
            resetRequestPageInfo();
        }
        // The rank type and range type are read from the fragment at call time, so values set by
        // updateParams apply to the next request. The guider id is turned into a string by joining
        // it with "".
        GuiderApi.getInstance().getGuiderAchievementRankList(MakersConfig.getGuiderId() + "", view.rankType, view.rangeType,
                getPageIndex(), getPageSize(), new RequestCallback(requester, false, true) {
                    @Override
                    public void onResult(HttpResult response) {
                        // The fragment handles the page before updatePageInfo moves the paging
                        // forward, so it sees the page info of the request just answered.
                        view.getRankSuccess(refresh, JsonUtil.getInstance().fromJson(response.getData(), AchievementRankListBean.class));
                        updatePageInfo();
                    }

                    @Override
                    public void onError(int errorType) {
                        // The page info is not moved forward on error, so asking again fetches the
                        // same page.
                        view.getRankFail();
                    }
                });
    }

    /**
     * Nothing to release here; the presenter holds only the fragment reference.
     */
    @Override
    public void destroy() {

    }
}
