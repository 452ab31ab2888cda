/*
 * Shows a paged, pull-to-refresh list of coupons that can be given, and opens the
 * recipient-selection screen for a tapped coupon. The presenter is created when the view exists.
 * The list and refresh layout are set up, and the first page requested, only in lazyLoadData;
 * later resumes reload the first page. Refresh and load-more both call the presenter, which
 * reports back through getCouponListSuccess or getCouponListFail to replace or append rows and
 * reset the refresh and footer states.
 */
package app.makers.coupon.give;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import app.valrelin.R;
import app.valrelin.base.DgBaseFragment;
import app.valrelin.center.AppNavigator;
import app.valrelin.view.recycler.LoadMoreView;
import app.makers.model.MakerWaitGiveCoupon;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.u1city.androidframe.common.collection.CollectionUtil;

public class WaitGiveCouponFragment extends DgBaseFragment implements IWaitGiveCouponView {

    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_makers_wait_give_coupon;
    @LayoutRes
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_makers_wait_give_coupon;
    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;
    @Bind(R.id.rcv_wait_send_coupon)
    RecyclerView rcvWaitSendCoupon;
    @Bind(R.id.srl_wait_send_coupon)
    SmartRefreshLayout srlWaitSendCoupon;

    private WaitGiveCouponPresenter mPresenter;
    private WaitGiveCouponItemAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    /**
     * Created here so the presenter exists before lazyLoadData triggers the first load.
     */
    @Override
    protected void onViewCreated() {
        mPresenter = new WaitGiveCouponPresenter(mContext, this);
    }

    @Override
    protected void lazyLoadData() {
        // Listeners must be attached before autoRefresh, which fires onRefresh and so the first
        // loadData(true).
        initView();
        srlWaitSendCoupon.autoRefresh();

    }

    private void loadData(boolean isRefresh) {
        mPresenter.loadWaitGiveCoupons(isRefresh);
    }

    private void initView() {
        initSrl();
        initRv();
    }

    private void initSrl() {
        srlWaitSendCoupon.setEnableHeaderTranslationContent(false);
        srlWaitSendCoupon.setDisableContentWhenRefresh(true);
        srlWaitSendCoupon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume after the first display reloads the first page, so counts reflect
        // transfers made on the selection screen (the first display loads through lazyLoadData).
        if (!mIsFirstVisite) loadData(true);
    }

    private void initRv() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rcvWaitSendCoupon.setLayoutManager(mLayoutManager);
        rcvWaitSendCoupon.setNestedScrollingEnabled(false);

        mAdapter = new WaitGiveCouponItemAdapter(ITEM_LAYOUT_RES_ID);
        mAdapter.setEmptyView(getEmptyView());
        // The empty view is held back until a response arrives, so an unloaded list shows nothing;
        // both callbacks switch it on.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new LoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's coupon id as text, with its coupon count, to the
                // selection screen.
                MakerWaitGiveCoupon.ListBean listBean = mAdapter.getData().get(position);
                AppNavigator.openGiveCouponSelect(mContext,listBean.getCouponId()+"",listBean.getCouponNum());
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is off while a page loads, so it can't replace rows in the
                // middle of an append; the result callbacks turn it back on.
                srlWaitSendCoupon.setEnableRefresh(false);//关闭刷新
                loadData(false);
            }
        }, rcvWaitSendCoupon);

        rcvWaitSendCoupon.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID, null);
    }

    /**
     * Ends the refresh and replaces the rows for the first page or appends them otherwise. A
     * non-empty page lets checkLoadMore weigh the total against the page size, while an empty page
     * ends load-more.
     */
    @Override
    public void getCouponListSuccess(boolean isFirstPage, MakerWaitGiveCoupon makerWaitGiveCoupon) {
        try {
            srlWaitSendCoupon.finishRefresh();
            srlWaitSendCoupon.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            if (isFirstPage) {
                mAdapter.setNewData(makerWaitGiveCoupon.getList());
            } else {
                mAdapter.addData(makerWaitGiveCoupon.getList());
            }

            if (!CollectionUtil.isEmpty(makerWaitGiveCoupon.getList())){//加载更多，有数据
                checkLoadMore(isFirstPage, mAdapter, makerWaitGiveCoupon.getTotal(), mPresenter.getPageSize());

            }else {
                mAdapter.loadMoreEnd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the rows already shown and marks the load-more footer as failed, after ending the
     * refresh and re-enabling pulling.
     */
    @Override
    public void getCouponListFail() {
        try {
             srlWaitSendCoupon.finishRefresh();
             srlWaitSendCoupon.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            mAdapter.loadMoreFail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
