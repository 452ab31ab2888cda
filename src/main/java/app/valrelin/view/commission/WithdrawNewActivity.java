/*
 * Runs a commission-withdrawal screen. On create it fetches withdrawal info, splits the server's
 * method list into a bank-card bean and a WeChat bean, and showView draws the chosen account and
 * installs an amount watcher that enables submit only for an amount above zero and no larger than
 * the withdrawable commission. Each resume also refetches the guider's profile and bank address,
 * which feed the add-bank-card prompt and the province check made before a bank-card submit. The
 * account row leads to a method chooser or a binding flow, whose results come back through
 * onActivityResult and trigger a refetch. Submit goes to the WeChat or bank endpoint, and
 * mIsWithdrawing blocks repeat submits until a callback clears it.
 */
package app.valrelin.view.commission;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.model.javabean.achievement.PerformanceAndCommissionBean;
import app.valrelin.model.javabean.commission.WithdrawCommissionInfoBean;
import app.valrelin.model.javabean.commission.WithdrawMethodBean;
import app.valrelin.view.ValrelinBaseActivity;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.custom.dialog.MakersNewCouponDialog;
import app.makers.model.MakersBankInfo;
import app.makers.model.MakersBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.module.common.JsonParser;
import com.u1city.androidframe.common.preferences.PreferencesUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.RequestCallback;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Withdrawal screen: the user picks WeChat or a bank card, enters an amount no larger than the
 * withdrawable commission, and submits it. In mChosenMethod, 1 means WeChat and 2 means bank card,
 * which is the reverse of the server's getWithdrawMethod() codes.
 */
public class WithdrawNewActivity extends ValrelinBaseActivity {
    /**
     * Request codes passed to startActivityForResult, so onActivityResult can tell the method
     * chooser's result from the bank-binding page's result.
     */
    private static final int Request_Method = 1;
    private static final int Request_BindBank = 2;

    @Bind(R.id.toolbar_title)
    TextView        tvTtitle;
    @Bind(R.id.toolbar)
    Toolbar         toolbar;
    @Bind(R.id.cash_money_et)
    EditText        cashMoneyEt;
    @Bind(R.id.money_prompt_tv)
    TextView        moneyPromptTv;
    @Bind(R.id.submit_btn)
    Button          submitBtn;
    @Bind(R.id.main_llyt)
    LinearLayout    mainLlyt;
    @Bind(R.id.cash_money_llyt)
    LinearLayout    cashMoneyLlyt;
    @Bind(R.id.account_change_rlyt)
    RelativeLayout  accountChangeRlyt;
    @Bind(R.id.method_logo_iv)
    ImageView       methodLogoIv;
    @Bind(R.id.user_logo_iv)
    ImageView       userLogoIv;
    @Bind(R.id.user_nick_tv)
    TextView        userNickTv;
    @Bind(R.id.user_name_tv)
    TextView        userNameTv;
    @Bind(R.id.unbind_tv)
    TextView        unbindTv;
    @Bind(R.id.tips_tv)
    TextView        tipsTv;
    @Bind(R.id.wechat_hint_tv)
    TextView        wechatHintTv;
    @Bind(R.id.wechat_hint_arrow_iv)
    ImageView       wechatHintArrowIv;
    @Bind(R.id.toolbar_iv_left)
    ImageView       toolbarIvLeft;
    @Bind(R.id.ll_tips)
    LinearLayout llTips;
    @Bind(R.id.exchange_tv)
    TextView exchangeTv;


    /**
     * Last successfully parsed withdrawal info. It is null until the first fetch succeeds, and the
     * account-row click does nothing while it is null.
     */
    private WithdrawCommissionInfoBean mWithdrawBean;
    /**
     * Starts from the launching intent's "method" extra, then changes through showView's fallback,
     * the chooser result or a completed bank bind.
     */
    private int                        mChosenMethod;
    /**
     * Both method beans are reset and rebuilt on every successful fetch; null means the server did
     * not offer that method.
     */
    private WithdrawMethodBean         mWechatBean;
    private WithdrawMethodBean         mBankBean;
    private PerformanceAndCommissionBean mCommissionBean;

    /**
     * True from the moment a submit request is sent until one of its callbacks runs; the submit
     * case returns early while it is set.
     */
    private boolean mIsWithdrawing;
    private WithdrawWechatBindDialog mBindDialog;
    /**
     * Set when the user acts in the WeChat bind dialog; the next onResume clears it and refetches,
     * so a bind finished outside this screen shows up on return.
     */
    private boolean bindingWechat;
    /**
     * Preference key shared by every instance. An instance launched with bindSuccess sets it, and
     * the next instance without that extra that is created or resumed clears it and finishes.
     */
    private String key = "hadShowByH5";
    private boolean fromH5;
    private MakersBean mMakersBean;
    private MakersNewCouponDialog mAddBankCardDialog;
    private MakersBankInfo mMakersBankInfo;

    @Override
    protected void onDestroy() {
        // Views are unbound first; the bind dialog is then dismissed if it is still showing, so
        // its window does not outlive the activity.
        super.onDestroy();
        ButterKnife.unbind(this);
        if(mBindDialog != null) {
            if (mBindDialog.isShowing()) {
                mBindDialog.dismiss();
            }
            mBindDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only an instance not opened with bindSuccess reacts to the flag. Clearing the flag
        // before finish makes each bind close just one such instance.
        if(!fromH5 && PreferencesUtil.getBoolean(this,key,false)){
            PreferencesUtil.putBoolean(this,key, false);
            finish();
        } else {
            if(bindingWechat){
                bindingWechat = false;
                getWithdrawCommissionInfo();
            }
            // These two fetches run on every resume, so returning from the bank-card page
            // refreshes the add/change label and the province that the bank submit checks.
            getGuiderPrivateInfo();
            getMakerBankInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_withdraw_new, R.layout.base_toolbar_layout_color);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getWithdrawCommissionInfo();
        setImmersion();
        // Submit starts disabled; in the shown code only the amount watcher installed by showView
        // ever enables it.
        changeSubmitBtnAble(false);
    }

    /**
     * Keeps the enabled state, clickability and background in step, so a disabled button also
     * looks disabled.
     */
    public void changeSubmitBtnAble(boolean isAble){
        submitBtn.setEnabled(isAble);
        submitBtn.setClickable(isAble);
        if(isAble){
            submitBtn.setBackgroundResource(R.drawable.bg_makers_btn_tixian);
        }else {
            submitBtn.setBackgroundResource(R.drawable.bg_makers_btn_tixian_unable);
        }

    }

    @Override
    public void setImmersion() {
        super.setImmersion();
        getImmersion().setTitleBar(toolbar, false);
    }

    @Override
    public void initView() {
        super.initView();
        stopLoading();
        ButterKnife.bind(this);
        tvTtitle.setText("提现");
        toolbarIvLeft.setVisibility(View.VISIBLE);
        toolbarIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });
        // Limits the amount field to a number with at most two decimal places, checked on each
        // edit against the current text in dest.
        InputFilter[] filters = {
                new InputFilter() {

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        // Typing "." into an empty field inserts "0." instead, so the text still
                        // parses as a number.
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            // Measured from the dot inclusive, so a length of 3 means two decimals
                            // exist. For dest "12.34" the index is 2 and the substring is ".34". A
                            // new character at dstart 5 is rejected, while an insert at or before
                            // the dot is still allowed.
                            int decimalPartLength = dest.toString().substring(index).length();
                            if (decimalPartLength == 3 && dstart > index) {
                                return "";
                            }
                        }
                        // Returning null accepts the source text unchanged.
                        return null;
                    }
                }
        };
        cashMoneyEt.setFilters(filters);
    }

    @Override
    public void initData() {
        super.initData();
        // A value of 0 means the caller sent no method, so the screen toasts and closes.
        mChosenMethod = getIntent().getIntExtra("method", 0);
        if (mChosenMethod == 0) {
            showToast("数据错误");
            finishAnimation();
        } else {
            // Only the instance opened after an in-page bind arms the flag; any other instance
            // consumes it here on creation and finishes.
            fromH5 = getIntent().getBooleanExtra("bindSuccess", false);
            if (fromH5) {
                PreferencesUtil.putBoolean(this, key, true);
            } else {
                if (PreferencesUtil.getBoolean(this, key, false)) {
                    PreferencesUtil.putBoolean(this, key, false);
                    finish();
                }
            }
        }
    }

    /**
     * Withdrawable amount from the last successful fetch; the amount watcher and the all-money
     * fill both compare against or display it.
     */
    private double commission = 0;
    private double minAmount = 0;
    private double maxAmount = 0;
    /**
     * Always formats with two decimals, for example 100.5 becomes "100.50", for both the prompt
     * text and the all-money fill.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    private void showView() {
        mainLlyt.setVisibility(View.VISIBLE);
        // The tips block is hidden when the server sends no tip text.
        if(TextUtil.isEmpty(mWithdrawBean.getGuideFetchTipes())){
            llTips.setVisibility(View.GONE);
        }else {
            llTips.setVisibility(View.VISIBLE);
            TextUtil.setText(tipsTv,mWithdrawBean.getGuideFetchTipes());
        }

        // If the chosen method is not offered but the other one is, the screen switches to it. If
        // neither is offered, mChosenMethod is kept and showAccountView receives null and toasts.
        if (mChosenMethod == 1 && mWechatBean == null && mBankBean != null) {
            mChosenMethod = 2;
        } else if (mChosenMethod == 2 && mBankBean == null && mWechatBean != null) {
            mChosenMethod = 1;
        }
        if (mChosenMethod == 1) {
            showAccountView(mWechatBean);
        } else if (mChosenMethod == 2) {
            showAccountView(mBankBean);
        }

        cashMoneyLlyt.setVisibility(View.VISIBLE);
        String tips = "可提现金额:¥" + df.format(commission);
        TextUtil.setText(moneyPromptTv, tips);
        cashMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (!TextUtil.isEmpty(text)) {
                    // Drops one leading zero unless the text starts with "0.", so "05" becomes
                    // "5". The setText call fires this watcher again with the new text, and this
                    // pass also goes on with the stripped value.
                    if(text.length() > 1 && text.startsWith("0") && !text.startsWith("0.")){
                        text = text.substring(1);
                        cashMoneyEt.setText(text);
                        cashMoneyEt.setSelection(text.length());
                    }
                    // A lone decimal point, as left by deleting the zero of "0.", counts as 0.
                    double money = ".".equals(text) ? 0 : Double.parseDouble(text);
                    // With commission 100.00, "100.01" disables submit and shows the over-balance
                    // prompt in red. "0" or "0.00" gives 0, so the prompt stays normal but submit
                    // stays disabled.
                    if(money > commission){
                        changeSubmitBtnAble(false);
                        moneyPromptTv.setText("超出可提现余额");//金额不能超出余额
                        moneyPromptTv.setTextColor(Color.parseColor("#F03520"));
                    }else {
                        String tips = "可提现金额:¥" + df.format(commission);
                        TextUtil.setText(moneyPromptTv, tips);
                        moneyPromptTv.setTextColor(Color.parseColor("#999999"));
                        if(money > 0){
                            changeSubmitBtnAble(true);
                        }else {
                            changeSubmitBtnAble(false);
                        }
                    }
                } else {
                    changeSubmitBtnAble(false);
                    String tips = "可提现金额:¥" + df.format(commission);
                    TextUtil.setText(moneyPromptTv, tips);
                    moneyPromptTv.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
    }

    /**
     * Draws the account row for the method in mChosenMethod. An unbound account shows grey
     * placeholder text instead of the account details.
     */
    private void showAccountView(WithdrawMethodBean methodBean) {
        // Reached with null when neither method is offered; it only toasts and leaves the previous
        // row content in place.
        if (methodBean == null) {
            showToast("数据错误");
            return;
        }
        // The method logo follows mChosenMethod, not the bean, so callers must pass the bean that
        // matches the current choice.
        if (mChosenMethod == 1) {
            methodLogoIv.setImageResource(R.drawable.ic_pay_wechat);
        } else {
            methodLogoIv.setImageResource(R.drawable.ic_bank_card_yellow);
        }
        if (methodBean.getIsBind()) {
            // A bound account shows its logo, name and, when present, the card number; an unbound
            // one falls through to the grey placeholder.
            ImageLoaderManager.getInstance().displayImage(methodBean.getLogoUrl(), userLogoIv);
            userNickTv.setText(methodBean.getName());
            if(!TextUtil.isEmpty(methodBean.getBankCardNo())){
                // Full-width parentheses wrap the card number. It is set to empty when there is
                // none, so a previous method's number does not linger.
                userNameTv.setText("（"+methodBean.getBankCardNo()+"）");
            }else {
                userNameTv.setText("");
            }
            unbindTv.setText("");

            userNickTv.setTextColor(Color.parseColor("#333333"));
            userNameTv.setTextColor(Color.parseColor("#999999"));
        } else {
            userLogoIv.setImageResource(R.drawable.ic_empty_bank);
            userNickTv.setText("所属银行 开户支行");
            userNickTv.setTextColor(Color.parseColor("#DDDDDD"));
            userNameTv.setText("持卡人 ***************");
            userNameTv.setTextColor(Color.parseColor("#DDDDDD"));
            unbindTv.setText("");
        }
    }

    private void showWechatWithdrawHint(boolean isShow) {
        // A true argument always shows the hint and arrow. A false argument hides them only when
        // the hint is currently shown, so hiding an already hidden hint changes nothing.
        if (wechatHintTv.isShown() || isShow) {
            if (isShow) {
                wechatHintTv.setVisibility(View.VISIBLE);
                wechatHintArrowIv.setVisibility(View.VISIBLE);
            } else {
                wechatHintTv.setVisibility(View.GONE);
                wechatHintArrowIv.setVisibility(View.GONE);
            }
        }
    }

    private void showWechatBindDialog() {
        // Built once and reused. The bind URL is reapplied on every show from the current WeChat
        // bean, so a refetch that changed it is picked up.
        if (mBindDialog == null) {
            mBindDialog = new WithdrawWechatBindDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bindingWechat = true;
                }
            });
        }
        if(mWechatBean != null) {
            mBindDialog.setBindUrl(mWechatBean.getWechartAuthUrl());
        }
        mBindDialog.show();
    }

    private void showSucceedDialog(String title, String content) {
        WithdrawWechatSucceedDialog dialog = new WithdrawWechatSucceedDialog(this);
        dialog.setData(title, content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports RESULT_OK to the caller before closing, so the launching screen can tell
                // a withdrawal was submitted.
                setResult(RESULT_OK);
                finishAnimation();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.account_change_rlyt, R.id.all_money_prompt_tv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_change_rlyt:
                // Ignored until the withdrawal info has loaded. Tapping the row also hides the
                // one-time WeChat hint.
                if (mWithdrawBean != null) {
                    showWechatWithdrawHint(false);
                    // With both methods the chooser opens with the current choice. With only one
                    // method, the tap leads straight to that method's binding flow.
                    if (mBankBean != null && mWechatBean != null) {
                        Intent intent = new Intent(this, WithdrawMethodActivity.class);
                        intent.putExtra("method", mChosenMethod);
                        startActivityForResult(intent, Request_Method);
                    } else if (mWechatBean != null) {
                        showWechatBindDialog();
                    } else if (mBankBean != null) {
                        startActivityForResult(new Intent(this, BindBankCardActivity.class), Request_BindBank);
                    } else {
                        showToast("没有可用的提现方式");
                    }
                }
                break;
            case R.id.all_money_prompt_tv:
                // Fills in the full commission at two decimals; the watcher then validates it like
                // any typed amount.
                String all = df.format(commission);
                cashMoneyEt.setText(all);
                cashMoneyEt.setSelection(all.length());
                break;
            case R.id.submit_btn:
                // Blocks a second submit while a request is outstanding.
                if(mIsWithdrawing){
                    return;
                }
                if (mChosenMethod == 1) {
                    if (mWechatBean == null) {
                        showToast("微信信息错误");
                        return;
                    }
                    if (!mWechatBean.getIsBind()) {
                        showToast("未绑定微信");
                        return;
                    }
                } else if (mChosenMethod == 2) {
                    if (mBankBean == null) {
                        showToast("银行卡数据错误");
                        return;
                    }
                    if (!mBankBean.getIsBind()) {
                        showToast("未绑定银行卡");
                        return;
                    }
                    if(mMakersBankInfo==null){
                        showToast("银行卡数据错误");
                        return;
                    }
                    // A bank submit also needs a province on the bank address from
                    // getMakerBankInfo; without one it asks the user to complete the address
                    // instead of sending.
                    if(TextUtil.isEmpty(mMakersBankInfo.getBankProvince())){
                        showAddressDialog();
                        return;
                    }
                }
                // Only emptiness is checked here, because submit is enabled only after the watcher
                // has accepted the amount.
                String moneyStr = cashMoneyEt.getText().toString().trim();
                if (TextUtil.isEmpty(moneyStr)) {
                    showToast("请输入提现金额");
                    return;
                }
                // Set before the request is sent; each overridden callback of the two submit calls
                // clears it.
                mIsWithdrawing = true;
                if (mChosenMethod == 1) {
                    submitWechatWithdrawCommission(moneyStr);
                } else if (mChosenMethod == 2) {
                    submitWithdrawCommission(moneyStr);
                }
                break;
        }
    }

    private void getMakerBankInfo() {
        GuiderApi.getInstance().getBankAddress(new RequestCallback(this, true) {
            @Override
            public void onResult(HttpResult response) throws Exception {
                try {
                    // A parse failure is swallowed and keeps the previous mMakersBankInfo, which
                    // may still be null, so the bank submit then stops with a bank-data toast.
                    mMakersBankInfo = JsonUtil.getGson().fromJson(response.getResult(), MakersBankInfo.class);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser may return 0 for its method, which keeps the current choice; the info is
        // refetched either way so the row reflects the latest binding.
        if (requestCode == Request_Method && resultCode == RESULT_OK && data != null) {
            int chosenMethod = data.getIntExtra("method", 0);
            if (chosenMethod != 0) {
                this.mChosenMethod = chosenMethod;
            }
            getWithdrawCommissionInfo();
        } else if (requestCode == Request_BindBank && resultCode == RESULT_OK) {
            // After a successful bank bind the screen switches to the bank-card method and
            // refetches.
            mChosenMethod = 2;
            getWithdrawCommissionInfo();
        }
    }

    private void getWithdrawCommissionInfo() {
        GuiderApi.getInstance().getWithdrawCommissionInfo(MakersConfig.getGuiderId(), new RequestCallback(this, true) {
            @Override
            public void onResult(HttpResult response) throws Exception {
                JsonParser<WithdrawCommissionInfoBean> parser = new JsonParser<WithdrawCommissionInfoBean>();
                // On a failed response or an unparsable result, nothing changes and the screen
                // keeps what it showed.
                if (response.isSuccess()) {
                    mWithdrawBean = parser.parse(response.getResult(), WithdrawCommissionInfoBean.class);
                    if (mWithdrawBean != null) {
                        commission = mWithdrawBean.getEnableWithdrawCommission();
                        minAmount = mWithdrawBean.getMinWithdrawAmount();
                        maxAmount = mWithdrawBean.getMaxWithdrawAmount();
                        // Both beans are cleared before the scan, so a method the server no longer
                        // lists disappears instead of keeping stale data.
                        mBankBean = null;
                        mWechatBean = null;
                        List<WithdrawMethodBean> list = mWithdrawBean.getWithdrawMethodList();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                WithdrawMethodBean bean = list.get(i);
                                // Server code 1 is the bank card and code 2 is WeChat. A later
                                // entry with the same code replaces an earlier one.
                                if (bean.getWithdrawMethod() == 1) {
                                    mBankBean = bean;
                                } else if (bean.getWithdrawMethod() == 2) {
                                    mWechatBean = bean;
                                    // The key is per guider, so each guider sees the WeChat hint
                                    // at most once, and only while on the bank-card method.
                                    if (!PreferencesUtil.getBoolean(WithdrawNewActivity.this, MakersConfig.getGuiderId() + "_WithdrawWechat", false)) {
                                        // 首次出现微信提现方式时，若当前为银行卡方式则提示一次
                                        if (mChosenMethod == 2) {
                                            showWechatWithdrawHint(true);
                                        }
                                        PreferencesUtil.putBoolean(WithdrawNewActivity.this, MakersConfig.getGuiderId() + "_WithdrawWechat", true);
                                    }
                                }
                            }
                        }
                        // showView redraws after every successful fetch, including refetches after
                        // returning from the chooser or a bind.
                        showView();
                    }
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    private void submitWechatWithdrawCommission(String money) {
        GuiderApi.getInstance().submitWechatWithdrawCommission(MakersConfig.getGuiderId(), money, new RequestCallback(this, true) {
            @Override
            public void onResult(HttpResult response) throws Exception {
                // Cleared before checking success; a non-success response closes nothing and shows
                // nothing here.
                mIsWithdrawing = false;
                if (response.isSuccess()) {
                    // The success dialog's title and body come from the response's submitTips and
                    // commissionEnterTips fields.
                    String title = response.getString("submitTips");
                    String content = response.getString("commissionEnterTips");
                    showSucceedDialog(title,content);
                }
            }

            @Override
            public void onError(int errorCode) {
                mIsWithdrawing = false;
            }
        });
    }

    /**
     * Built once when the activity is constructed and reused by every bank-card submit, so its
     * settings carry over between sends.
     */
    RequestCallback standardCallback = new RequestCallback(this) {

        @Override
        public void onResult(HttpResult response) throws Exception {
            // Any result clears the in-flight flag. Success shows the confirmation dialog, and
            // otherwise the server's message is shown as a toast.
            mIsWithdrawing = false;
            if (response.isSuccess()){
                showSucceedDialog("提现申请已提交", response.getMessage());
            } else {
                ToastUtil.show(WithdrawNewActivity.this, response.getMessage());
            }
        }

        @Override
        public void onFailure(HttpResult response) {
            mIsWithdrawing = false;
            super.onFailure(response);
            ToastUtil.show(WithdrawNewActivity.this, response.getMessage());
        }

        @Override
        public void onError(int errorCode) {
            mIsWithdrawing = false;
        }
    };

    private void submitWithdrawCommission(String money) {
        // Options on the shared callback are set again before each send, and the submit button's
        // view is handed to it.
        standardCallback.setShowLoading(false);
        standardCallback.setClickView(findViewById(R.id.submit_btn));

        GuiderApi.getInstance()
                .submitWithdrawCommission(MakersConfig.getGuiderId() + "", money, standardCallback);
    }

    public void getGuiderPrivateInfo() {
        GuiderApi.getInstance().getGuiderPrivateInfo(MakersConfig.getGuiderId() + "", new RequestCallback(this, true, true) {
            @Override
            public void onResult(HttpResult response) throws Exception {
                try {
                    MakersBean bean = JsonUtil.getGson().fromJson(response.getResult(), MakersBean.class);
                    mMakersBean = bean;
                    // "0" means no bank card is bound, which shows the add-card dialog and labels
                    // the action "add". Any other value labels it "change". Any exception,
                    // including one from a null bean, is printed and ignored.
                    if ("0".equals(bean.getIsBingBank())) {
                        showAddBankCardDialog();
                        exchangeTv.setText("添加银行卡");
                    }else {
                        exchangeTv.setText("更换银行卡");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    private void showAddBankCardDialog() {
        // Built once: the title comes from the profile loaded when the dialog was first shown, and
        // later shows reuse that title. Since the profile is refetched on each resume, an unbound
        // guider sees this dialog on every resume.
        if (mAddBankCardDialog == null) {
            mAddBankCardDialog = new MakersNewCouponDialog(this);
            mAddBankCardDialog.setCustomTitle(mMakersBean.getBankTips());
            mAddBankCardDialog.setConfirmText("马上去添加");
            mAddBankCardDialog.setKeepListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAddBankCardDialog.dismiss();
                }
            });
            mAddBankCardDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WithdrawNewActivity.this, BindBankCardActivity.class);
                    // The bind page returns under Request_BindBank, so a successful bind switches
                    // the screen to the bank method and refetches.
                    startActivityForResult(intent, Request_BindBank);
                    mAddBankCardDialog.dismiss();
                }
            });
        }
        mAddBankCardDialog.show();
    }

    private void showAddressDialog(){
        // A new dialog is built on each call. Its confirm button opens the same bank-binding page,
        // whose result is handled like any other bank bind.
        final MakersNewCouponDialog dialog = new MakersNewCouponDialog(this);
        dialog.setCustomTitle("创客开户所在地为空，请选择！");
        dialog.setConfirmText("马上去添加");
        dialog.setKeepListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                Intent intent = new Intent(WithdrawNewActivity.this, BindBankCardActivity.class);
                startActivityForResult(intent, Request_BindBank);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
