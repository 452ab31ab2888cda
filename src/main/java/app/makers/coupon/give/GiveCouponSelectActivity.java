/*
 * Lets the user pick one recipient from a searchable, paged list and give them a number of the
 * coupon named in the intent. Refreshing, searching from the keyboard and scrolling to the end all
 * call loadData, which asks the presenter for a page. The presenter answers through
 * getCouponListSuccess or getCouponListFail, which fill the adapter and reset the refresh and
 * load-more states. Tapping a row keeps at most one row selected. The give button then reads that
 * row's guide id, opens a count dialog, checks the count against the coupon number and sends the
 * transfer, closing the screen on success.
 */
package app.makers.coupon.give;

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
import app.makers.model.GiveMakerList;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.collection.CollectionUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

public class GiveCouponSelectActivity extends DgBaseActivity implements IGiveCouponSelectMakerView {
    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_makers_give_coupon_select;
    @LayoutRes
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_makers_coupon_select;
    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;
    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.srl_select_makers)
    SmartRefreshLayout srlSelectMakers;
    @Bind(R.id.select_makers_rv)
    RecyclerView selectMakersRv;
    @Bind(R.id.et_key_word)
    EditText etKeyWord;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    private MakersCouponSelectItemAdapter mAdapter;
    private GiveCouponSelectMakerPresenter mPresenter;
    /**
     * Rebuilt on each showCouponDialog call; its own listeners read it back to get the entered
     * count and to dismiss it.
     */
    private MakersGiveCouponCountDialog couponCountDialog;
    /**
     * Coupon id from the intent extra couponId, sent with every transfer request.
     */
    private String mCouponId;
    /** The keyword of the last refresh or search; load-more pages go on with it. */
    private String mKeyWord;
    /**
     * Upper limit for the entered count; it is 0 when the intent has no couponNum extra, and then
     * any positive count is rejected.
     */
    private int mCouponNum;
    private FastClickAvoider fastClickAvoider=new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    /**
     * The presenter and the refresh listener must exist before autoRefresh, because autoRefresh
     * fires that listener, which calls loadData and the presenter.
     */
    @Override
    protected void onCreate() {
        mPresenter = new GiveCouponSelectMakerPresenter(this,this);
        initTitle();
        initView();
        mCouponId = getIntent().getStringExtra("couponId");
        mCouponNum = getIntent().getIntExtra("couponNum",0);
        // Starts the first load through the refresh listener, which passes the trimmed search
        // text.
        srlSelectMakers.autoRefresh();
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        getImmersion().setTitleBar(toolbar, false);
        toolbarIvLeft.setVisibility(View.VISIBLE);
        toolbarIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        toolbarTitle.setText("选择转赠对象");
    }

    /**
     * Only a refresh stores the keyword, and load-more passes mKeyWord back in. For example,
     * search "a", then type "b" without searching and scroll down: the next page still asks for
     * "a".
     */
    private void loadData(boolean isRefresh,String keyword) {
        if (isRefresh) mKeyWord = keyword;
        mPresenter.loadMakers(isRefresh,keyword);
    }

    private void initView() {
        initSrl();
        initRv();
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true only for the search action consumes it; other editor actions
                // return false and keep their default handling.
                boolean canSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData(true,etKeyWord.getText().toString().trim());
                    canSearch = true;
                }
                return canSearch;
            }
        });
    }

    private void initSrl() {
        srlSelectMakers.setEnableHeaderTranslationContent(false);
        // Content is disabled during a refresh, so rows can't be tapped or scrolled while the
        // first page reloads.
        srlSelectMakers.setDisableContentWhenRefresh(true);
        srlSelectMakers.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true,etKeyWord.getText().toString().trim());
            }
        });
    }

    private void initRv(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        selectMakersRv.setLayoutManager(mLayoutManager);
        selectMakersRv.setNestedScrollingEnabled(false);

        mAdapter=new MakersCouponSelectItemAdapter(ITEM_LAYOUT_RES_ID);
        mAdapter.setEmptyView(getEmptyView());
        // The empty view stays hidden until a response arrives, so an unloaded list shows nothing;
        // both result callbacks switch it on.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new LoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every other row first, so at most one row is ever selected.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    GiveMakerList.ListBean listBean = mAdapter.getData().get(i);
                    if(i != position) {
                        listBean.setSelected(false);
                    }
                }
                GiveMakerList.ListBean listBean = mAdapter.getData().get(position);
                // Toggles the tapped row. With A selected, tapping B leaves only B selected;
                // tapping B again leaves none selected.
                if(listBean.isSelected()) {
                    listBean.setSelected(false);
                }else {
                    listBean.setSelected(true);
                }
                // A full redraw is needed because rows other than the tapped one may have changed.
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is off while a page loads, so a refresh can't replace rows in
                // the middle of an append; both result callbacks turn it back on.
                srlSelectMakers.setEnableRefresh(false);//关闭刷新
                loadData(false,mKeyWord);
            }
        },selectMakersRv);

        selectMakersRv.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID, null);
    }

    /**
     * Ends the refresh, re-enables pulling and allows the empty view, then replaces the rows for
     * the first page or appends them for later pages.
     */
    @Override
    public void getCouponListSuccess(boolean isFirstPage, GiveMakerList makerCoupons) {
        try {
            srlSelectMakers.finishRefresh();
            srlSelectMakers.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            if (isFirstPage) {
                mAdapter.setNewData(makerCoupons.getList());
            } else {
                mAdapter.addData(makerCoupons.getList());
            }

            // A non-empty page lets checkLoadMore weigh the total against the page size to decide
            // whether more pages remain; an empty page ends load-more at once.
            if (!CollectionUtil.isEmpty(makerCoupons.getList())){//加载更多，有数据
                checkLoadMore(isFirstPage, mAdapter, makerCoupons.getTotal(), mPresenter.getPageSize());
            }else {
                mAdapter.loadMoreEnd();
            }


            // The bottom bar with the give button shows only when the list holds rows, counting
            // every page loaded so far.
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
     * Keeps the rows already shown and marks the load-more footer as failed; the bottom bar still
     * follows whether any rows remain.
     */
    @Override
    public void getCouponListFail() {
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
     * Any earlier dialog reference is dropped first, so each call builds a new dialog whose
     * listeners capture this guideId.
     */
    private void showCouponDialog( final String guideId) {
        if(couponCountDialog != null) {
            couponCountDialog = null;
        }

        if(couponCountDialog == null) {
            couponCountDialog = new MakersGiveCouponCountDialog(this);
            couponCountDialog.setCanceledOnTouchOutside(false);
            couponCountDialog.setKeepListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    couponCountDialog.hideKeyBoard(GiveCouponSelectActivity.this);
                    couponCountDialog.dismiss();
                }
            });

            couponCountDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is checked in order: empty text shows a prompt, and a value above
                    // mCouponNum shows a limit message; otherwise the transfer is sent. With
                    // mCouponNum 5, "6" is rejected and "5" is sent.
                    if(TextUtil.isEmpty(couponCountDialog.getCount())) {
                        showToast("请输入转赠数量");
                    }else if (Integer.parseInt(couponCountDialog.getCount()) > mCouponNum) {
                        showToast("超出转赠数量");
                    }else {
                        addGuideTransferCoupon(guideId,couponCountDialog.getCount(),mCouponId);
                        // The dialog closes as soon as the request is sent, without waiting for
                        // its result.
                        couponCountDialog.hideKeyBoard(GiveCouponSelectActivity.this);
                        couponCountDialog.dismiss();
                    }
                }
            });
        }
        couponCountDialog.show();
    }

    /**
     * 选择给的店主优惠券
     */
    @OnClick(R.id.tv_give_maker_coupon)
    public void onViewClicked() {
        // Rapid repeat presses are ignored. The guide id comes from the first selected row; with
        // no selection, or a selected row whose id is empty, a prompt is shown instead of the
        // dialog.
        if(!fastClickAvoider.isFastClick()){
            String guideId = "";
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                GiveMakerList.ListBean listBean = mAdapter.getData().get(i);
                if(listBean.isSelected()) {
                    guideId = listBean.getGuideId();
                    break;
                }
            }

            if(!TextUtil.isEmpty(guideId)) {
                showCouponDialog(guideId);
            }else {
                showToast("请先选择转赠对象");
            }
        }

    }

    /**
     * The current guider's id is made into text by concatenation and sent as the giver, along with
     * the recipient, the count and the coupon id.
     */
    private void addGuideTransferCoupon(String transferGuideId,String count,String couponId){
        GuiderApi.getInstance().addGuideTransferCoupon(MakersConfig.getGuiderId() + "", transferGuideId, count, couponId,new RequestCallback(this,true,true){
            // On success, shows a toast and closes the screen.
            @Override
            public void onResult(HttpResult result) throws Exception {
                try{
                    showToast("转赠成功");
                    finishAnimation();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            // This override adds no handling of its own for a failed request.
            @Override
            public void onError(int statusCode) {
            }
        });
    }
}
