/*
 * Lets the user pick makers to receive a coupon. A pull-to-refresh list loads makers page by page
 * through CouponSelectMakerPresenter, and tapping a row toggles a selected flag on its bean. The
 * send button joins the selected customer ids, asks for confirmation and then calls the send API.
 * The presenter answers through getCouponListSuccess or getCouponListFail, which end the refresh,
 * turn pull-to-refresh back on and update the adapter. A refresh or search stores its keyword in
 * mKeyWord, so load-more pages keep the same filter.
 */
package app.makers.coupon.send;

import android.content.Intent;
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
import app.makers.custom.dialog.MakersDefaultDialog;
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

public class SendCouponSelectActivity extends DgBaseActivity implements ICouponSelectMakerView {

    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_makers_send_coupon_select;

    @LayoutRes
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_makers_send_coupon_select;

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

    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    private CouponSelectMakerPresenter mPresenter;
    private MakersSendCouponSelectItemAdapter mAdapter;
    private MakersDefaultDialog makersDefaultDialog;

    /**
     * Read from the launching intent's "couponId" extra. It is passed unchanged to every maker
     * load and to the send call.
     */
    private String mCouponId;
    /** The keyword of the last refresh or search; load-more pages go on with it. */
    private String mKeyWord;

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onCreate() {
        // The presenter must exist before any load, and the coupon id is read before autoRefresh
        // fires the first load that carries it.
        initPresenter();
        initTitle();
        initView();
        initParams();
        autoRefreshAndLoadData();
    }

    private void initPresenter() {
        mPresenter = new CouponSelectMakerPresenter(this, this);
    }


    private void initParams() {
        Intent intent = getIntent();
        mCouponId = intent.getStringExtra("couponId");
    }

    private void autoRefreshAndLoadData() {
        srlSelectMakers.autoRefresh();
    }

    private void initTitle() {
        getImmersion().setTitleBar(toolbar,false);
        toolbarIvLeft.setVisibility(View.VISIBLE);
        toolbarIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        toolbarTitle.setText("选择发券对象");
    }

    private void initView() {
        initSrl();
        initRv();
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning true consumes it,
                // and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search is a refresh, so it replaces the list and sets the keyword that
                    // later pages reuse.
                    loadData(true, etKeyWord.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Only a refresh updates mKeyWord, and load-more passes mKeyWord back in, so text typed
     * without searching does not change the filter of the next page.
     */
    private void loadData(boolean refresh, String keyWord) {
        if (refresh) mKeyWord = keyWord;
        mPresenter.loadMakers(refresh, mCouponId, keyWord);
    }

    private void initSrl() {
        // The header does not push the list down, and the content ignores touches while a refresh
        // is running.
        srlSelectMakers.setEnableHeaderTranslationContent(false);
        srlSelectMakers.setDisableContentWhenRefresh(true);
        srlSelectMakers.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A pull takes the current, trimmed box text, so it also acts as a search.
                loadData(true, etKeyWord.getText().toString().trim());
            }

        });
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        selectMakersRv.setLayoutManager(layoutManager);
        selectMakersRv.setNestedScrollingEnabled(false);
        mAdapter = new MakersSendCouponSelectItemAdapter(ITEM_LAYOUT_RES_ID);
        mAdapter.setEmptyView(getEmptyView());
        // The empty view stays off until the first result or failure arrives, so the page does not
        // look empty before the first load.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new LoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is stored on the data bean itself, and a refresh's setNewData replaces
                // the list with the response's beans.
                MakerList.ListBean listBean = mAdapter.getData().get(position);
                if (listBean.isSelected()){
                    listBean.setSelected(false);
                }else {
                    listBean.setSelected(true);
                }
                // Redraws every row so the toggled state shows.
                mAdapter.notifyDataSetChanged();

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is switched off while a page loads, so a refresh cannot overlap
                // it; both result callbacks switch it back on.
                srlSelectMakers.setEnableRefresh(false);
                loadData(false, mKeyWord);
            }
        }, selectMakersRv);
        selectMakersRv.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID, null);
    }


    @Override
    public void getCouponListSuccess(boolean refresh, MakerList items) {
        try {
            srlSelectMakers.finishRefresh();
            srlSelectMakers.setEnableRefresh(true);
            mAdapter.isUseEmpty(true);
            if (refresh) {
                mAdapter.setNewData(items.getList());
            } else {
                mAdapter.addData(items.getList());
            }
            if (!CollectionUtil.isEmpty(items.getList())) {
                checkLoadMore(refresh, mAdapter, items.getTotal(), mPresenter.getPageSize());
            } else {
                mAdapter.loadMoreEnd();
            }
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

    @OnClick(R.id.tv_send_maker_coupon)
    public void onViewClicked() {
        // Returns at once when FastClickAvoider counts this click as too soon after the last one.
        if (fastClickAvoider.isFastClick()) {
            return;
        }
        List<MakerList.ListBean> listBeanList = new ArrayList<>();
        for (MakerList.ListBean listBean:mAdapter.getData()) {
            if (listBean.isSelected()){
                listBeanList.add(listBean);
            }
        }
        // Joins the selected ids with commas in list order, so ids 12 and 34 become "12,34"; the
        // first id gets no comma because customerIds is still empty.
        String customerIds = "";
        if (listBeanList.size()==0){
            // With nothing selected, only a toast appears and no dialog opens.
            showToast("请先选择发放对象");
        }else {
            for (MakerList.ListBean listBean:listBeanList) {
                if (TextUtil.isEmpty(customerIds)){
                    customerIds = customerIds + listBean.getCustomerId();
                }else {
                    customerIds = customerIds + "," + listBean.getCustomerId();
                }
            }
            showCouponDialog(customerIds,mCouponId);
        }
    }

    /**
     * A new dialog is built on every call, so its listeners capture this call's ids and coupon id.
     * The keep button only dismisses the dialog; confirm sends first and then dismisses.
     */
    private void showCouponDialog(final String customerIds,final String couponId) {
        if (makersDefaultDialog != null) {
            makersDefaultDialog = null;
        }
        if (makersDefaultDialog == null) {
            makersDefaultDialog = new MakersDefaultDialog(SendCouponSelectActivity.this);
            makersDefaultDialog.setCustomTitle("是否确认发券");
            makersDefaultDialog.setContentTvVisiable(View.GONE);
            makersDefaultDialog.setKeepListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    makersDefaultDialog.dismiss();
                }
            });
            makersDefaultDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    sendCKBCouponToCustomer(customerIds,couponId);
                    makersDefaultDialog.dismiss();
                }
            });
        }
        makersDefaultDialog.show();
    }

    private void sendCKBCouponToCustomer(String customerIds, String couponId) {
        // The guider id becomes a string by concatenation. On success a toast is shown and the
        // activity closes; onError adds no handling of its own.
        GuiderApi.getInstance().sendCkbCouponToCustomer(MakersConfig.getGuiderId() + "", customerIds, couponId, new RequestCallback(this, true, true) {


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
            public void onError(int messageId) {

            }
        });
    }
}
