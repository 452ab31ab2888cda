/*
 * Shows a paged list of returned coupons with pull-to-refresh and load-more. onViewCreated creates
 * the presenter. lazyLoadData then sets up the refresh layout and the RecyclerView and starts an
 * automatic refresh, whose listener asks the presenter for the first page. The presenter calls
 * back getCouponListSuccess or getCouponListFail. Both close the refresh and re-enable it, and on
 * success the adapter's data is either replaced or appended to.
 */
package app.makers.coupon.send;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import app.valrelin.R;
import app.valrelin.base.DgBaseFragment;
import app.valrelin.view.recycler.LoadMoreView;
import app.makers.model.BackSendCoupon;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.u1city.androidframe.common.collection.CollectionUtil;

/**
 * Description: 退还优惠券
 */

public class BackCouponFragment extends DgBaseFragment implements IBackCouponView {
    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_makers_back_coupon;
    @LayoutRes
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_makers_back_coupon;
    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;
    @Bind(R.id.rcv_back_coupon)
    RecyclerView rcvBackCoupon;
    @Bind(R.id.srl_back_coupon)
    SmartRefreshLayout srlBackCoupon;

    private BackSendCouponPresenter mPresenter;
    private BackCouponItemAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onViewCreated() {
        mPresenter = new BackSendCouponPresenter(mContext, this);
    }

    @Override
    protected void lazyLoadData() {
        // initView must come first. autoRefresh triggers the listener that initSrl installs, and
        // the results go to the adapter that initRv creates.
        initView();
        srlBackCoupon.autoRefresh();
    }

    private void loadData(final boolean refresh) {
        mPresenter.loadCoupons(refresh);
    }

    private void initView() {
        initSrl();
        initRv();
    }

    private void initSrl() {
        srlBackCoupon.setEnableHeaderTranslationContent(false);
        // Content is disabled during a refresh, so the list takes no touches while the first page
        // reloads.
        srlBackCoupon.setDisableContentWhenRefresh(true);
        srlBackCoupon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    private void initRv() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcvBackCoupon.setLayoutManager(layoutManager);
        rcvBackCoupon.setNestedScrollingEnabled(false);
        mAdapter = new BackCouponItemAdapter(ITEM_LAYOUT_RES_ID);
        mAdapter.setEmptyView(getEmptyView());
        // The empty view stays hidden until the first response arrives, so the list does not show
        // as empty while it is still loading. Both callbacks turn it on.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new LoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off during a load-more, so a refresh request does not
                // overlap the next-page request. Both callbacks turn it back on.
                srlBackCoupon.setEnableRefresh(false);
                loadData(false);
            }
        }, rcvBackCoupon);
        rcvBackCoupon.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID, null);
    }


    @Override
    public void getCouponListSuccess(boolean refresh, BackSendCoupon backSendCoupon) {
        try {
            srlBackCoupon.finishRefresh();
            srlBackCoupon.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            // A refresh replaces the list, and any other load appends the new page to what is
            // already shown.
            if (refresh)
                mAdapter.setNewData(backSendCoupon.getList());
            else
                mAdapter.addData(backSendCoupon.getList());
            // An empty page ends load-more at once. Otherwise checkLoadMore is given the reported
            // total and the presenter's page size of 10.
            if (!CollectionUtil.isEmpty(backSendCoupon.getList())) {
                checkLoadMore(refresh, mAdapter, backSendCoupon.getTotal(), mPresenter.getPageSize());
            } else {
                mAdapter.loadMoreEnd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCouponListFail() {
        try {
            srlBackCoupon.finishRefresh();
            srlBackCoupon.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            // The load-more footer is marked as failed after any failed request, refresh included.
            // The list keeps the data it already shows.
            mAdapter.loadMoreFail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
