/*
 * Shows the guider's consumption balance. Each resume fetches the guider's private info, stores
 * easyAgentBalance in mEasyAgentAccount and displays it with a ￥ prefix. The exchange button opens
 * the exchange screen with the stored balance and substitutes "0" when that balance is empty. The
 * details button opens the exchange record list.
 */
package app.makers.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.valrelin.center.AppNavigator;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakersBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.RequestCallback;

public class MyConsumeActivity extends DgBaseActivity {
    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_consume_money)
    TextView tvConsumeMoney;

    /**
     * Holds the last fetched balance, which onViewClicked reads. It is null until a fetch
     * succeeds.
     */
    private String mEasyAgentAccount;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_consume;
    }

    @Override
    protected void onCreate() {
        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData(){
        GuiderApi.getInstance().getGuiderPrivateInfo(""+ MakersConfig.getGuiderId(), new RequestCallback(mContext,true,true) {
            @Override
            public void onResult(HttpResult response) throws Exception {
                try {
                    MakersBean bean = JsonUtil.getGson().fromJson(response.getData(),MakersBean.class);
                    mEasyAgentAccount = bean.getEasyAgentBalance();
                    // A null balance appears as "￥null", because string concatenation turns null
                    // into that text.
                    TextUtil.setText(tvConsumeMoney,"￥" + bean.getEasyAgentBalance());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Errors are ignored, which leaves the stored balance and the displayed text
            // unchanged.
            @Override
            public void onError(int statusCode) {

            }
        });
    }

    private void initTitle() {
        getImmersion().setTitleBar(toolbar, false);
        toolbarTitle.setText("消费账户");
        toolbarIvLeft.setVisibility(View.VISIBLE);
        toolbarIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
    }

    @OnClick({R.id.tv_exchange, R.id.tv_exchange_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange:
                // An empty balance becomes "0", and the substitute stays in the field until the
                // next successful fetch replaces it.
                if (TextUtil.isEmpty(mEasyAgentAccount)){
                    mEasyAgentAccount = "0";
                }
                AppNavigator.openExchangeMoney(mContext, mEasyAgentAccount);
                break;
            case R.id.tv_exchange_details:
                AppNavigator.openExchangeMoneyDetails(mContext);
                break;
            default:
                break;
        }
    }
}
