/*
 * Shows the exchange records as a paged list that can be refreshed by pulling down. onCreate
 * builds the presenter, sets up the title bar, the refresh layout and the list, and then starts an
 * automatic refresh, which loads the first page through loadData(true). Scrolling to the end loads
 * the next page through loadData(false). The presenter answers through the two
 * ExchangeMoneyDetailsView callbacks. Both callbacks stop the refresh indicator, turn
 * pull-to-refresh back on and allow the empty view. The success callback then replaces or appends
 * the rows.
 */
package app.makers.mine;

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
import app.makers.model.ExchangeMoneyDetails;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.collection.CollectionUtil;

public class ExchangeMoneyDetailsActivity extends DgBaseActivity implements ExchangeMoneyDetailsView
{
    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_exchange_money_details;
    @LayoutRes
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_exchange_money_detail;
    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;

    @Bind(R.id.rcv_exchange_coupon_detail)
    RecyclerView rcvExchangeCouponDetail;
    @Bind(R.id.srl_exchange_coupon_detail)
    SmartRefreshLayout srlExchangeCouponDetail;
    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private ExchangeMoneyDetailsItemAdapter mAdapter;
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    private ExchangeMoneyDetailsPresenter mPresenter;

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onCreate() {
        // Must be created before the refresh at the end of onCreate, because every load goes
        // through mPresenter.
        mPresenter = new ExchangeMoneyDetailsPresenter(this,this);
        initTitle();
        initView();
        // Fires the listener set in initSrl, so the first page is requested as a refresh. initView
        // must run first so that the listener and the adapter already exist.
        srlExchangeCouponDetail.autoRefresh();
    }

    private void initView(){
        initSrl();
        initRv();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcvExchangeCouponDetail.setLayoutManager(manager);
        rcvExchangeCouponDetail.setNestedScrollingEnabled(false);
        mAdapter = new ExchangeMoneyDetailsItemAdapter(ITEM_LAYOUT_RES_ID);
        mAdapter.setEmptyView(getEmptyView());
        // Keeps the empty placeholder hidden while the first page is still loading. Both callbacks
        // switch it back on once a result arrives.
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
                // Pull-to-refresh is switched off while the next page loads, so a refresh cannot
                // replace the data in the middle of an append. Either callback switches it back
                // on.
                srlExchangeCouponDetail.setEnableRefresh(false);
                loadData(false);
            }
        }, rcvExchangeCouponDetail);
        rcvExchangeCouponDetail.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID, null);
    }

    private void initSrl() {
        srlExchangeCouponDetail.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh runs, so a page cannot be requested at the
        // same time.
        srlExchangeCouponDetail.setDisableContentWhenRefresh(true);
        srlExchangeCouponDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    private void loadData(boolean isRefresh) {
        mPresenter.loadDetails(isRefresh);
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

    @Override
    public void getExchangeCouponDetailsSuccess(boolean isRefresh,ExchangeMoneyDetails exchangeMoneyDetails) {

        try {
            // Runs the same way after a refresh and after a load-more. Finishing a refresh that is
            // not running does no harm here.
            srlExchangeCouponDetail.finishRefresh();
            srlExchangeCouponDetail.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            if (isRefresh)
            {
                // A refresh replaces all rows with the first page.
                mAdapter.setNewData(exchangeMoneyDetails.getList());
            }
            else
            {
                // A load-more appends the page after the rows already shown.
                mAdapter.addData(exchangeMoneyDetails.getList());
            }
            // An empty page, whether refresh or load-more, marks the end of the list. The footer
            // then stops asking for more.
            if (CollectionUtil.isEmpty(exchangeMoneyDetails.getList()))
            {
                mAdapter.loadMoreEnd();
            }
            else
            {
                // Passes the reported total and the presenter's page size, so that whether to keep
                // paging is decided from both.
                checkLoadMore(isRefresh, mAdapter, exchangeMoneyDetails.getTotal(), mPresenter.getPageSize());
            }
        } catch (Exception e) {
            // A null exchangeMoneyDetails throws after the refresh has already been finished and
            // re-enabled. The list is left as it was, and the trace is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void getExchangeCouponDetailsFail() {

        try {
            // Restores the same state as the success path, so that after a failure the user can
            // pull to refresh again.
            srlExchangeCouponDetail.finishRefresh();
            srlExchangeCouponDetail.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            // A failed load-more can be asked again from the footer.
            mAdapter.loadMoreFail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
