/*
 * Lets the guider trade account balance for coupons in fixed steps. The balance arrives as a
 * string intent extra and is rounded down to whole steps to give the upper limit. The minus and
 * plus buttons move the chosen amount by one step between zero and that limit and show the coupon
 * count, which is five per step. Amount and limit live only in their text views and are parsed
 * back on every click. Exchange confirms in a dialog, sends amount and coupon count, and closes on
 * success.
 */
package app.makers.mine;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.custom.dialog.MakersNewCouponDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.RequestCallback;

public class ExchangeMoneyActivity extends DgBaseActivity {
    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_enable_exchange_num)
    TextView tvEnableExchangeNum;
    @Bind(R.id.tv_current_exchange_num)
    TextView tvCurrentExchangeNum;
    @Bind(R.id.tv_exchange_coupon)
    TextView tvExchangeCoupon;
    @Bind(R.id.tv_exchange)
    TextView tvExchange;
    private MakersNewCouponDialog mRequestDialog;
    private String mConsumeAmount = "";
    // balance step per exchange; each step is worth 5 in coupons
    private int fiveCouponMoney = 1992;
    /**
     * Checked before the confirm dialog opens; a tap it reports as fast is ignored.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_exchange_money;
    }

    @Override
    protected void onCreate() {
        initTitle();
        initView();
        // The exchange button stays off until the plus button raises the amount above zero.
        tvExchange.setEnabled(false);
        tvExchange.setClickable(false);
    }

    private void initView() {
        mConsumeAmount = getIntent().getStringExtra("consumeMoney");
        // This throws if the extra is missing or not a number, since parseDouble receives it
        // unchecked.
        double amount = Double.parseDouble(mConsumeAmount);
        // The cast applies before the multiply, so the result is truncated to whole steps: 5000 /
        // 1992 = 2.51, cast to 2, times 1992 gives 3984.
        int exchangeLimit = (int) (amount / fiveCouponMoney) * fiveCouponMoney;
        tvEnableExchangeNum.setText(exchangeLimit + "");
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
        toolbarTitle.setText("余额兑换");
    }

    @OnClick({R.id.iv_sub_num, R.id.iv_add_num, R.id.tv_exchange})
    public void onViewClicked(View view) {
        int inputMoney = Integer.parseInt(tvCurrentExchangeNum.getText().toString().trim());
        int consumeMoney = Integer.parseInt(tvEnableExchangeNum.getText().toString().trim());
        switch (view.getId()) {
            case R.id.iv_sub_num:
                // Below one step, for example 0, nothing can be taken away; otherwise 3984 drops
                // to 1992.
                if (inputMoney < fiveCouponMoney) {
                    showToast("不能再减少了哦");
                } else {
                    inputMoney = inputMoney - fiveCouponMoney;
                    if (inputMoney == 0) {
                        tvExchange.setEnabled(false);
                        tvExchange.setClickable(false);
                    }
                    // The cast binds to inputMoney, and then integer division counts steps: 1992 /
                    // 1992 * 5 = 5 coupons.
                    long exchangeCoupon = (long) inputMoney / fiveCouponMoney * 5;
                    tvExchangeCoupon.setText("" + exchangeCoupon);
                    tvCurrentExchangeNum.setText("" + inputMoney);
                }
                break;
            case R.id.iv_add_num:
                // With a limit of 3984, 1992 + 1992 is allowed but 3984 + 1992 is refused, and the
                // toast quotes the current amount as the maximum.
                if ((inputMoney + fiveCouponMoney) > consumeMoney) {
                    showToast("最高可兑换￥" + inputMoney + "，不能再增加了哦");
                } else {
                    inputMoney = inputMoney + fiveCouponMoney;
                    if(inputMoney>0){
                        tvExchange.setEnabled(true);
                        tvExchange.setClickable(true);
                    }
                    long exchangeCoupon = (long) inputMoney / fiveCouponMoney * 5;
                    tvExchangeCoupon.setText("" + exchangeCoupon);
                    tvCurrentExchangeNum.setText("" + inputMoney);
                }
                break;
            case R.id.tv_exchange:
                if (!fastClickAvoider.isFastClick()) {
                    showCouponDialog();
                }
                break;
        }
    }

    private void showCouponDialog() {
        // Listeners are set only on creation, but they read the text views when clicked, so later
        // amounts are still sent.
        if (mRequestDialog == null) {
            mRequestDialog = new MakersNewCouponDialog((Activity) mContext);
            mRequestDialog.setCustomTitle("是否确认兑换？");
            mRequestDialog.setConfirmText("确定");
            mRequestDialog.setKeepListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRequestDialog.dismiss();
                }
            });
            mRequestDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    balanceExchangeCoupon();
                    mRequestDialog.dismiss();
                }
            });
        }
        mRequestDialog.show();
    }

    private void balanceExchangeCoupon() {
        // Sends the amount as a long and the coupon count as an int, both parsed from the views as
        // they stand when confirm is pressed.
        GuiderApi.getInstance().balanceExchangeCoupon(MakersConfig.getGuiderId(), Long.parseLong(tvCurrentExchangeNum.getText().toString().trim()), Integer.parseInt(tvExchangeCoupon.getText().toString().trim()), new RequestCallback(this, true, true) {
            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onResult(HttpResult httpResponse) throws Exception {
                showToast("兑换成功");
                finishAnimation();
            }
        });
    }
}
