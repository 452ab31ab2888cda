/*
 * Shows the guider's withdrawal account. At creation it displays the balance passed in the "money"
 * extra. On every resume it fetches the guider's private info and replaces the balance, frozen
 * amount, total withdrawn and tips text. The same fetch enables or disables the go-withdraw button
 * according to the isEnable flag. Clicks open either the withdrawal log or the new-withdrawal
 * screen, filtered by a FastClickAvoider on top of the binder's debouncing. onCreate() uses the
 * bound views, so binding must already have happened when it runs.
 */
package app.makers.mine;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.valrelin.view.commission.WithdrawDepositLogActivity;
import app.valrelin.view.commission.WithdrawNewActivity;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakersBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.RequestCallback;

public class MyAccountActivity extends DgBaseActivity {

    /**
     * A second click filter kept across clicks and applied in onViewClicked, in addition to
     * ButterKnife's debouncing.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    
    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_my_account)
    TextView tvMyAccount;
    @Bind(R.id.tv_go_tixian)
    TextView tvGoTixian;
    @Bind(R.id.tv_tixian_tips)
    TextView tvTixianTips;
    @Bind(R.id.tv_tixian_ing)
    TextView tvTixianIng;
    @Bind(R.id.tv_tixian_haved)
    TextView tvTixianHaved;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void onCreate() {
        // A missing extra yields null, and string concatenation then shows "￥null" until the fetch
        // overwrites the text.
        String money = getIntent().getStringExtra("money");
        tvMyAccount.setText("￥"+money);
        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means the amounts and button state update after returning
        // from the withdrawal screens.
        getGuiderPrivateInfo();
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
        toolbarTitle.setText("提现账户");
    }

    @OnClick({R.id.tv_tixian_detail, R.id.tv_go_tixian})
    public void onViewClicked(View view) {
        // A click judged too fast after the previous one is dropped entirely.
        if (fastClickAvoider.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_tixian_detail:
                startActivity(new Intent(this, WithdrawDepositLogActivity.class), false);
                break;
            case R.id.tv_go_tixian:
                Intent intent = new Intent(this, WithdrawNewActivity.class);
                intent.putExtra("method", 2);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void getGuiderPrivateInfo(){
        // The guider id is turned into a String by concatenation with an empty string.
        GuiderApi.getInstance().getGuiderPrivateInfo(""+ MakersConfig.getGuiderId(), new RequestCallback(mContext, true, true) {

            @Override
            public void onResult(HttpResult response) throws Exception {
                try {
                    MakersBean bean = JsonUtil.getGson().fromJson(response.getData(), MakersBean.class);
                    // Only the exact string "1" enables withdrawal. Null or any other value
                    // disables the button and shows the server's tip text in its place.
                    if ("1".equals(bean.getIsEnable())) {
                        TextUtil.setText(tvGoTixian, "前往提现");
                        tvGoTixian.setBackgroundResource(R.drawable.bg_makers_btn_tixian);
                        tvGoTixian.setEnabled(true);
                        tvGoTixian.setClickable(true);
                    } else {
                        TextUtil.setText(tvGoTixian, bean.getIsEnableTips());
                        tvGoTixian.setBackgroundResource(R.drawable.bg_makers_btn_tixian_unable);
                        tvGoTixian.setEnabled(false);
                        tvGoTixian.setClickable(false);
                    }
                    TextUtil.setText(tvTixianTips, bean.getBusinessWithdrawCommissionTips());
                    // Unlike the initial text set in onCreate, the fetched balance is shown
                    // without the ￥ prefix.
                    TextUtil.setText(tvMyAccount, bean.getEnableWithdrawCommission());
                    TextUtil.setText(tvTixianIng, bean.getFrozenWithdrawCommission());
                    TextUtil.setText(tvTixianHaved, bean.getTotalWithdrawCommission());
                }catch (Exception e){
                    // A parse failure leaves every view with its previous text and the button in
                    // its previous state.
                    e.printStackTrace();
                }
            }
            // HTTP errors are ignored, so the screen keeps whatever it showed before.
            @Override
            public void onError(int statusCode) {
            }
        });
    }
}
