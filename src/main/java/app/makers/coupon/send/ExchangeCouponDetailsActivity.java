/*
 * Shows a paged list of past coupon exchanges with pull-to-refresh and load-more. onCreate creates
 * the presenter, sets up the toolbar, refresh layout and list, then triggers a refresh. The
 * refresh and load-more listeners both call loadData, and the presenter answers through the two
 * ExchangeCouponDetailsView callbacks. A refresh replaces the list and a load-more appends to it.
 * Refresh is switched off while a load-more is running and switched back on by either callback, so
 * only one kind of load runs at a time.
 */
package app.makers.coupon.send;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.valrelin.view.recycler.LoadMoreView;
import app.makers.model.ExchangeCouponDetails;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.u1city.androidframe.common.collection.CollectionUtil;
import com.u1city.androidframe.common.click.FastClickAvoider;

public class ExchangeCouponDetailsActivity extends DgBaseActivity implements ExchangeCouponDetailsView {

    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_exchange_coupon_details;
    @LayoutRes
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_exchange_coupon_detail;
    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;

    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcv_exchange_coupon_detail)
    RecyclerView rcvExchangeCouponDetail;
    @Bind(R.id.srl_exchange_coupon_detail)
    SmartRefreshLayout srlExchangeCouponDetail;

    private ExchangeCouponDetailsItemAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onCreate() {
        // Must come before autoRefresh, whose refresh listener calls mPresenter.
        mPresenter = new ExchangeCouponDetailsPresenter(this, this);
        initTitle();
        initView();
        // Runs after initView so the refresh listener and the adapter already exist when the first
        // load starts.
        srlExchangeCouponDetail.autoRefresh();
    }

    private void initView() {
        initSrl();
        initRv();
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcvExchangeCouponDetail.setLayoutManager(layoutManager);
        rcvExchangeCouponDetail.setNestedScrollingEnabled(false);

        mAdapter = new ExchangeCouponDetailsItemAdapter(ITEM_LAYOUT_RES_ID);
        // The empty view is attached but hidden until the first response, so it does not appear
        // while the first page is still loading.
        mAdapter.setEmptyView(getEmptyView());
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
                // 加载更多时不能刷新
                srlExchangeCouponDetail.setEnableRefresh(false);
                // The next page is requested with refresh false, so the success callback appends
                // it.
                loadData(false);
            }
        }, rcvExchangeCouponDetail);
        rcvExchangeCouponDetail.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID, null);
    }

    private void initSrl() {
        // 下拉时内容不跟着移动
        srlExchangeCouponDetail.setEnableHeaderTranslationContent(false);
        // 刷新时禁止操作内容
        srlExchangeCouponDetail.setDisableContentWhenRefresh(true);
        srlExchangeCouponDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    /**
     * The refresh flag goes to the presenter and comes back in the success callback, which uses it
     * to choose between replacing and appending.
     */
    private void loadData(boolean refresh) {
        mPresenter.loadExchangeDetails(refresh);
    }

    private void initTitle() {
        getImmersion().setTitleBar(toolbar, false);
        toolbarIvLeft.setVisibility(View.VISIBLE);
        toolbarIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        toolbarTitle.setText("兑换明细");
    }

    /**
     * Assigned in onCreate; it is null before then.
     */
    private ExchangeCouponDetailsPresenter mPresenter;
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    @Override
    public void getExchangeCouponDetailsSuccess(boolean refresh, ExchangeCouponDetails exchangeCouponDetails) {
        try {
            // Refresh is re-enabled here because the load-more listener disabled it.
            srlExchangeCouponDetail.finishRefresh();
            srlExchangeCouponDetail.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            if (refresh) {
                // Refresh replaces the list, load-more appends, and both use the same page list.
                mAdapter.setNewData(exchangeCouponDetails.getList());
            } else {
                mAdapter.addData(exchangeCouponDetails.getList());
            }
            // An empty page ends paging; otherwise the base checkLoadMore decides from the total
            // and the presenter's page size.
            if (CollectionUtil.isEmpty(exchangeCouponDetails.getList())) {
                mAdapter.loadMoreEnd();
            } else {
                checkLoadMore(refresh, mAdapter, exchangeCouponDetails.getTotal(), mPresenter.getPageSize());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failure callback. It stops the spinner and re-enables refresh, so the list is not stuck with
     * refresh disabled, and lets a failed load-more be asked again.
     */
    @Override
    public void getExchangeCouponDetailsFail() {
        try {
            srlExchangeCouponDetail.finishRefresh();
            srlExchangeCouponDetail.setEnableRefresh(true);
            // Lets the empty view show if no rows have loaded yet, so a failed first load leaves
            // the list showing the empty view.
            mAdapter.isUseEmpty(true);
            mAdapter.loadMoreFail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
