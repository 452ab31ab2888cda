/*
 * Lets the user pick one maker as the recipient of a gift coupon and then give it a chosen number
 * of coupons. The coupon id and the available count come from the launching intent. Pages of
 * makers are loaded through the presenter, which calls back into `getCouponListSuccess` or
 * `getCouponListFail`. Loading is triggered by pull-to-refresh, a keyboard search or scrolling to
 * the end. Each successful response is kept in `mMakerList`, and its customer id and per-recipient
 * maximums later decide whether the count dialog is locked to one. After the count is confirmed,
 * the give request is sent and the screen closes on success.
 */
package app.makers.coupon.send;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.valrelin.view.recycler.LoadMoreView;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.custom.dialog.MakersGiveCouponCountDialog;
import app.makers.model.MakerListForGift;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.collection.CollectionUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.RequestCallback;

/**
 * 发放优惠券-选择发放对象
 */
public class NewFetchCouponSelectActivity extends DgBaseActivity implements IFetchCouponSelectMakerView {
    /**
     * Layouts for the page, for each maker row and for the empty-list placeholder.
     */
    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_makers_fetch_coupon_select;
    @LayoutRes
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_makers_fetch_coupon_select;
    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;
    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.select_makers_rv)
    RecyclerView selectMakersRv;
    @Bind(R.id.srl_select_makers)
    SmartRefreshLayout srlSelectMakers;
    @Bind(R.id.et_key_word)
    EditText etKeyWord;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_self_max)
    TextView tvSelfMax;
    private FetchCouponSelectMakerPresenter mPresenter;
    private MakersFetchCouponSelectItemAdapter mAdapter;
    private MakersGiveCouponCountDialog couponCountDialog;
    /**
     * Most recent successful response, replaced on both refresh and load-more; `onViewClicked`
     * reads its customer id and max counts.
     */
    private MakerListForGift mMakerList;
    //优惠id
    private String mCouponId;
    /**
     * Coupons still available to give, taken from the intent; with the default of 0, every
     * positive count fails the limit check in the dialog.
     */
    private int mCouponNum;
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onCreate() {
        // Created before anything can trigger a load, since `loadData` goes straight to the
        // presenter.
        mPresenter = new FetchCouponSelectMakerPresenter(this, this);
        //初始化标题
        initTitle();
        initView();
        // Read before `autoRefresh`, so the first page request already carries the coupon id.
        mCouponId = getIntent().getStringExtra("couponId");
        mCouponNum = getIntent().getIntExtra("couponNum", 0);
        // Shows the refresh header and fires the refresh listener, which loads the first page with
        // the current (empty) keyword.
        srlSelectMakers.autoRefresh();
    }

    private void initTitle() {
        getImmersion().setTitleBar(toolbar, false);
        toolbarIvLeft.setVisibility(View.VISIBLE);
        toolbarIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });
        toolbarTitle.setText("选择发放对象");
    }

    /**
     * `isRefresh` true asks for the first page, and false asks for the next one; the presenter
     * keeps the page index.
     */
    private void loadData(boolean isRefresh, String keyWord) {
        mPresenter.loadFetchMakers(isRefresh, mCouponId, keyWord);
    }

    private void initView() {
        initSrl();
        initRv();
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action reloads the list from the first page; returning
                // false for any other action leaves default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData(true, etKeyWord.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    private void initSrl() {
        srlSelectMakers.setEnableHeaderTranslationContent(false);//是否在刷新的时候移动内容跟着头部
        // Touch on the list is blocked while a refresh runs, so rows cannot be selected
        // mid-reload.
        srlSelectMakers.setDisableContentWhenRefresh(true);
        srlSelectMakers.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reuses the typed keyword, so pulling down keeps the current filter.
                loadData(true, etKeyWord.getText().toString().trim());
            }
        });
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        selectMakersRv.setLayoutManager(layoutManager);
        selectMakersRv.setNestedScrollingEnabled(false);
        mAdapter = new MakersFetchCouponSelectItemAdapter(ITEM_LAYOUT_RES_ID);
        // The empty view is registered but hidden until a response arrives, so it does not flash
        // before the first load finishes.
        mAdapter.setEmptyView(getEmptyView());
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new LoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Enforces single selection by clearing every other row and then toggling the
                // tapped one. For example, if row 0 is selected and row 2 is tapped, row 0 is
                // cleared and row 2 is selected; tapping row 2 again leaves nothing selected.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    MakerListForGift.ListBean listBean = mAdapter.getData().get(i);
                    if (i != position) {
                        listBean.setSelected(false);
                    }
                }
                MakerListForGift.ListBean listBean = mAdapter.getData().get(position);
                if (listBean.isSelected()) {
                    listBean.setSelected(false);
                } else {
                    listBean.setSelected(true);
                }
                // A full refresh is used because up to two rows change state.
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is switched off while a page is appended, so the two loads
                // cannot overlap; both result callbacks switch it back on.
                srlSelectMakers.setEnableRefresh(false);
                loadData(false, etKeyWord.getText().toString().trim());
            }
        }, selectMakersRv);
        selectMakersRv.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID, null);
    }

    @Override
    public void getCouponListSuccess(boolean isRefresh, MakerListForGift makerList) {
        try {
            // Ends the refresh animation and restores pull-to-refresh that load-more may have
            // disabled.
            srlSelectMakers.finishRefresh();
            srlSelectMakers.setEnableRefresh(true);
            mMakerList = makerList;
            TextUtil.setText(tvSelfMax, "最多给自己发放：" + makerList.getSelfMaxCount()+" 张");
            mAdapter.isUseEmpty(true);
            mAdapter.setCustomerId(makerList.getCustomerId());
            // A refresh replaces the rows, while load-more appends to them.
            if (isRefresh) {
                mAdapter.setNewData(makerList.getList());
            } else {
                mAdapter.addData(makerList.getList());
            }
            // An empty page ends paging; otherwise the total and the presenter's page index go to
            // `checkLoadMore`.
            if (CollectionUtil.isEmpty(makerList.getList())) {
                mAdapter.loadMoreEnd();
            } else {
                checkLoadMore(isRefresh, mAdapter, makerList.getTotal(), mPresenter.getPageIndex());
            }
            // The bottom bar with the give button is shown only while the list holds at least one
            // row.
            if (CollectionUtil.isEmpty(mAdapter.getData())) {
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCouponListFail() {
        // On failure, existing rows are kept, and the load-more footer switches to its failed
        // state.
        try {
            srlSelectMakers.finishRefresh();
            srlSelectMakers.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            mAdapter.loadMoreFail();
            if (CollectionUtil.isEmpty(mAdapter.getData())) {
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 填写提货券发放数量，并发放
     *
     * @param customerId 被选中的导购customerId
     */
    private void showCouponDialog(final String customerId, boolean isOther) {
        if (couponCountDialog != null) {
            couponCountDialog = null;
        }

        couponCountDialog = null;
        if (couponCountDialog == null) {
            // A fresh dialog is built on every call, so its listeners always use the `customerId`
            // and `isOther` of this tap.
            couponCountDialog = new MakersGiveCouponCountDialog(this);
            couponCountDialog.setCanceledOnTouchOutside(false);
            // When the recipient's maximum is 1, the input is disabled and preset to 1.
            couponCountDialog.etCouponCount.setEnabled(isOther);
            if (!isOther) couponCountDialog.setCount("1");
            couponCountDialog.setTipText("发放");
            couponCountDialog.setKeepListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    couponCountDialog.hideKeyBoard(NewFetchCouponSelectActivity.this);
                    couponCountDialog.dismiss();
                }
            });
            couponCountDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in order: empty, then not positive, then above `mCouponNum`. With
                    // 5 coupons available, an entry of 6 shows the shortage toast, and an entry of
                    // 3 sends 3.
                    if (TextUtil.isEmpty(couponCountDialog.getCount())) {
                        showToast("请输入发放数量");
                    } else if (Integer.parseInt(couponCountDialog.getCount()) <= 0) {
                        showToast("不可以发放0张");
                    } else if (Integer.parseInt(couponCountDialog.getCount()) > mCouponNum) {
                        showToast("可发放提货券数量不足");
                    } else {
                        // The dialog closes as soon as the request is sent, without waiting for
                        // the response.
                        sendGiftCouponToCustomer(customerId, mCouponId, Integer.parseInt(couponCountDialog.getCount()));
                        couponCountDialog.hideKeyBoard(NewFetchCouponSelectActivity.this);
                        couponCountDialog.dismiss();
                    }
                }
            });
        }
        couponCountDialog.show();
    }

    @OnClick(R.id.tv_give_maker_coupon)
    public void onViewClicked() {
        // Taps arriving too quickly after the previous one are ignored.
        if (!fastClickAvoider.isFastClick()) {
            String customerId = "";
            boolean isOther = true;
            // Stops at the first selected row; the item click handler allows at most one. Matching
            // the response's customer id marks the current user, and a maximum of 1 for that kind
            // of recipient locks the dialog to a count of one. For example, selecting oneself with
            // a self maximum of 1 gives `isOther` false.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MakerListForGift.ListBean listBean = mAdapter.getData().get(i);
                if (listBean.isSelected()) {
                    customerId = listBean.getCustomerId() + "";
                    if (mMakerList.getCustomerId().equals(listBean.getCustomerId()+"")) {//自己
                        if (1 == mMakerList.getSelfMaxCount()) {
                            isOther = false;
                        }else {
                            isOther = true;
                        }
                    } else {//其他
                        if (1 == mMakerList.getOtherMaxCount()) {
                            isOther = false;
                        }else {
                            isOther = true;
                        }
                    }
                    break;
                }
            }
            // An empty id means no row is selected.
            if (TextUtil.isEmpty(customerId)) {
                showToast("请先选择发放对象");
            } else {
                showCouponDialog(customerId, isOther);
            }
        }
    }

    /**
     * 导购转发提货券
     */
    private void sendGiftCouponToCustomer(final String customerId, String couponId, int sendNum) {
        // On success, a toast is shown and the screen closes, ending the flow.
        GuiderApi.getInstance().sendCkbGiftCouponToCustomer(MakersConfig.getGuiderId() + "", customerId, couponId, sendNum, new RequestCallback(this, true, true) {
            @Override
            public void onResult(HttpResult result) throws Exception {
                try {
                    showToast("发放成功");
                    finishAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }
}
