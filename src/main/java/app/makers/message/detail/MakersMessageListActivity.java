/*
 * Shows one category of guider messages as a paged list with pull-to-refresh and load-more. The
 * category comes from the launching intent's "type" extra and sets the title, the adapter's
 * rendering and every request. Refresh and load-more both call the presenter, which answers
 * through getMessageListSuccess or getMessageListFail; those callbacks end the refresh, re-enable
 * pulling and replace or append rows. Taps on coupon-request and order rows open other screens,
 * and one of those paths first requests the currently sendable coupon.
 */
package app.makers.message.detail;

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
import app.valrelin.center.AppNavigator;
import app.valrelin.view.recycler.DgLoadMoreView;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.api.RequestCodes;
import app.makers.model.MakersMainData;
import app.makers.model.MakersMessage;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.u1city.androidframe.common.collection.CollectionUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

public class MakersMessageListActivity extends DgBaseActivity implements IMakersMessageView {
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

    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_makers_message_list;
    @LayoutRes
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_makers_message;
    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_view_custom_default;

    private MakersMessageItemAdapter mAdapter;
    /**
     * Category code from the intent; the title, the adapter, the click handling and every request
     * all read it.
     */
    private int mType;
    private MakersMessagePresenter mPresenter;

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onCreate() {
        // Defaults to -1 when the extra is absent; it must be set before initTitle and initView,
        // which both read it.
        mType = getIntent().getIntExtra("type", -1);
        mPresenter = new MakersMessagePresenter(this, this);

        initTitle();
        initView();
        // autoRefresh fires the listener set in initSrl, so the first page arrives through
        // loadData(true) after the adapter already exists.
        srlMakersMessage.autoRefresh();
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
        if (mType == RequestCodes.MEMBER) {
            toolbarTitle.setText("新用户提醒");
        } else if (mType == RequestCodes.ORDER) {
            toolbarTitle.setText("会员订单提醒");
        } else if (mType == RequestCodes.MEMBER_UPGRADE) {
            //自己的队员升级
            toolbarTitle.setText("团队成员升级提醒");
        } else if (mType == RequestCodes.GUIDE_UPGRADE) {
            //自己的升级/达标
            toolbarTitle.setText("我的升级/达标提醒");
        } else if (mType == RequestCodes.REQUIRE_COUPON) {
            //邀券提醒
            toolbarTitle.setText("邀券提醒");
        } else if (mType == RequestCodes.ACHIEVEMENT) {
            //收益到账
            toolbarTitle.setText("绩效到账提醒");
        } else if (mType == RequestCodes.RECEIVE_COUPON) {
            //收到优惠券
            toolbarTitle.setText("获券提醒");
        } else if (mType == RequestCodes.BACK_COUPON) {
            //退券
            toolbarTitle.setText("退券提醒");
        } else if (mType == RequestCodes.WITHDRAW) {
            //提现到账
            toolbarTitle.setText("提现到账提醒");
        }
    }

    private void initView() {
        initSrl();
        initRv();
    }

    private void initSrl() {
        // The header overlays the list instead of pushing it down, and the list takes no touches
        // while a refresh is running.
        srlMakersMessage.setEnableHeaderTranslationContent(false);
        srlMakersMessage.setDisableContentWhenRefresh(true);
        srlMakersMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcvMakersMessage.setLayoutManager(layoutManager);
        rcvMakersMessage.setNestedScrollingEnabled(false);

        mAdapter = new MakersMessageItemAdapter(ITEM_LAYOUT_RES_ID, mType);
        mAdapter.setEmptyView(getEmptyView());
        // The empty view stays hidden until the first response, so no empty state shows during the
        // initial load; both callbacks switch it on.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new DgLoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    //赠券
                    if (mType == RequestCodes.REQUIRE_COUPON) {
                        MakersMessage.MessageRows rows = mAdapter.getData().get(position);
                        // Link type "3" needs the currently sendable coupon, so the work-center
                        // data is fetched first and the invite screen opens with that coupon's id
                        // and title.
                        if ("3".equals(rows.getLinkType())) {
                            try {
                                showRequestLoading();
                                GuiderApi.getInstance().getWorkCenterTabData(MakersConfig.getGuiderId() + "", new RequestCallback(mContext, true, true) {
                                    @Override
                                    public void onResult(HttpResult response) throws Exception {
                                        try {
                                            dismissRequestLoading();
                                            MakersMainData data = JsonUtil.getInstance().fromJson(response.getResult(), MakersMainData.class);
                                            // A missing sendable coupon or an unparsable result
                                            // throws here and falls to the toast saying no gift
                                            // coupons are available to share.
                                            AppNavigator.openInviteMembers(mContext, data.getCanSendCoupon().getCouponId(), data.getCanSendCoupon().getTitle());
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            showToast("可发放礼品券数量为0，不可分享");
                                        }
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                        // On a request error only the loading indicator is hidden;
                                        // no message is shown.
                                        dismissRequestLoading();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("可发放礼品券数量为0，不可分享");
                            }
                        } else if ("2".equals(rows.getLinkType())) {
                            AppNavigator.openGiveCoupon(MakersMessageListActivity.this);
                        } else {
                            AppNavigator.openSendCoupon(MakersMessageListActivity.this);
                        }
                    } else if (mType == RequestCodes.ORDER) {
                        // Same condition under which the adapter shows the shipping button; the
                        // row's link value is turned into a string and passed to the order detail
                        // screen.
                        MakersMessage.MessageRows rows = mAdapter.getData().get(position);
                        //6为发货通知跳转
                        if (!TextUtil.isEmpty(rows.getTradeContract()) && !"0".equals(rows.getTradeContract())
                                && !TextUtil.isEmpty(rows.getLinkType())
                                && "6".equals(rows.getLinkType())) {
                            AppNavigator.openMakersOrderDetail(MakersMessageListActivity.this, rows.getLinkValue() + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pulling is switched off so a refresh cannot start while a page is being
                // appended; both callbacks switch it back on.
                srlMakersMessage.setEnableRefresh(false);
                loadData(false);
            }
        }, rcvMakersMessage);
        rcvMakersMessage.setAdapter(mAdapter);
    }

    private View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID, null);
    }

    private void loadData(boolean isFromRefresh) {
        // true makes the presenter restart paging at the first page; false asks for the next page.
        mPresenter.loadMessageList(isFromRefresh, mType);
    }

    @Override
    public void getMessageListSuccess(boolean isRefresh, MakersMessage makersMessage) {
        dismissRequestLoading();
        srlMakersMessage.finishRefresh();
        srlMakersMessage.setEnableRefresh(true);

        mAdapter.isUseEmpty(true);
        // A refresh replaces all rows; load-more appends the new page after the existing ones.
        if (isRefresh) {
            mAdapter.setNewData(makersMessage.getRows());
        } else {
            mAdapter.addData(makersMessage.getRows());
        }
        // A non-empty page goes to checkLoadMore with the server total and the presenter's page
        // size of 10 to decide whether loading continues; an empty page ends load-more at once.
        if (!CollectionUtil.isEmpty(makersMessage.getRows())) {
            checkLoadMore(isRefresh, mAdapter, makersMessage.getTotal(), mPresenter.getPageSize());
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getMessageListFail() {
        // Keeps the current rows. It ends the refresh state, re-enables pull-to-refresh, allows the
        // empty view and lets a failed load-more be asked again.
        dismissRequestLoading();
        srlMakersMessage.finishRefresh();
        srlMakersMessage.setEnableRefresh(true);
        mAdapter.isUseEmpty(true);
        mAdapter.loadMoreFail();
    }
}
