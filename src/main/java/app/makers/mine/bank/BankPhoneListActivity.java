/*
 * Shows a paged list of banks with their phone numbers, and lets the user call one after
 * confirming. onCreate builds the presenter, the title bar, the refresh layout and the list, then
 * starts an automatic refresh. A pull calls loadData(true) and reaching the list end calls
 * loadData(false); the presenter answers through getBankListSuccess or getBankListFail. Tapping a
 * row with a phone opens a confirm dialog. Confirming asks for CALL_PHONE and, if granted, starts
 * a call.
 */
package app.makers.mine.bank;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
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
import app.makers.custom.dialog.MakersDefaultDialog;
import app.makers.model.MakersBank;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.u1city.androidframe.common.collection.CollectionUtil;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.common.permission.PermissionUtils;
import com.u1city.androidframe.common.text.TextUtil;

import java.util.regex.Pattern;

public class BankPhoneListActivity extends DgBaseActivity implements IMakersBankView {

    /**
     * Row layout handed to the adapter for every bank entry.
     */
    @LayoutRes
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_makers_bank;

    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;

    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_makers_bank_list;

    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcv_makers_message)
    RecyclerView rcvMakersMessage;
    @Bind(R.id.srl_makers_message)
    SmartRefreshLayout srlMakersMessage;
    private BankPhoneItemAdapter mAdapter;
    private MakersDefaultDialog confirmDialog;
    /**
     * Matches strings made only of digits, the empty string included; only isMobileNO uses it.
     */
    private Pattern pattern = Pattern.compile("[0-9]*");

    private BankPhonePresenter mPresenter;

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onCreate() {
        // The presenter must exist before autoRefresh, since the refresh listener reaches it
        // through loadData.
        mPresenter = new BankPhonePresenter(this, this);
        initTitle();
        initView();
        // Fires the listener set in initSrl, so the first page loads along the same path as a
        // pull.
        srlMakersMessage.autoRefresh();
    }

    private void initTitle() {
        getImmersion().setTitleBar(toolbar, false);
        toolbarTitle.setText("银行电话");
        toolbarIvLeft.setVisibility(View.VISIBLE);
        toolbarIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });
    }

    private void initView() {
        initSrl();
        initRv();
    }

    private void initSrl() {
        srlMakersMessage.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh runs, so rows aren't tapped while they are
        // being replaced.
        srlMakersMessage.setDisableContentWhenRefresh(true);
        srlMakersMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rcvMakersMessage.setLayoutManager(linearLayoutManager);
        rcvMakersMessage.setNestedScrollingEnabled(false);
        mAdapter = new BankPhoneItemAdapter(ITEM_LAYOUT_RES_ID);
        // The empty view is attached but kept off. Both callbacks turn it on, so it can't show
        // before the first result.
        mAdapter.setEmptyView(getEmptyView());
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new LoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Any exception while reading the row is only printed, so a failed tap does
                    // nothing.
                    MakersBank.ListBean listBean = mAdapter.getItem(position);
                    if (!TextUtil.isEmpty(listBean.getPhone())){
                        loadPhonetoCall(listBean.getPhone());
                    } else {
                        showToast("电话号码异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pulling is disabled while a next page loads, so a refresh can't reset the page
                // index mid-request. Both callbacks turn it back on.
                srlMakersMessage.setEnableRefresh(false);
                loadData(false);
            }
        }, rcvMakersMessage);
        rcvMakersMessage.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID, null);
    }

    private void loadData(boolean isRefresh) {
        mPresenter.loadBankList(isRefresh);
    }

    @Override
    public void getBankListSuccess(boolean refresh, MakersBank makersBank) {
        dismissRequestLoading();
        srlMakersMessage.finishRefresh();
        srlMakersMessage.setEnableRefresh(true);
        mAdapter.isUseEmpty(true);
        // A refresh replaces the rows; a next page is appended after them.
        if (refresh) {
            mAdapter.setNewData(makersBank.getList());
        } else {
            mAdapter.addData(makersBank.getList());
        }
        // A non-empty page passes the total and the presenter's page size (20) to checkLoadMore.
        // An empty page ends load-more at once.
        if (!CollectionUtil.isEmpty(makersBank.getList())) {
            checkLoadMore(refresh, mAdapter, makersBank.getTotal(), mPresenter.getPageSize());
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getBankListFail() {
        dismissRequestLoading();
        srlMakersMessage.finishRefresh();
        srlMakersMessage.setEnableRefresh(true);
        // Loaded rows are kept on failure. The spinner, the refresh state and the empty view are
        // updated, and a failed next page can be asked again from the footer.
        mAdapter.isUseEmpty(true);
        mAdapter.loadMoreFail();
    }

    /**
     * Each tap builds a new dialog and stores it in confirmDialog. The permission callbacks
     * dismiss whichever dialog that field holds.
     */
    public void loadPhonetoCall(String phone) {
        confirmDialog = new MakersDefaultDialog(this);
        confirmDialog.setCustomTitle("是否拨打");
        confirmDialog.setCustomContent(phone);
        // The keep button only closes the dialog, and no call is made.
        confirmDialog.setKeepListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPhonePermission(phone);
            }
        });
        confirmDialog.show();
    }

    private void getPhonePermission(final String phone) {
        PermissionUtils.getInstances().requestPermission(this, new PermissionCallBack() {
            @Override
            public void onSuccess(String permission) {
                // ACTION_CALL dials directly from a tel: URI. For example, phone "4001234567"
                // becomes "tel:4001234567".
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
                // The dialog closes after the call starts, and also when permission is refused.
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
            }

            @Override
            public void onfail(String permission) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
            }
        }, Manifest.permission.CALL_PHONE);
    }

    /**
     * Gives true only for exactly 11 characters, a leading '1' and digits throughout.
     * "13800000000" passes; "95588" fails on length. mobiles must not be null.
     */
    private boolean isMobileNO(String mobiles) {
        return (mobiles.length() == 11) && ("1".equals(mobiles.substring(0, 1))) && pattern.matcher(mobiles).matches();
    }
}
