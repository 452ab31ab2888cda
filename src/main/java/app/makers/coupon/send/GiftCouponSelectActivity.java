/*
 * Screen for choosing which customers receive a coupon and then sending it to them. onCreate
 * builds the presenter, toolbar, refresh layout and list, reads the coupon id from the intent,
 * then starts a refresh. Pull-to-refresh and the keyboard search action both reload page one with
 * the trimmed keyword, while load-more pages reuse the stored mKeyWord. The presenter answers
 * through getCouponListSuccess and getCouponListFail, which re-enable refresh, replace or append
 * the list, and show the bottom bar only when items exist. Taps toggle each item's isSelected
 * flag, and the send button joins the selected customer ids and posts them with the coupon id.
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
import app.makers.model.MakerList;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 创客选择状态统一为isSelected
 */
public class GiftCouponSelectActivity extends DgBaseActivity implements ICouponSelectMakerView {

    @LayoutRes private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_makers_send_coupon_select;
    @LayoutRes private static final int ITEM_LAYOUT_RES_ID = R.layout.item_makers_send_coupon_select;
    @LayoutRes private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;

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

    private MakersSendCouponSelectItemAdapter mAdapter;

    /**
     * Checked at the top of onViewClicked so rapid repeated taps on send do not start more than
     * one request.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    /**
     * Comes from the "couponId" intent extra and goes with every page load and with the send
     * request.
     */
    private String mCouponId;
    /** The keyword of the last refresh or search; load-more pages go on with it. */
    private String mKeyWord;

    /**
     * Loads maker pages; results come back through the two ICouponSelectMakerView callbacks below.
     */
    private CouponSelectMakerPresenter mPresenter;

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onCreate() {
        // Created first because the listeners set up in initView and the refresh at the end of
        // onCreate both call into it.
        mPresenter = new CouponSelectMakerPresenter(this,this);
        initTitle();
        initView();
        // Read before autoRefresh so the first load already carries the coupon id.
        mCouponId = getIntent().getStringExtra("couponId");
        srlSelectMakers.autoRefresh();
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
        toolbarTitle.setText("选择发券对象");
    }

    /**
     * Only a refresh stores the keyword, so load-more keeps paging the same search even if the box
     * was edited since. For example, search "ab", then type "abc" without submitting: the next
     * page still asks for "ab".
     */
    private void loadData(final boolean isRefresh, String keyWord) {
        if (isRefresh) mKeyWord = keyWord;
        mPresenter.loadMakers(isRefresh,mCouponId,keyWord);
    }

    private void initView() {
        initSrl();
        initRv();
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key triggers a reload. Other actions return false and are left
                // to the system.
                switch (actionId){
                    case EditorInfo.IME_ACTION_SEARCH:
                        loadData(true,etKeyWord.getText().toString().trim());
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private void initSrl() {
        srlSelectMakers.setEnableHeaderTranslationContent(false);
        srlSelectMakers.setDisableContentWhenRefresh(true);
        srlSelectMakers.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reads the box at pull time, so a pull also commits any edited keyword as the new
                // mKeyWord.
                loadData(true,etKeyWord.getText().toString().trim());
            }
        });
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        selectMakersRv.setLayoutManager(layoutManager);
        selectMakersRv.setNestedScrollingEnabled(false);
        mAdapter = new MakersSendCouponSelectItemAdapter(ITEM_LAYOUT_RES_ID);
        mAdapter.setEmptyView(getEmptyView());
        // The empty view stays off until the first result or failure turns it on. This keeps a
        // blank list from flashing the empty layout during the initial load.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new LoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean's flag is the only selection state. The adapter paints the checkbox and
                // background from it, so flipping it and redrawing is enough.
                MakerList.ListBean bean = mAdapter.getData().get(position);
                if(bean.isSelected()){
                    bean.setSelected(false);
                } else {
                    bean.setSelected(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is switched off while a page loads so a pull cannot start page one on
                // top of it. Both result callbacks switch it back on.
                srlSelectMakers.setEnableRefresh(false);
                // Uses the stored keyword rather than the box text, keeping pages consistent with
                // the last search.
                loadData(false,mKeyWord);
            }
        }, selectMakersRv);
        selectMakersRv.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID, null);
    }

    @Override
    public void getCouponListSuccess(boolean isRefresh, MakerList result) {
        // Any exception, such as a null result, is printed and the rest of this update is skipped.
        try{
            srlSelectMakers.finishRefresh();
            srlSelectMakers.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            // A refresh replaces the list. A load-more page is appended after the items already
            // shown.
            if(isRefresh) {
                mAdapter.setNewData(result.getList());
            } else {
                mAdapter.addData(result.getList());
            }
            // A non-empty page goes to checkLoadMore with the total and page size. An empty page
            // ends load-more outright.
            if (!CollectionUtil.isEmpty(result.getList())) {
                checkLoadMore(isRefresh, mAdapter, result.getTotal(), mPresenter.getPageSize());
            } else {
                mAdapter.loadMoreEnd();
            }
            // Decided after the page is merged, so an empty load-more page after earlier items
            // still keeps the bar visible.
            if(CollectionUtil.isEmpty(mAdapter.getData())){
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getCouponListFail() {
        try{
            srlSelectMakers.finishRefresh();
            srlSelectMakers.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            // Called on any failure, refresh or load-more, after refresh has been re-enabled.
            mAdapter.loadMoreFail();
            if(CollectionUtil.isEmpty(mAdapter.getData())){
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_send_maker_coupon)
    public void onViewClicked() {
        if(!fastClickAvoider.isFastClick()) {
            // Scans every loaded page, since selections persist on the beans across appends. A
            // refresh replaces the beans, however, which clears the selections.
            List<MakerList.ListBean> selectedList = new ArrayList<>();
            for (MakerList.ListBean bean : mAdapter.getData()) {
                if (bean.isSelected()) {
                    selectedList.add(bean);
                }
            }
            // With nothing selected, the user gets a prompt and no request is sent.
            if (selectedList.size() == 0) {
                showToast("请先选择发放对象");
            } else {
                // Builds a comma list with no leading comma: ids 12, 34 and 56 give "12,34,56".
                String customerIds = "";
                for (MakerList.ListBean bean : selectedList) {
                    if (TextUtil.isEmpty(customerIds)) {
                        customerIds += bean.getCustomerId();
                    } else {
                        customerIds += "," + bean.getCustomerId();
                    }
                }
                sendCKBCouponToCustomer(customerIds,mCouponId);
            }
        }
    }

    /** 发放电子优惠券*/
    private void sendCKBCouponToCustomer(String customerIds, String couponId) {
        // The guider id is made a string by concatenation. On success a toast is shown and the
        // screen closes.
        GuiderApi.getInstance().sendCkbCouponToCustomer("" + MakersConfig.getGuiderId(), customerIds, couponId,
                new RequestCallback(this, true, true) {
                    @Override public void onResult(HttpResult result) throws Exception {
                        try{
                            showToast("发放成功");
                            finishAnimation();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override public void onError(int code) {

                    }
                });
    }
}
