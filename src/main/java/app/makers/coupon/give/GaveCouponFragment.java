/*
 * Lists coupons already given away, with pull-to-refresh and paged loading. The presenter is
 * created when the view is made. lazyLoadData then sets up the refresh layout and the list and
 * starts an automatic refresh, whose listener asks the presenter for the first page. The presenter
 * answers through getCouponListSuccess or getCouponListFail, which end the refresh, turn pulling
 * back on and allow the empty view. Reaching the end of the list loads the next page, with refresh
 * turned off until an answer arrives.
 */
package app.makers.coupon.give;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import app.valrelin.R;
import app.valrelin.base.DgBaseFragment;
import app.valrelin.view.recycler.DefaultLoadMoreView;
import app.makers.model.MakerGaveCoupon;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.u1city.androidframe.common.collection.CollectionUtil;

public class GaveCouponFragment extends DgBaseFragment implements IGiveCouponView {

    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_makers_gave_coupon;
    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;
    @LayoutRes
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_makers_gave_coupon;
    @Bind(R.id.rcv_sended_coupon)
    RecyclerView rcvSendedCoupon;
    @Bind(R.id.srl_sended_coupon)
    SmartRefreshLayout srlSendedCoupon;

    private GiveCouponPresenter mPresenter;
    private GaveCouponItemAdapter mAdapter;

    @Override
    protected void onViewCreated() {
        mPresenter = new GiveCouponPresenter(mContext, this);
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void lazyLoadData() {
        initView();
        // Runs after initView so the refresh listener is already set when the automatic refresh
        // fires.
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
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
    }

    private void loadData(boolean isRefresh) {
        mPresenter.loadCoupons(isRefresh);
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcvSendedCoupon.setLayoutManager(layoutManager);
        rcvSendedCoupon.setNestedScrollingEnabled(false);
        mAdapter = new GaveCouponItemAdapter(ITEM_LAYOUT_RES_ID);
        mAdapter.setEmptyView(getEmptyView());
        // The empty view stays hidden until the first answer arrives, so it does not show before
        // any data has loaded.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new DefaultLoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while a page is appended, so a refresh cannot
                // replace the list in the middle of a load; both result callbacks turn it back on.
                srlSendedCoupon.setEnableRefresh(false);

                loadData(false);
            }
        }, rcvSendedCoupon);

        rcvSendedCoupon.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID, null);
    }


    @Override
    public void getCouponListSuccess(boolean isRefresh, MakerGaveCoupon data) {
        try {
            srlSendedCoupon.finishRefresh();
            srlSendedCoupon.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);

            // A refresh replaces the list with the first page; any other load appends its page.
            if (isRefresh) {
                mAdapter.setNewData(data.getList());
            } else {
                mAdapter.addData(data.getList());
            }
            // A page with items lets checkLoadMore decide with the total and the presenter's page
            // size; an empty page ends paging.
            if (!CollectionUtil.isEmpty(data.getList())) {
                checkLoadMore(isRefresh, mAdapter, data.getTotal(), mPresenter.getPageSize());
            } else {
                mAdapter.loadMoreEnd();
            }
        } catch (Exception e) {
            // Any exception during the update is only printed, so the callback never throws back
            // into the presenter.
            e.printStackTrace();
        }
    }

    @Override
    public void getCouponListFail() {
        try {
            // The layout field is null once the binder's unbind has run, so a late failure skips
            // it.
            if (srlSendedCoupon != null) {
                srlSendedCoupon.finishRefresh();
                srlSendedCoupon.setEnableRefresh(true);
            }

            if (mAdapter != null) {
                mAdapter.isUseEmpty(true);
                mAdapter.loadMoreFail();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
