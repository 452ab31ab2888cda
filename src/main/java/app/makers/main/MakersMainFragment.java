/*
 * Builds a work dashboard whose banner, texts and visible sections depend on the guider type held
 * in MakersConfig.makersBean. A GuiderApi.getWorkCenterTabData response is parsed into
 * mMakersMainData, and a changed guider type is saved. initView then resets visibility, the
 * headline numbers are written, and updateSelectPositionTemp fills the target text and progress
 * bars for the tab in mSelectTemp. lazyLoadData installs the scroll listener and the first layout,
 * while loads happen on each onVisible and on onResume when mIsFirstVisite is false. onViewClicked
 * routes taps to H5 pages, navigator screens and two confirmation dialogs whose confirm buttons
 * post requests.
 */
package app.makers.main;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseFragment;
import app.valrelin.center.AppNavigator;
import app.makers.api.CheckPrefs;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.custom.MakersProcessBar;
import app.makers.custom.dialog.MakersNewCouponDialog;
import app.makers.model.MakersBean;
import app.makers.model.MakersMainData;

import butterknife.Bind;
import butterknife.OnClick;

import com.lihang.ShadowLayout;
import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.display.DisplayUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

/**
 * 制造者工作平台
 */
public class MakersMainFragment extends DgBaseFragment {
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.tv_makers_main_achievement)
    TextView tvMakersMainAchievement;
    @Bind(R.id.tv_makers_main_commission)
    TextView tvMakersMainCommission;
    @Bind(R.id.ll_my_info)
    LinearLayout llMyInfo;
    @Bind(R.id.title_month_person)
    LinearLayout titleMonthPerson;
    @Bind(R.id.title_month_team)
    LinearLayout titleMonthTeam;
    @Bind(R.id.tv_month_person)
    TextView tvMonthPerson;
    @Bind(R.id.tv_month_person_team)
    TextView tvMonthPersonTeam;
    @Bind(R.id.title_main_makers_team)
    ShadowLayout titleMainMakersTeam;
    @Bind(R.id.rl_main_title)
    RelativeLayout rlMainTitle;
    @Bind(R.id.ll_my_dest_tips)
    LinearLayout llMyDestTips;
    @Bind(R.id.tv_my_dest)
    TextView tvMyDest;
    @Bind(R.id.tv_my_dest_already)
    TextView tvMyDestAlready;
    /**
     * Progress bar of the in-progress panel for guider types other than 0, written as whole
     * percentages from 0 to 100.
     */
    @Bind(R.id.progressbar_makers)
    MakersProcessBar progressbarMakers;
    @Bind(R.id.tv_current_position)
    TextView tvCurrentPosition;
    @Bind(R.id.tv_dest_position)
    TextView tvDestPosition;
    @Bind(R.id.ll_my_dest)
    LinearLayout llMyDest;
    @Bind(R.id.coupon_main_maker)
    LinearLayout couponMainMaker;
    @Bind(R.id.coupon_main_leader)
    LinearLayout couponMainLeader;
    @Bind(R.id.ll_leader)
    LinearLayout llLeader;
    @Bind(R.id.ll_makers_temp)
    LinearLayout llMakersTemp;
    @Bind(R.id.tv_my_dest_tips)
    TextView tvMyDestTips;
    @Bind(R.id.scroll_view_main)
    NestedScrollView scrollViewMain;
    @Bind(R.id.toolbar_title_main)
    TextView toolbarTitleMain;
    @Bind(R.id.toolbar_main)
    Toolbar toolbarMain;
    @Bind(R.id.ll_main_base_container)
    RelativeLayout llMainBaseContainer;
    @Bind(R.id.tv_temp_up_tips)
    TextView tvTempUpTips;
    @Bind(R.id.tv_temp_up_dest)
    TextView tvTempUpDest;
    @Bind(R.id.tv_temp_up_already)
    TextView tvTempUpAlready;
    /**
     * Progress bar for the guider type 0 layout, driven by updateSelectPositionTemp from personal
     * or promoted consumption amounts.
     */
    @Bind(R.id.progressbar_makers_temp)
    MakersProcessBar progressbarMakersTemp;
    @Bind(R.id.tv_current_position_temp)
    TextView tvCurrentPositionTemp;
    @Bind(R.id.tv_dest_position_temp)
    TextView tvDestPositionTemp;
    @Bind(R.id.tv_makers_main_commission_tips)
    TextView tvMakersMainCommissionTips;
    @Bind(R.id.tv_temp_up_change_tips)
    TextView tvTempUpChangeTips;
    @Bind(R.id.title_main_position_makers_temp)
    ShadowLayout titleMainPositionMakersTemp;
    @Bind(R.id.iv_request_coupon_module_maker_new)
    ImageView ivRequestCouponModuleMakerNew;
    @Bind(R.id.iv_give_coupon_module_maker_new)
    ImageView ivGiveCouponModuleMakerNew;
    @Bind(R.id.ll_leader_line1)
    LinearLayout llLeaderLine1;
    @Bind(R.id.ll_leader_line2)
    LinearLayout llLeaderLine2;
    @Bind(R.id.ll_checking)
    LinearLayout llChecking;
    /**
     * A TextView used as a tab; its selected drawable, bold face and color show when mSelectTemp
     * is 1.
     */
    @Bind(R.id.ll_my_dest_tab)
    TextView llMyDestTab;
    @Bind(R.id.ll_month_dest_tab)
    TextView llMonthDestTab;
    @Bind(R.id.ll_dest_tab)
    LinearLayout llDestTab;
    @Bind(R.id.ll_dest_ing)
    LinearLayout llDestIng;
    /**
     * Shown instead of llDestIng when the upgrade target is reached, the type is not 7 and
     * getIsOpenUpgrade returns "1".
     */
    @Bind(R.id.ll_dest_end)
    LinearLayout llDestEnd;
    @Bind(R.id.tv_my_dest_end_tips)
    TextView tvMyDestEndTips;
    @Bind(R.id.sl_dest_complete)
    ShadowLayout slDestComplete;
    @Bind(R.id.progressbar_makers_end)
    MakersProcessBar progressbarMakersEnd;
    @Bind(R.id.tv_current_position_end)
    TextView tvCurrentPositionEnd;
    @Bind(R.id.tv_has_complete_end)
    TextView tvHasCompleteEnd;
    @Bind(R.id.tv_dest_position_end)
    TextView tvDestPositionEnd;
    @Bind(R.id.tv_dest_end_btn)
    TextView tvDestEndBtn;
    /**
     * One instance is shared by every branch of onViewClicked, so a single rapid-tap check guards
     * all clickable ids together.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    /**
     * Last parsed work-center response; null until the first result arrives, and
     * updateSelectPositionTemp skips all value filling while it is null. The invite flow also
     * replaces it.
     */
    private MakersMainData mMakersMainData;
    /**
     * Created on first use in showCouponDialog and reused afterwards, so its listeners are
     * attached once.
     */
    private MakersNewCouponDialog mRequestCouponDialog;
    /**
     * Built lazily in showUpgradeDialog in the same way as the coupon dialog.
     */
    private MakersNewCouponDialog mRequestUpgradeDialog;
    //1=我的任务目标，2=本月保级目标
    private int mSelectTemp = 1;


    @Override
    protected int setLayoutResId() {
        // Layout id handed to the base fragment; it must contain every id the ViewBinder requires
        // or binding throws.
        return R.layout.fragment_main_makers;
    }

    /**
     * Left empty; listener and view setup happen in lazyLoadData.
     */
    @Override
    protected void onViewCreated() {

    }

    @Override
    public void setImmersion() {
        // Applies the default immersion setup; the scroll listener calls init again whenever it
        // hides the toolbar.
        getImmersion().init();
    }

    /**
     * Registers the scroll listener, then applies the first layout for the stored guider type; no
     * data is requested here, since onVisible does that.
     */
    @Override
    protected void lazyLoadData() {
        initListener();
        initView();
    }


    public void initListener() {
        scrollViewMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //个人信息区域滚出屏幕顶部时显示标题栏
                int[] location = new int[2];
                llMyInfo.getLocationOnScreen(location);
                // The check runs on every scroll event, so visibility and immersion are reapplied
                // even when nothing changed; e.g. a y of -40 shows the toolbar, and a y of 120
                // hides it and re-inits immersion.
                if (location[1] < 0) {
                    toolbarMain.setVisibility(View.VISIBLE);
                    getImmersion().setTitleBar(toolbarMain, false);
                } else {
                    toolbarMain.setVisibility(View.GONE);
                    getImmersion().init();
                }
            }
        });
    }

    /**
     * Resets texts, banner and section visibility from the stored guider type; it runs from
     * lazyLoadData and again after each response. Branches do not all set the same views: types 1,
     * 2 and 3 leave the request and give buttons and the leader line and checking groups as they
     * were.
     */
    private void initView() {
        // Default texts are written first so the type 0 branch can overwrite three of them while
        // the other types keep these.
        toolbarTitleMain.setText("工作平台");
        tvMakersMainCommissionTips.setText("本月收益");
        llMyDestTab.setText("我的任务目标");
        llMonthDestTab.setText("本月保级目标");
        // The banner height is written into the ImageView's existing LayoutParams, cast to
        // RelativeLayout.LayoutParams, so imgTitle must stay a direct child of a RelativeLayout or
        // the cast throws.
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) imgTitle.getLayoutParams();
        // Type 1 and types 2 or 3 get identical visibility: team title shown, tab row hidden,
        // leader coupon block and llLeader shown, with the 224 dp banner.
        if (MakersConfig.makersBean.getGuiderType() == 1) {
            titleParams.height = DisplayUtil.dpToPx(mContext, 224);
            imgTitle.setImageResource(R.drawable.ic_main_makers);
            llDestTab.setVisibility(View.GONE);
            titleMonthTeam.setVisibility(View.VISIBLE);
            rlMainTitle.setVisibility(View.VISIBLE);
            titleMainMakersTeam.setVisibility(View.VISIBLE);
            titleMainPositionMakersTemp.setVisibility(View.GONE);
            llMyDestTips.setVisibility(View.VISIBLE);
            llMyDest.setVisibility(View.VISIBLE);
            couponMainMaker.setVisibility(View.GONE);
            couponMainLeader.setVisibility(View.VISIBLE);
            llLeader.setVisibility(View.VISIBLE);
            llMakersTemp.setVisibility(View.GONE);
        } else if (MakersConfig.makersBean.getGuiderType() == 3 || MakersConfig.makersBean.getGuiderType() == 2) {
            titleParams.height = DisplayUtil.dpToPx(mContext, 224);
            imgTitle.setImageResource(R.drawable.ic_main_makers);
            titleMonthTeam.setVisibility(View.VISIBLE);
            llDestTab.setVisibility(View.GONE);
            rlMainTitle.setVisibility(View.VISIBLE);
            titleMainMakersTeam.setVisibility(View.VISIBLE);
            titleMainPositionMakersTemp.setVisibility(View.GONE);
            llMyDestTips.setVisibility(View.VISIBLE);
            llMyDest.setVisibility(View.VISIBLE);
            couponMainMaker.setVisibility(View.GONE);
            couponMainLeader.setVisibility(View.VISIBLE);
            llLeader.setVisibility(View.VISIBLE);
            llMakersTemp.setVisibility(View.GONE);
        } else if (MakersConfig.makersBean.getGuiderType() == 0) {
            tvMakersMainCommissionTips.setText("累计业绩");
            llMyDestTab.setText("个人消费目标");
            llMonthDestTab.setText("推荐消费目标");
            titleParams.height = DisplayUtil.dpToPx(mContext, 200);
            imgTitle.setImageResource(R.drawable.ic_main_makers_new);
            titleMonthTeam.setVisibility(View.GONE);
            llDestTab.setVisibility(View.VISIBLE);
            // Restyles the tabs for mSelectTemp at once; values are filled only when
            // mMakersMainData is set, so before the first response this call changes styling
            // alone.
            updateSelectPositionTemp(mSelectTemp);
            rlMainTitle.setVisibility(View.VISIBLE);
            titleMainMakersTeam.setVisibility(View.GONE);
            titleMainPositionMakersTemp.setVisibility(View.VISIBLE);
            llMyDestTips.setVisibility(View.GONE);
            llMyDest.setVisibility(View.GONE);
            couponMainMaker.setVisibility(View.VISIBLE);
            ivRequestCouponModuleMakerNew.setVisibility(View.VISIBLE);
            ivGiveCouponModuleMakerNew.setVisibility(View.GONE);
            couponMainLeader.setVisibility(View.GONE);
            llLeader.setVisibility(View.GONE);
            llMakersTemp.setVisibility(View.VISIBLE);
        } else if (MakersConfig.makersBean.getGuiderType() == 7) {
            titleParams.height = DisplayUtil.dpToPx(mContext, 224);
            imgTitle.setImageResource(R.drawable.ic_main_makers);
            titleMonthTeam.setVisibility(View.VISIBLE);
            llDestTab.setVisibility(View.VISIBLE);
            rlMainTitle.setVisibility(View.VISIBLE);
            titleMainMakersTeam.setVisibility(View.VISIBLE);
            titleMainPositionMakersTemp.setVisibility(View.GONE);
            llMyDestTips.setVisibility(View.VISIBLE);
            llMyDest.setVisibility(View.VISIBLE);
            couponMainMaker.setVisibility(View.GONE);
            ivRequestCouponModuleMakerNew.setVisibility(View.GONE);
            ivGiveCouponModuleMakerNew.setVisibility(View.VISIBLE);
            couponMainLeader.setVisibility(View.VISIBLE);
            llLeader.setVisibility(View.VISIBLE);
            llMakersTemp.setVisibility(View.GONE);
            //审核中只显示审核中的入口
            if (CheckPrefs.isInCheckOff()) {
                // With CheckPrefs.isInCheckOff() true, both leader lines are hidden and llChecking
                // is shown, whose _checking ids route to the same pages.
                llLeaderLine1.setVisibility(View.GONE);
                llLeaderLine2.setVisibility(View.GONE);
                llChecking.setVisibility(View.VISIBLE);
            } else {
                llLeaderLine1.setVisibility(View.VISIBLE);
                llLeaderLine2.setVisibility(View.VISIBLE);
                llChecking.setVisibility(View.GONE);
            }
        } else {
            // Any other guider type, such as 4 or -1, gets the 200 dp new banner with the leader
            // sections, plus the same review-mode switch as type 7.
            titleParams.height = DisplayUtil.dpToPx(mContext, 200);
            imgTitle.setImageResource(R.drawable.ic_main_makers_new);
            titleMonthTeam.setVisibility(View.VISIBLE);
            llDestTab.setVisibility(View.VISIBLE);
            rlMainTitle.setVisibility(View.VISIBLE);
            titleMainMakersTeam.setVisibility(View.VISIBLE);
            titleMainPositionMakersTemp.setVisibility(View.GONE);
            llMyDestTips.setVisibility(View.VISIBLE);
            llMyDest.setVisibility(View.VISIBLE);
            couponMainMaker.setVisibility(View.GONE);
            couponMainLeader.setVisibility(View.VISIBLE);
            llLeader.setVisibility(View.VISIBLE);
            llMakersTemp.setVisibility(View.GONE);
            //审核中只显示审核中的入口
            if (CheckPrefs.isInCheckOff()) {
                llLeaderLine1.setVisibility(View.GONE);
                llLeaderLine2.setVisibility(View.GONE);
                llChecking.setVisibility(View.VISIBLE);
            } else {
                llLeaderLine1.setVisibility(View.VISIBLE);
                llLeaderLine2.setVisibility(View.VISIBLE);
                llChecking.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Reloads each time the base class reports the fragment visible, so returning to this tab
     * refreshes the numbers.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        loadData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // mIsFirstVisite comes from DgBaseFragment; while it is true, onResume does not request
        // data.
        if (!mIsFirstVisite) {
            loadData();
        }
    }

    /**
     * Single refresh entry point; applyUpgrade also calls it after a successful upgrade request.
     */
    private void loadData() {
        getWorkCenterTabData();
    }

    /**
     * 获取工作平台数据
     */
    public void getWorkCenterTabData() {
        // The guider id is sent as a string; onError below is empty, so a failed request leaves
        // the previous values on screen.
        GuiderApi.getInstance().getWorkCenterTabData(MakersConfig.getGuiderId() + "", new RequestCallback(mContext, true, true) {
            @Override
            public void onResult(HttpResult response) throws Exception {
                try {

                    // Gson maps the response data into MakersMainData; a parse failure, or any
                    // exception in the steps that follow, goes to the catch below.
                    MakersMainData makersMainData = JsonUtil.getGson().fromJson(response.getData(), MakersMainData.class);
                    mMakersMainData = makersMainData;
                    //如果和之前的数据不一致
                    if (MakersConfig.makersBean.getGuiderType() != makersMainData.getGuiderType()) {
                        // When the server's guider type differs from the stored one, a fresh
                        // MakersBean carrying only the new type is saved; for type 0, setToDefault
                        // is also called with the field name before saving.
                        MakersBean makersBean = new MakersBean();
                        makersBean.setGuiderType(makersMainData.getGuiderType());
                        if (makersMainData.getGuiderType() == 0) {
                            makersBean.setToDefault("guiderType");
                        }
                        MakersConfig.saveMakersBean(makersBean);
                    }
                    //重新更新界面
                    initView();
                    // initView has just reset visibility; this branch writes the headline numbers,
                    // reading the guider type from MakersConfig.makersBean as it stands after the
                    // save.
                    if (MakersConfig.makersBean.getGuiderType() == 0) {
                        //本月业绩
                        TextUtil.setText(tvMakersMainAchievement, makersMainData.getMyThisMonthAchievement());
                        //累计业绩
                        TextUtil.setText(tvMakersMainCommission, makersMainData.getMyAchievementValue());
                        //升级描述
                        TextUtil.setText(tvTempUpTips, makersMainData.getDescribeText());
                        //当前职级
                        TextUtil.setText(tvCurrentPositionTemp, makersMainData.getNowGuideTypeName());
                        //目标晋升职级
                        TextUtil.setText(tvDestPositionTemp, makersMainData.getUpGuideTypeName());
                        // Refills the target panel for the current tab now that mMakersMainData
                        // holds this response.
                        updateSelectPositionTemp(mSelectTemp);
                    } else {
                        //本月业绩
                        TextUtil.setText(tvMakersMainAchievement, makersMainData.getMyThisMonthAchievement());
                        //本月收益
                        TextUtil.setText(tvMakersMainCommission, makersMainData.getMyThisMonthIncome());
                        //本月创建合伙人
                        TextUtil.setText(tvMonthPerson, makersMainData.getMonthPartnerCreate());
                        TextUtil.setText(tvMonthPersonTeam, makersMainData.getMonthTeamPartnerCreate());
                        updateSelectPositionTemp(mSelectTemp);
                    }

                } catch (Exception ex) {
                    // An exception stops the rest of this update; text already written stays, and
                    // only progressbarMakers is reset.
                    ex.printStackTrace();
                    progressbarMakers.setProgressValue(0);//放在catch中，如果出现其他问题，进度显示为0
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * Every id listed here is also wired to this method by the ViewBinder; a new clickable id must
     * be added to this list and handled in the switch below, or it reaches default and does
     * nothing.
     */
    @OnClick({R.id.ll_makers_main_achievement, R.id.ll_makers_main_commission,
            R.id.iv_request_coupon_module_maker_new, R.id.iv_give_coupon_module_maker_new, R.id.ll_my_dest_tab,
            R.id.ll_month_dest_tab, R.id.sl_dest_complete, R.id.ll_leader_order, R.id.ll_leader_money,
            R.id.ll_leader_extends, R.id.ll_leader_record, R.id.ll_leader_live_show, R.id.ll_leader_grow,
            R.id.ll_leader_bags, R.id.ll_leader_mine, R.id.iv_send_coupon_module_maker,
            R.id.iv_invite_member_module_maker, R.id.iv_send_coupon_module_leader,
            R.id.iv_give_coupon_module_leader, R.id.iv_invite_member_module_leader,
            R.id.ll_makers_temp_coupon, R.id.ll_makers_temp_extends, R.id.ll_makers_temp_record,
            R.id.ll_makers_temp_live_show, R.id.ll_makers_order_temp, R.id.iv_request_coupon_module_leader_new,
            R.id.ll_leader_order_checking, R.id.ll_leader_money_checking, R.id.ll_leader_extends_checking,
            R.id.ll_leader_record_checking})
    public void onViewClicked(View view) {
        // Drops the tap when fastClickAvoider reports it as too soon after the previous one,
        // whichever id was tapped.
        if (fastClickAvoider.isFastClick()) {
            return;
        }
        String url;
        // Ids are grouped by falling through case labels, so buttons in the leader, temp and
        // review layouts share one action.
        switch (view.getId()) {
            //总业绩
            case R.id.ll_makers_main_achievement:
            case R.id.ll_leader_order:
            case R.id.ll_leader_order_checking:
                //获取业务总成绩
            case R.id.ll_makers_order_temp:
                // ll_makers_main_achievement, ll_leader_order, its checking twin and
                // ll_makers_order_temp all fall through to here and open myAchievement under
                // h5Url.
                url = MakersConfig.h5Url + "/myAchievement";
                AppNavigator.openH5WithGuideParams(mContext, url);
                break;
            //收益
            case R.id.ll_makers_main_commission:
            case R.id.ll_leader_money:
            case R.id.ll_leader_money_checking:
                // For type 0 the commission slot shows cumulative achievement, as initView labels
                // it, so the tap opens myAchievement; other types open myCommission.
                if (MakersConfig.makersBean.getGuiderType() == 0) {
                    //获取业务总成绩
                    url = MakersConfig.h5Url + "/myAchievement";
                    AppNavigator.openH5WithGuideParams(mContext, url);
                } else {
                    //收益
                    url = MakersConfig.h5Url + "/myCommission";
                    AppNavigator.openH5WithGuideParams(mContext, url);
                }

                break;

            //我的任务目标
            case R.id.ll_my_dest_tab:
                // Only a change of tab restyles and refills; tapping the tab already selected does
                // nothing.
                if (mSelectTemp != 1) {
                    mSelectTemp = 1;
                    updateSelectPositionTemp(mSelectTemp);

                }
                break;

            case R.id.ll_month_dest_tab:
                if (mSelectTemp != 2) {
                    mSelectTemp = 2;
                    updateSelectPositionTemp(mSelectTemp);
                }
                break;
            case R.id.sl_dest_complete:
                // Comparing from the "1" literal keeps a null getIsApplyUpgrade on the dialog path
                // instead of throwing.
                if ("1".equals(mMakersMainData.getIsApplyUpgrade())) {
                    showToast("正在审核中，请耐心等待");
                } else {
                    showUpgradeDialog();
                }
                break;
            //赠送礼品卡
            case R.id.iv_send_coupon_module_maker:
            case R.id.iv_send_coupon_module_leader:
            case R.id.ll_makers_temp_coupon:
                AppNavigator.openSendCoupon(mContext);
                break;
            //申请礼品卡
            case R.id.iv_request_coupon_module_maker_new:
            case R.id.iv_request_coupon_module_leader_new:
                // Type 7 never gets the request dialog: the toast text is picked by
                // getIsShenFuZhongCai, read only when data exists, and every other type confirms
                // through showCouponDialog.
                if (MakersConfig.makersBean.getGuiderType() == 7) {
                    if (mMakersMainData != null && "1".equals(mMakersMainData.getIsShenFuZhongCai())) {
                        ToastUtil.show(mContext, "您已经是省公司副总裁，请联系后台管理员发放礼品券。");
                    } else {
                        ToastUtil.show(mContext, "您已经是省公司副总经理，请联系后台管理员发放礼品券。");
                    }
                } else {
                    showCouponDialog();
                }
                break;

            case R.id.iv_give_coupon_module_maker_new:
            case R.id.iv_give_coupon_module_leader:
                //赠与礼品卡
                AppNavigator.openGiveCoupon(mContext);
                break;

            //邀请成员
            case R.id.iv_invite_member_module_maker:
            case R.id.iv_invite_member_module_leader:
                try {
                    // Shows loading before a fresh getWorkCenterTabData call, because the coupon
                    // id and title come from this response rather than the cached data.
                    showRequestLoading();
                    //先请求后台，获取优惠券ID
                    GuiderApi.getInstance().getWorkCenterTabData(MakersConfig.getGuiderId() + "", new RequestCallback(mContext, true, true) {

                        @Override
                        public void onResult(HttpResult response) throws Exception {
                            try {
                                dismissRequestLoading();
                                MakersMainData makersMainData = JsonUtil.getGson().fromJson(response.getData(), MakersMainData.class);
                                // Replaces the cached data without redrawing, so the screen keeps
                                // the values of the last full refresh.
                                mMakersMainData = makersMainData;
                                //请求成功之后跳转邀请界面
                                AppNavigator.openInviteMembers(mContext, mMakersMainData.getCanSendCoupon().getCouponId(), mMakersMainData.getCanSendCoupon().getTitle());
                            } catch (Exception ex) {
                                // Any failure here, such as getCanSendCoupon returning null, shows
                                // the zero-coupon toast; loading was already dismissed as the
                                // first step of the try.
                                ex.printStackTrace();
                                showToast("可发放礼品券数量为0，不可分享");
                            }

                        }

                        @Override
                        public void onError(int errorCode) {
                            dismissRequestLoading();
                        }
                    });
                } catch (Exception ex) {
                    // Catches exceptions raised while issuing the request, not those thrown inside
                    // the callback.
                    ex.printStackTrace();
                    showToast("可发放礼品券数量为0，不可分享");
                }
                break;

            //用户列表
            case R.id.ll_leader_extends:
            case R.id.ll_leader_extends_checking:
            case R.id.ll_makers_temp_extends:
                url = MakersConfig.h5Url + "/myUsersList";
                AppNavigator.openH5WithGuideParams(mContext, url);
                break;

            //订单记录
            case R.id.ll_leader_record:
            case R.id.ll_leader_record_checking:
            case R.id.ll_makers_temp_record:
                url = MakersConfig.h5Url + "/orderRecord";
                AppNavigator.openH5WithGuideParams(mContext, url);
                break;

            //直播
            case R.id.ll_leader_live_show:
            case R.id.ll_makers_temp_live_show:
                AppNavigator.openWaitDevelop(mContext, "直播");
                break;

            //成长
            case R.id.ll_leader_grow:
                url = MakersConfig.h5Url + "/myGrowup";
                AppNavigator.openH5WithGuideParams(mContext, url);
                break;

            case R.id.ll_leader_bags:
                // Only guider types above 3 reach myMerits; types 0 to 3 and negative values get
                // the no-permission toast.
                if (MakersConfig.makersBean.getGuiderType() > 3) {
                    url = MakersConfig.h5Url + "/myMerits";
                    AppNavigator.openH5WithGuideParams(mContext, url);
                } else {
                    showToast("抱歉，您暂无此权限");
                }

                break;

            //我的工资
            case R.id.ll_leader_mine:
                // Same type gate as ll_leader_bags, here for the mySalary page.
                if (MakersConfig.makersBean.getGuiderType() > 3) {
                    url = MakersConfig.h5Url + "/mySalary";
                    AppNavigator.openH5WithGuideParams(mContext, url);
                } else {
                    showToast("抱歉，您暂无此权限");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Styles the two tabs, then, once data exists, fills the target panel for tab 1 or, for any
     * other value, tab 2. Type 0 fills the temp views and types above 3 fill the leader views per
     * tab. The remaining types show the upgrade target whatever the tab. Any exception, including
     * NumberFormatException from an empty or non-numeric amount, is caught at the end and zeroes
     * both bars.
     */
    private void updateSelectPositionTemp(int tab) {
        try {
            // The selected tab gets the selected drawable, bold text and color #8C5400, while the
            // other loses its background and goes back to normal #333333.
            if (tab == 1) {
                llMyDestTab.setBackgroundResource(R.drawable.bg_main_makers_tab_dest_selected);
                llMyDestTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                llMyDestTab.setTextColor(Color.parseColor("#8C5400"));

                llMonthDestTab.setBackground(null);
                llMonthDestTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                llMonthDestTab.setTextColor(Color.parseColor("#333333"));
            } else {
                llMonthDestTab.setBackgroundResource(R.drawable.bg_main_makers_tab_dest_selected);
                llMonthDestTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                llMonthDestTab.setTextColor(Color.parseColor("#8C5400"));

                llMyDestTab.setBackground(null);
                llMyDestTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                llMyDestTab.setTextColor(Color.parseColor("#333333"));
            }
            if (mMakersMainData != null) {
                //类型0单独处理
                if (MakersConfig.makersBean.getGuiderType() == 0) {
                    if (tab == 1) {
                        tvTempUpChangeTips.setText("个人消费目标");
                        //目标：
                        if (!TextUtil.isEmpty(mMakersMainData.getPersonalBuyTarget())) {
                            TextUtil.setText(tvTempUpDest, mMakersMainData.getPersonalBuyTarget());
                        } else {
                            // Empty amounts show as "0.00", but the percentage below parses the
                            // raw getters, so an empty amount throws there and the catch zeroes
                            // both bars.
                            TextUtil.setText(tvTempUpDest, "0.00");
                        }
                        //已完成：*****
                        if (!TextUtil.isEmpty(mMakersMainData.getPersonalBuyTotal())) {
                            TextUtil.setText(tvTempUpAlready, "已完成" + mMakersMainData.getPersonalBuyTotal());
                        } else {
                            TextUtil.setText(tvTempUpAlready, "已完成0.00");
                        }
                        //计算百分比
                        //当前升级百分比
                        double value = 0;
                        // Worked example: a total of "450" over a target of "600" gives 450 / 600
                        // × 100 = 75, so the bar shows 75; a zero target gives Infinity and the
                        // bar shows 100, while 0 over 0 gives NaN, which fails both checks and
                        // casts to 0.
                        value = Double.parseDouble(mMakersMainData.getPersonalBuyTotal()) / Double.parseDouble(mMakersMainData.getPersonalBuyTarget()) * 100;
                        // Values above 100 are capped and negatives floored so the bar gets 0 to
                        // 100; the int cast truncates, e.g. 99.9 shows 99.
                        if (value > 100) {
                            progressbarMakersTemp.setProgressValue(100);
                        } else if (value < 0) {
                            progressbarMakersTemp.setProgressValue(0);
                        } else {
                            progressbarMakersTemp.setProgressValue((int) value);
                        }
                    } else {
                        tvTempUpChangeTips.setText("推荐消费目标");
                        //目标：
                        if (!TextUtil.isEmpty(mMakersMainData.getMyUpTargetValueOriginal())) {
                            TextUtil.setText(tvTempUpDest, mMakersMainData.getMyUpTargetValueOriginal());
                        } else {
                            TextUtil.setText(tvTempUpDest, "0.00");
                        }
                        //已完成：*****
                        if (!TextUtil.isEmpty(mMakersMainData.getPromoteValueTotal())) {
                            TextUtil.setText(tvTempUpAlready, "已完成" + mMakersMainData.getPromoteValueTotal());
                        } else {
                            TextUtil.setText(tvTempUpAlready, "已完成0.00");
                        }
                        //计算百分比
                        double value = 0;
                        // Same calculation for tab 2, using the promoted total over
                        // getMyUpTargetValueOriginal.
                        value = Double.parseDouble(mMakersMainData.getPromoteValueTotal()) / Double.parseDouble(mMakersMainData.getMyUpTargetValueOriginal()) * 100;
                        if (value > 100) {
                            progressbarMakersTemp.setProgressValue(100);
                        } else if (value < 0) {
                            progressbarMakersTemp.setProgressValue(0);
                        } else {
                            progressbarMakersTemp.setProgressValue((int) value);
                        }
                    }
                } else if (MakersConfig.makersBean.getGuiderType() > 3) {
                    // Types above 3, including 7, show different content per tab: tab 1 is the
                    // upgrade target with position names, and tab 2 is the monthly retention
                    // target.
                    if (tab == 1) {
                        tvMyDestTips.setText("我的任务目标");
                        //类型7使用固定的职级名称
                        if (MakersConfig.makersBean.getGuiderType() == 7) {
                            // Type 7 ignores the server's position names and picks a fixed pair by
                            // getIsShenFuZhongCai.
                            if ("1".equals(mMakersMainData.getIsShenFuZhongCai())) {
                                TextUtil.setText(tvCurrentPosition, "省副总经理");
                                TextUtil.setText(tvCurrentPositionEnd, "省副总经理");
                                TextUtil.setText(tvDestPosition, "省副总裁");
                                TextUtil.setText(tvDestPositionEnd, "省副总裁");
                            } else {
                                TextUtil.setText(tvCurrentPosition, "省总监");
                                TextUtil.setText(tvCurrentPositionEnd, "省总监");
                                TextUtil.setText(tvDestPosition, "省副总经理");
                                TextUtil.setText(tvDestPositionEnd, "省副总经理");
                            }
                        } else {
                            TextUtil.setText(tvCurrentPosition, mMakersMainData.getNowGuideTypeName());
                            TextUtil.setText(tvCurrentPositionEnd, mMakersMainData.getNowGuideTypeName());
                            TextUtil.setText(tvDestPosition, mMakersMainData.getUpGuideTypeName());
                            TextUtil.setText(tvDestPositionEnd, mMakersMainData.getUpGuideTypeNameDisplay());
                        }


                        //目标：
                        TextUtil.setText(tvMyDest, mMakersMainData.getMyUpTargetValueOriginal());
                        //已完成：*****
                        TextUtil.setText(tvMyDestAlready, "业绩已完成" + mMakersMainData.getMyAchievementValue());
                        //计算百分比
                        //当前升级百分比
                        double value = 0;
                        // Percentage of achievement over upgrade target; e.g. 1200 over 1000 gives
                        // 120, which takes the >= 100 branch.
                        value = Double.parseDouble(mMakersMainData.getMyAchievementValue()) / Double.parseDouble(mMakersMainData.getMyUpTargetValueOriginal()) * 100;
                        if (value >= 100) {
                            progressbarMakers.setProgressValue(100);
                            // At 100 or more, types other than 7 replace the target name with
                            // getUpGuideTypeNameDisplay, the same value tvDestPositionEnd already
                            // holds.
                            if (MakersConfig.makersBean.getGuiderType() != 7) {
                                TextUtil.setText(tvDestPosition, mMakersMainData.getUpGuideTypeNameDisplay());
                            }

                            //类型7达标后仍显示进度
                            if (MakersConfig.makersBean.getGuiderType() == 7) {
                                // Type 7 keeps the in-progress panel even at full progress, so
                                // this path keeps llDestEnd hidden for it.
                                llDestIng.setVisibility(View.VISIBLE);
                                llDestEnd.setVisibility(View.GONE);
                            }//开放升级时显示申请升级
                            else if ("1".equals(mMakersMainData.getIsOpenUpgrade())) {
                                // Swaps to the finished panel and labels its button from
                                // getIsApplyUpgrade; the tip text is built from
                                // tvDestPositionEnd's current text, so that view has to be filled
                                // first, as it is above.
                                llDestIng.setVisibility(View.GONE);
                                llDestEnd.setVisibility(View.VISIBLE);
                                progressbarMakersEnd.setProgressValue(100);
                                if ("1".equals(mMakersMainData.getIsApplyUpgrade())) {
                                    tvDestEndBtn.setText("已申请");
                                } else {
                                    tvDestEndBtn.setText("申请升级");
                                }

                                TextUtil.setText(tvHasCompleteEnd, "业绩已完成" + mMakersMainData.getMyAchievementValue());
                                tvMyDestEndTips.setText("业绩目标已完成，请升级成为" + tvDestPositionEnd.getText());
                            } else {
                                llDestIng.setVisibility(View.VISIBLE);
                                llDestEnd.setVisibility(View.GONE);
                            }

                        } else if (value < 0) {
                            // A negative ratio, e.g. from a negative achievement, shows 0 and
                            // keeps the in-progress panel.
                            progressbarMakers.setProgressValue(0);
                            llDestIng.setVisibility(View.VISIBLE);
                            llDestEnd.setVisibility(View.GONE);
                        } else {
                            progressbarMakers.setProgressValue((int) value);
                            llDestIng.setVisibility(View.VISIBLE);
                            llDestEnd.setVisibility(View.GONE);
                        }
                    } else {
                        // Tab 2 always uses the in-progress panel and writes "0" into
                        // tvCurrentPosition, so the two position labels mark the 0 end and the
                        // target end of the bar.
                        tvMyDestTips.setText("本月保级目标");
                        llDestIng.setVisibility(View.VISIBLE);
                        llDestEnd.setVisibility(View.GONE);
                        TextUtil.setText(tvCurrentPosition, "0");
                        //本月达标目标
                        //返回字符串为空时目标为0，显示100%
                        if (TextUtil.isEmpty(mMakersMainData.getMySaveTargetValueOriginal())) {
                            TextUtil.setText(tvDestPosition, "0");
                            progressbarMakers.setProgressValue(100);
                            TextUtil.setText(tvMyDest, "0");
                            TextUtil.setText(tvMyDestAlready, "已完成" + mMakersMainData.getMyThisMonthAchievement() + "  (100%)");
                        } else {
                            TextUtil.setText(tvDestPosition, mMakersMainData.getMySaveTargetValueOriginal());
                            //计算百分比
                            double value = 0;
                            // Example: a month achievement of "300" over a retention target of
                            // "1200" gives 25, so the bar shows 25 and the text ends in
                            // "(25.00%)".
                            value = Double.parseDouble(mMakersMainData.getMyThisMonthAchievement()) / Double.parseDouble(mMakersMainData.getMySaveTargetValueOriginal()) * 100;
                            if (value >= 100) {
                                progressbarMakers.setProgressValue(100);
                            } else if (value < 0) {
                                progressbarMakers.setProgressValue(0);
                                // Negative ratios are reset to 0 so the printed percentage matches
                                // the bar; values above 100 are capped only on the bar and printed
                                // as computed, e.g. "(150.00%)".
                                value = 0;
                            } else {
                                progressbarMakers.setProgressValue((int) value);
                            }
                            // String.format uses the default locale, so the decimal separator
                            // follows the device settings.
                            String endValue = String.format("%.2f", value);
                            //目标：
                            TextUtil.setText(tvMyDest, mMakersMainData.getMySaveTargetValueOriginal());
                            //已完成：*****
                            TextUtil.setText(tvMyDestAlready, "已完成" + mMakersMainData.getMyThisMonthAchievement() + "  (" + endValue + "%)");
                        }


                    }
                } else {
                    // Reached by types 1, 2, 3 and negative values; the tab is not consulted, so
                    // both tabs show the upgrade target here.
                    tvMyDestTips.setText("我的任务目标");
                    //类型7使用固定的职级名称
                    if (MakersConfig.makersBean.getGuiderType() == 7) {
                        if ("1".equals(mMakersMainData.getIsShenFuZhongCai())) {
                            TextUtil.setText(tvCurrentPosition, "省副总经理");
                            TextUtil.setText(tvCurrentPositionEnd, "省副总经理");
                            TextUtil.setText(tvDestPosition, "省副总裁");
                            TextUtil.setText(tvDestPositionEnd, "省副总裁");
                        } else {
                            TextUtil.setText(tvCurrentPosition, "省总监");
                            TextUtil.setText(tvCurrentPositionEnd, "省总监");
                            TextUtil.setText(tvDestPosition, "省副总经理");
                            TextUtil.setText(tvDestPositionEnd, "省副总经理");
                        }
                    } else {
                        TextUtil.setText(tvCurrentPosition, mMakersMainData.getNowGuideTypeName());
                        TextUtil.setText(tvCurrentPositionEnd, mMakersMainData.getNowGuideTypeName());
                        TextUtil.setText(tvDestPosition, mMakersMainData.getUpGuideTypeName());
                        TextUtil.setText(tvDestPositionEnd, mMakersMainData.getUpGuideTypeNameDisplay());
                    }


                    //目标：
                    TextUtil.setText(tvMyDest, mMakersMainData.getMyUpTargetValueOriginal());
                    //已完成：*****
                    TextUtil.setText(tvMyDestAlready, "业绩已完成" + mMakersMainData.getMyAchievementValue());
                    //计算百分比
                    //当前升级百分比
                    double value = 0;
                    // Same ratio and clamping as the types-above-3 branch.
                    value = Double.parseDouble(mMakersMainData.getMyAchievementValue()) / Double.parseDouble(mMakersMainData.getMyUpTargetValueOriginal()) * 100;
                    if (value >= 100) {
                        progressbarMakers.setProgressValue(100);
                        // Within this branch the condition holds only for type 3, so types 1 and 2
                        // keep getUpGuideTypeName at full progress.
                        if (MakersConfig.makersBean.getGuiderType() != 7 && MakersConfig.makersBean.getGuiderType() >= 3) {
                            TextUtil.setText(tvDestPosition, mMakersMainData.getUpGuideTypeNameDisplay());
                        }

                        //类型7达标后仍显示进度
                        if (MakersConfig.makersBean.getGuiderType() == 7) {
                            llDestIng.setVisibility(View.VISIBLE);
                            llDestEnd.setVisibility(View.GONE);
                        }//开放升级时显示申请升级
                        else if ("1".equals(mMakersMainData.getIsOpenUpgrade())) {
                            llDestIng.setVisibility(View.GONE);
                            llDestEnd.setVisibility(View.VISIBLE);
                            progressbarMakersEnd.setProgressValue(100);
                            if ("1".equals(mMakersMainData.getIsApplyUpgrade())) {
                                tvDestEndBtn.setText("已申请");
                            } else {
                                tvDestEndBtn.setText("申请升级");
                            }
                            TextUtil.setText(tvHasCompleteEnd, "业绩已完成" + mMakersMainData.getMyAchievementValue());
                            tvMyDestEndTips.setText("业绩目标已完成，请升级成为" + tvDestPositionEnd.getText());
                        } else {
                            llDestIng.setVisibility(View.VISIBLE);
                            llDestEnd.setVisibility(View.GONE);
                        }

                    } else if (value < 0) {
                        progressbarMakers.setProgressValue(0);
                        llDestIng.setVisibility(View.VISIBLE);
                        llDestEnd.setVisibility(View.GONE);
                    } else {
                        progressbarMakers.setProgressValue((int) value);
                        llDestIng.setVisibility(View.VISIBLE);
                        llDestEnd.setVisibility(View.GONE);
                    }

                }

            }
        } catch (Exception ex) {
            // Any exception leaves the text already written in place and resets both bars to 0.
            ex.printStackTrace();
            progressbarMakersTemp.setProgressValue(0);
            progressbarMakers.setProgressValue(0);
        }

    }

    /**
     * 申请礼品卡对话框
     */
    private void showCouponDialog() {
        // Built once with title, confirm text and two listeners; later calls show the same
        // instance again.
        if (mRequestCouponDialog == null) {
            // mContext must be an Activity or this cast throws.
            mRequestCouponDialog = new MakersNewCouponDialog((Activity) mContext);
            mRequestCouponDialog.setCustomTitle("是否向专属顾问申请券");
            mRequestCouponDialog.setConfirmText("确定");
            // The keep button only dismisses; confirm does not dismiss here but leaves that to
            // applyTransferCoupon's success callback, so the dialog stays open if the request
            // fails.
            mRequestCouponDialog.setKeepListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRequestCouponDialog.dismiss();
                }
            });
            mRequestCouponDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyTransferCoupon();
                }
            });
        }

        mRequestCouponDialog.show();
    }

    /**
     * 升级对话框
     */
    private void showUpgradeDialog() {
        // Same lazy build as the coupon dialog; confirm calls applyUpgrade, which dismisses on
        // success.
        if (mRequestUpgradeDialog == null) {
            mRequestUpgradeDialog = new MakersNewCouponDialog((Activity) mContext);
            mRequestUpgradeDialog.setCustomTitle("是否申请升级");
            mRequestUpgradeDialog.setConfirmText("确定");
            mRequestUpgradeDialog.setKeepListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRequestUpgradeDialog.dismiss();
                }
            });
            mRequestUpgradeDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyUpgrade();
                }
            });
        }

        mRequestUpgradeDialog.show();
    }

    /**
     * 申请券
     */
    public void applyTransferCoupon() {
        // The loading indicator is dismissed in both onResult and onError.
        showRequestLoading();
        GuiderApi.getInstance().applyTransferCoupon(MakersConfig.getGuiderId() + "", new RequestCallback(mContext, true, true) {

            @Override
            public void onResult(HttpResult response) throws Exception {
                try {
                    dismissRequestLoading();
                    // Checks isShowing so a dialog the user already closed is not dismissed again.
                    if (mRequestCouponDialog != null && mRequestCouponDialog.isShowing()) {
                        mRequestCouponDialog.dismiss();
                    }
                    // The response body is not read; any result reaching onResult counts as
                    // submitted.
                    showToast("申请已提交，请耐心等待");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(int errorCode) {
                dismissRequestLoading();
            }
        });
    }

    /**
     * 申请升级
     */
    public void applyUpgrade() {
        showRequestLoading();
        // Unlike the coupon request, the guider id is passed as getGuiderId returns it, without
        // string conversion.
        GuiderApi.getInstance().applyUpgrade(MakersConfig.getGuiderId(), new RequestCallback(mContext, true, true) {

            @Override
            public void onResult(HttpResult response) throws Exception {
                try {
                    dismissRequestLoading();
                    if (mRequestUpgradeDialog != null && mRequestUpgradeDialog.isShowing()) {
                        mRequestUpgradeDialog.dismiss();
                    }
                    showToast("申请已提交，请耐心等待");
                    // Reloads so the end button and the sl_dest_complete tap follow the server's
                    // updated getIsApplyUpgrade value.
                    loadData();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(int errorCode) {
                dismissRequestLoading();
            }
        });
    }
}
