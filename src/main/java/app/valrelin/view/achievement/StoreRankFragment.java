package app.valrelin.view.achievement;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.valrelin.R;
import app.valrelin.base.DgBaseFragment;
import app.valrelin.model.event.ScreenVisibilityEvent;
import app.valrelin.model.javabean.achievement.AchievementRankBean;
import app.valrelin.model.javabean.achievement.AchievementRankListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.u1city.module.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * One ranking page: this month's ranking of its rank type and range type, loaded page by page when it
 * first shows; achievementRankBean is the guider's own line once it has loaded. The page in view has
 * the screen's filter ("IN"), one leaving it has not ("OUT").
 */
public class StoreRankFragment extends DgBaseFragment {
    AchievementRankBean achievementRankBean;
    int rankType;
    int rangeType;
    private RecyclerView rvStoreRank;
    private StoreRankPresenter mPresenter;
    private StoreRankItemAdapter mAdapter;

    static <T extends StoreRankFragment> T withParams(T fragment, int rankType, int rangeType) {
        fragment.rankType = rankType;
        fragment.rangeType = rangeType;
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_store_rank;
    }

    @Override
    protected void onViewCreated() {
        rvStoreRank = (RecyclerView) getView().findViewById(R.id.rv_store_rank);
        mPresenter = new StoreRankPresenter(mContext, this);
    }

    @Override
    protected void lazyLoadData() {
        rvStoreRank.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StoreRankItemAdapter(R.layout.item_store_rank);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadRank(false);
            }
        }, rvStoreRank);
        rvStoreRank.setAdapter(mAdapter);
        mPresenter.loadRank(true);
    }

    @Override
    protected void onVisible() {
        EventBus.getDefault().post(new ScreenVisibilityEvent("IN"));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && getView() != null) {
            EventBus.getDefault().post(new ScreenVisibilityEvent(PerformanceRankingActivity.EVENT_OUT));
        }
    }

    /** The filter's choice; a page already loaded loads again, one not shown yet loads it when it shows. */
    public void updateParams(int rankType, int rangeType) {
        this.rankType = rankType;
        this.rangeType = rangeType;
        if (mAdapter != null) {
            mPresenter.loadRank(true);
        }
    }

    void getRankSuccess(boolean refresh, AchievementRankListBean data) {
        achievementRankBean = data.getGuiderRank();
        EventBus.getDefault().post(achievementRankBean);
        if (refresh) {
            mAdapter.setNewData(data.getList());
        } else {
            mAdapter.addData(data.getList());
        }
        checkLoadMore(refresh, mAdapter, data.getTotal(), mPresenter.getPageSize());
        ((BaseActivity) getActivity()).stopLoading();
    }

    /** Ends the loading; a failed next page can be asked again from the footer. */
    void getRankFail() {
        mAdapter.loadMoreFail();
        ((BaseActivity) getActivity()).stopLoading();
    }
}
