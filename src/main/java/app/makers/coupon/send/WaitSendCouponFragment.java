/*
 * Shows the guider's coupons that can still be sent, as a pull-to-refresh list with paged
 * load-more. WaitSendCouponPresenter fetches pages and calls back getCouponListSuccess or
 * getCouponListFail. These stop the refresh indicator, re-enable pull-to-refresh, and then replace
 * the list, append to it or mark loading as failed. The presenter is created in onViewCreated, the
 * list is built in lazyLoadData and filled by autoRefresh, and pull-down, load-more and resume all
 * go through loadData. Row buttons open the exchange page, or a recipient picker chosen by coupon
 * type.
 */
package app.makers.coupon.send;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import app.valrelin.R;
import app.valrelin.base.DgBaseFragment;
import app.valrelin.center.AppNavigator;
import app.valrelin.util.ShareHelper;
import app.valrelin.view.recycler.LoadMoreView;
import app.makers.api.MakersConfig;
import app.makers.model.MakerWaitSendCoupon;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.u1city.androidframe.common.collection.CollectionUtil;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareInfo;
import moncity.umengcenter.share.engine.MiniProgramShareContent;

public class WaitSendCouponFragment extends DgBaseFragment implements IWaitSendCouponView {
    @Bind(R.id.rcv_wait_send_coupon)
    RecyclerView rcvWaitSendCoupon;
    @Bind(R.id.srl_wait_send_coupon)
    SmartRefreshLayout srlWaitSendCoupon;
    private WaitSendCouponItemAdapter mAdapter;
    private WaitSendCouponPresenter mPresenter;
    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_makers_wait_send_coupon;

    @LayoutRes
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_makers_wait_send_coupon;

    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;

    @Override
    protected void onViewCreated() {
        // Both loadData paths depend on this presenter being set.
        mPresenter = new WaitSendCouponPresenter(mContext, this);
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void lazyLoadData() {
        // Views are set up before autoRefresh because the refresh listener and the adapter must
        // exist when the refresh callback calls loadData(true) and when the response arrives.
        initView();
        srlWaitSendCoupon.autoRefresh();
    }

    private void loadData(final boolean refresh) {
        mPresenter.loadWaitSendCoupons(refresh);
    }

    private void initView() {
        initSrl();
        initRv();
    }

    private void initSrl() {
        // The header pulls down without shifting the list, and the list ignores touches while a
        // refresh runs.
        srlWaitSendCoupon.setEnableHeaderTranslationContent(false);
        srlWaitSendCoupon.setDisableContentWhenRefresh(true);
        srlWaitSendCoupon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first display reloads from the first page and replaces the
        // current list (the first display loads through lazyLoadData).
        if (!mIsFirstVisite) loadData(true);
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rcvWaitSendCoupon.setLayoutManager(linearLayoutManager);
        rcvWaitSendCoupon.setNestedScrollingEnabled(false);

        mAdapter = new WaitSendCouponItemAdapter(ITEM_LAYOUT_RES_ID);
        mAdapter.setEmptyView(getEmptyView());
        // The empty view stays hidden until the first response, so the list does not show as empty
        // while the first page loads.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new LoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MakerWaitSendCoupon.ListBean item = mAdapter.getData().get(position);
                // 按钮点击监听
                switch (view.getId()) {
                    case R.id.makers_exchange_coupon:
                        AppNavigator.openExchangeCoupon(mContext);
                        break;
                    // The item's couponType decides which picker opens. Any type other than 7 or 8
                    // makes the send button do nothing.
                    case R.id.makers_send_coupon:
                        if (item.getCouponType().equals("7")) {//礼品券
                            AppNavigator.openSendCouponSelect(mContext, item.getCouponId() + "");
                        } else if (item.getCouponType().equals("8")) {//提领券
                            // Pickup coupons pass the remaining couponNum as well as the id; gift
                            // coupons pass only the id.
                            AppNavigator.openFetchCouponSelect(mContext, item.getCouponId() + "", item.getCouponNum());
                        }
                        break;
                    default:
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while more is loading, so a refresh cannot reset
                // paging mid-load. Both view callbacks turn it back on.
                srlWaitSendCoupon.setEnableRefresh(false);
                loadData(false);
            }
        }, rcvWaitSendCoupon);
        rcvWaitSendCoupon.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        // Inflated without a parent, so layout params on the empty view's root are not applied.
        return LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID, null);
    }

    @Override
    public void getCouponListSuccess(boolean refresh, MakerWaitSendCoupon data) {
        try {
            srlWaitSendCoupon.finishRefresh();
            srlWaitSendCoupon.setEnableRefresh(true);
            // Once any response has arrived, an empty list shows the empty view.
            mAdapter.isUseEmpty(true);
            // refresh=true (pull, autoRefresh, resume) replaces the list; false appends a
            // load-more page.
            if (refresh) {
                mAdapter.setNewData(data.getList());
            } else {
                mAdapter.addData(data.getList());
            }
            // A non-empty page lets checkLoadMore decide from the total and the page size of 10
            // whether more pages follow. An empty page ends load-more at once.
            if (!CollectionUtil.isEmpty(data.getList())) {
                checkLoadMore(refresh, mAdapter, data.getTotal(), mPresenter.getPageSize());
            } else {
                mAdapter.loadMoreEnd();
            }
        } catch (Exception e) {
            // Any exception here, such as from a null data object, is only logged. finishRefresh
            // and setEnableRefresh have already run by then.
            e.printStackTrace();
        }

    }

    @Override
    public void getCouponListFail() {
        try {
            srlWaitSendCoupon.finishRefresh();
            srlWaitSendCoupon.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            // Marks the load-more footer as failed. Refresh stays enabled, so the user can pull to
            // start again.
            mAdapter.loadMoreFail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareCoupon(String couponId, String couponContent) {
        // The mini program id comes from a string resource.
        String miniAppId = getString(R.string.maker_mini_code);

        ShareInfo shareContent = new ShareInfo();
        shareContent.setTitle(couponContent);
        shareContent.setDescription(couponContent);
        shareContent.setImageUrl(MakersConfig.makersBean.getBusinessLogo());
        shareContent.setLinkUrl(MakersConfig.getH5Url());

        MiniProgramShareContent miniProgram = new MiniProgramShareContent();
        // Query values are concatenated as given, without URL encoding. For guider 12 and coupon
        // 34 the path ends in ?guidId=12&couponId=34.
        miniProgram.setPath("/pages/couponCenter/couponCenter?guidId=" + MakersConfig.getGuiderId() + "&couponId=" + couponId);// 如有参数，格式为path?aa=bb&cc=dd。
        miniProgram.setMiniProgramId(miniAppId);

        shareContent.setMiniProgram(miniProgram);
        // Only WECHAT_MINIPROGRAM is passed as the platform list.
        Platform[] displayList = new Platform[]{Platform.WECHAT_MINIPROGRAM};
        ShareHelper.dispatchShareQuiet(mContext, shareContent, displayList, null, null);
    }
}
