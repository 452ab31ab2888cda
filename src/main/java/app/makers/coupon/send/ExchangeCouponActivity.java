/*
 * Lets the user exchange coupons for money in steps of five. onCreate disables the exchange button
 * and requests the account, whose available count is written to a text view and whose price is
 * kept in a field. The plus and minus taps read the current and available counts back from their
 * text views, move the current count by five within those bounds, recompute the money text and
 * toggle the exchange button. Exchanging goes through a confirmation dialog, whose confirm button
 * posts the count and money text shown at that moment and closes the screen on success.
 */
package app.makers.coupon.send;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.valrelin.center.AppNavigator;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.custom.dialog.MakersNewCouponDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

public class ExchangeCouponActivity extends DgBaseActivity {

    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_enable_exchange_num)
    TextView tvEnableExchangeNum;
    @Bind(R.id.iv_sub_num)
    ImageView ivSubNum;
    @Bind(R.id.tv_current_exchange_num)
    TextView tvCurrentExchangeNum;
    @Bind(R.id.iv_add_num)
    ImageView ivAddNum;
    @Bind(R.id.tv_exchange_money)
    TextView tvExchangeMoney;
    @Bind(R.id.tv_exchange)
    TextView tvExchange;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    private MakersNewCouponDialog mRequestDialog;

    /**
     * Both stay 0 until the account request succeeds, so money computed before that is 0.
     */
    private int mExchangeCount = 0;
    private int mExchangePrice = 0;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_exchange_coupon;
    }

    @Override
    protected void onCreate() {
        initTitle();
        // The button stays off until a plus tap makes the current count positive.
        tvExchange.setEnabled(false);
        tvExchange.setClickable(false);
        getCouponExchangeAccountDetail();
    }

    private void getCouponExchangeAccountDetail() {
        GuiderApi.getInstance().getCouponExchangeAccountDetail(MakersConfig.getGuiderId(), new RequestCallback(this, true, true) {

            @Override
            public void onResult(HttpResult result) throws Exception {
                try {
                    // If couponNum parses but price throws, the count is already stored while the
                    // price keeps its old value; the catch then disables the button.
                    mExchangeCount = result.getInt("couponNum");
                    mExchangePrice = result.getInt("price");
                    // This text, not mExchangeCount, is what onViewClicked parses as the upper
                    // bound for plus taps.
                    TextUtil.setText(tvEnableExchangeNum, "" + mExchangeCount);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("后台数据异常");
                    tvExchange.setEnabled(false);
                    tvExchange.setClickable(false);
                }
            }

            @Override
            public void onError(int errorCode) {
                tvExchange.setEnabled(false);
                tvExchange.setClickable(false);
            }
        });
    }


    private void initTitle() {
        getImmersion().setTitleBar(toolbar, false);
        toolbarTitle.setText("提货券兑换");
        toolbarIvLeft.setVisibility(View.VISIBLE);
        toolbarIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        toolbarRightTv.setText("兑换明细");
        toolbarRightTv.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_sub_num, R.id.iv_add_num, R.id.tv_exchange, R.id.toolbar_right_layout})
    public void onViewClicked(View view) {
        long exchangePrice;
        // Counts are parsed from the text views on every click, so a non-numeric text in either
        // view throws NumberFormatException before any case runs.
        int currentExchangeCount = Integer.parseInt(tvCurrentExchangeNum.getText().toString().trim());
        int enableExchangeCount = Integer.parseInt(tvEnableExchangeNum.getText().toString().trim());
        switch (view.getId()) {
            case R.id.iv_sub_num:
                // With current 3 nothing changes and a toast appears; with 5 the count drops to 0
                // and the button is disabled.
                if (currentExchangeCount < 5) {
                    showToast("不能再减少了哦");
                    break;
                }
                currentExchangeCount -= 5;
                if (currentExchangeCount == 0) {
                    tvExchange.setEnabled(false);
                    tvExchange.setClickable(false);
                }
                // Integer math widened to long: current 10 and price 3 give 4 * (10 / 5) * 3 = 24.
                exchangePrice = 4 * (currentExchangeCount / 5) * (mExchangePrice);
                tvExchangeMoney.setText(exchangePrice + "");
                tvCurrentExchangeNum.setText(currentExchangeCount + "");
                break;
            case R.id.iv_add_num:
                // With available 12 and current 10, 15 exceeds 12, so the tap is refused; the
                // toast shows the current count, not the available one.
                if (currentExchangeCount + 5 > enableExchangeCount) {
                    showToast("最高可兑换" + currentExchangeCount + "张，不能再增加了哦");
                    break;
                }
                currentExchangeCount += 5;
                if (currentExchangeCount > 0) {
                    tvExchange.setEnabled(true);
                    tvExchange.setClickable(true);
                }
                exchangePrice = 4 * (currentExchangeCount / 5) * (mExchangePrice);
                tvExchangeMoney.setText(exchangePrice + "");
                tvCurrentExchangeNum.setText(currentExchangeCount + "");
                break;
            case R.id.tv_exchange:
                // The time-based avoider adds a second guard against repeated taps on top of the
                // binder's debounce.
                if (!fastClickAvoider.isFastClick()) {
                    showCouponDialog();
                }
                break;
            case R.id.toolbar_right_layout:
                if (!fastClickAvoider.isFastClick()) {
                    AppNavigator.openExchangeCouponDetails(this);
                }
                break;
            default:
                break;
        }
    }

    private void showCouponDialog() {
        // The dialog and its listeners are built once and reused; later calls only show it again.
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
                    // The dialog is not dismissed here; a successful request finishes the activity
                    // instead.
                    couponExchangeAccount();
                }
            });
        }
        mRequestDialog.show();
    }

    private void couponExchangeAccount() {
        // Count and money are taken from the text views at confirmation, so they match what the
        // user last saw.
        GuiderApi.getInstance().couponExchangeAccount(MakersConfig.getGuiderId(), Integer.parseInt(tvCurrentExchangeNum.getText().toString().trim()), tvExchangeMoney.getText().toString().trim(), new RequestCallback(this, true, true) {

            @Override
            public void onResult(HttpResult result) throws Exception {
                showToast("兑换成功");
                finishAnimation();
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * Declared after the methods but initialised at construction, so it is ready before onCreate
     * runs.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

}
