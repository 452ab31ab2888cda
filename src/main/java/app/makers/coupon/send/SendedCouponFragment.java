/*
 * Shows the coupons already sent, as a pull-to-refresh list that SendCouponPresenter fills page by
 * page. The presenter is created once the view exists. The list and refresh layout are set up only
 * in lazyLoadData, which also starts the first auto refresh. loadData stores the type and status
 * it is given, so later pulls and load-more pages reuse the last filter. Results come back through
 * getCouponListSuccess and getCouponListFail.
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
import app.makers.model.MakerSendedCoupon;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.u1city.androidframe.common.collection.CollectionUtil;

public class SendedCouponFragment extends DgBaseFragment implements ISendCouponView {

    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_makers_sended_coupon;
    @LayoutRes
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_makers_sended_coupon;
    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;

    @Bind(R.id.rcv_sended_coupon)
    RecyclerView rcvSendedCoupon;
    @Bind(R.id.srl_sended_coupon)
    SmartRefreshLayout srlSendedCoupon;

    private SendCouponPresenter mPresenter;

    private SendedCouponItemAdapter mAdapter;

    /**
     * The last filter given to loadData, passed to the presenter unchanged; both stay null until
     * loadData is called with other values.
     */
    private String mCouponType = null;
    private String mCouponStatus = null;

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onViewCreated() {
        mPresenter = new SendCouponPresenter(mContext, this);
    }

    @Override
    protected void lazyLoadData() {
        initView();
        autoRefreshAndLoadData();
    }

    /**
     * Being public, it can set a new filter from outside; with refresh true, the results replace
     * the current rows.
     */
    public void loadData(boolean refresh, String type, String status) {
        mCouponType = type;
        mCouponStatus = status;
        mPresenter.loadSendedCoupons(refresh, type, status);
    }

    private void autoRefreshAndLoadData() {
        srlSendedCoupon.autoRefresh();
    }

    private void initView() {
        initSrl();
        initRv();
    }

    private void initSrl() {
        srlSendedCoupon.setEnableHeaderTranslationContent(false);
        srlSendedCoupon.setDisableContentWhenRefresh(true);
        srlSendedCoupon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                loadData(true, mCouponType, mCouponStatus);
            }

        });
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcvSendedCoupon.setLayoutManager(layoutManager);
        rcvSendedCoupon.setNestedScrollingEnabled(false);
        mAdapter = new SendedCouponItemAdapter(ITEM_LAYOUT_RES_ID);
        mAdapter.setEmptyView(getEmptyView());
        // Hides the empty layout until the first answer arrives, so no empty state flashes before
        // the first load.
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
                // Pull-to-refresh stays off during a page load, and either result callback turns
                // it back on.
                srlSendedCoupon.setEnableRefresh(false);
                loadData(false, mCouponType, mCouponStatus);
            }
        }, rcvSendedCoupon);
        rcvSendedCoupon.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID, null);
    }

    @Override
    public void getCouponListSuccess(boolean refresh, MakerSendedCoupon items) {
        try{
            srlSendedCoupon.finishRefresh();
            srlSendedCoupon.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            if (refresh) {
                mAdapter.setNewData(items.getList());
            } else {
                mAdapter.addData(items.getList());
            }
            if (!CollectionUtil.isEmpty(items.getList())){
                checkLoadMore(refresh, mAdapter, items.getTotal(), mPresenter.getPageSize());
            }else {
                mAdapter.loadMoreEnd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getCouponListFail() {
        // Shown rows are kept on failure. From now on an empty list shows the empty layout, and a
        // failed load-more can be asked again.
        try{
            srlSendedCoupon.finishRefresh();
            srlSendedCoupon.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            mAdapter.loadMoreFail();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
