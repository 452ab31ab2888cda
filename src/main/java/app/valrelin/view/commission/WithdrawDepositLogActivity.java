/*
 * Lists the guider's withdrawal records in a pull-to-refresh list, under a header that shows the
 * total amount withdrawn. initView wires the title, adapter, empty view and header. onDataPrepare
 * then runs for each page load and requests records by page size and index. The callback parses
 * recordList and passes it, the total and the saved refresh flag to executeOnLoadDataSuccess.
 * onGetView renders each record: account type "1" shows a nickname and order number, other types
 * show the bank name, card tail and real name, and every row gets a status icon and colours.
 */
package app.valrelin.view.commission;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.model.javabean.commission.WithdrawDepositLogBean;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.u1city.androidframe.common.ViewHolderUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.JsonListParser;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WithdrawDepositLogActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener {

    private final static String TAG = "WithdrawDepositLogActivity";
    private LayoutInflater inflater;
    /**
     * Saved in onDataPrepare so the asynchronous callback can tell the base class whether this
     * load was a pull-down refresh. Each request overwrites it.
     */
    private boolean isDrawDown;
    private TextView cumulativeWithdrawTv;
    private View headerView;
    /**
     * Any status other than these two codes is shown as failed.
     */
    private static final int WITHDRAWSTATUS_PROCESSING = 1;//审核中
    private static final int WITHDRAWSTATUS_SUCCESS = 2;//成功


    @Bind(R.id.toolbar_title)
    TextView tvTtitle;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_withdrawdeposit, R.layout.base_toolbar_layout_color);
        // FLAG_SECURE also keeps the window's contents out of recent-app thumbnails and non-secure
        // displays.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);  //禁止截屏

    }

    @Override
    public void initView() {
        super.initView();
        // Bound before initTitle, which reads the toolbar field.
        ButterKnife.bind(this);
        initTitle();
        inflater = LayoutInflater.from(this);
        initAdapter();
        initNoneDataView();
        // The header is added as a non-selectable row, and the result callback makes it visible
        // when data arrives.
        initHeadView();
        setFooterViewBgColor(R.color.background_color);
    }

    private void initHeadView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.item_withdraw_deposit_head, null);
        cumulativeWithdrawTv = (TextView) headerView.findViewById(R.id.tv_cumulativeWithdraw);
        ((PullToRefreshListView) findViewById(R.id.list_view)).getListView().addHeaderView(headerView, null, false);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        // The page size and page index come from the base class's paging state.
        GuiderApi.getInstance().getWithdrawRecordList(MakersConfig.getGuiderId(), getPageSize(), getIndexPage(), mStandardCallback);
    }

    private void initTitle() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("");
        findViewById(R.id.toolbar_iv_left).setVisibility(View.VISIBLE);
        findViewById(R.id.toolbar_iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });

        // Pads the toolbar under the status bar and keeps light status-bar text.
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(false,0.2f).init();
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        // The row reads its record from getModels by position. convertView is reused, and
        // ViewHolderUtil looks up the child views inside it.
        WithdrawDepositLogBean withdrawDepositLogBean = (WithdrawDepositLogBean) getModels().get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_withdraw_deposit, null);
        }
        TextView withDrawMoneyTv = (TextView) ViewHolderUtil.get(convertView, R.id.item_withdraw_deposit_money_tv);
        TextView withDrawTimeTv = (TextView) ViewHolderUtil.get(convertView, R.id.item_withdraw_deposit_time_tv);
        TextView countTypeTv = (TextView) ViewHolderUtil.get(convertView, R.id.item_withdraw_deposit_success_tv);
        TextView withDrawReasonTv = (TextView) ViewHolderUtil.get(convertView, R.id.item_withdraw_deposit_reason_tv);
        ImageView logStatusIv = (ImageView) ViewHolderUtil.get(convertView, R.id.item_withdraw_deposit_log_iv);//绘制日志对应的icon
        TextView logStatusTv = (TextView) ViewHolderUtil.get(convertView, R.id.item_withdraw_deposit_log_tv);//绘制日志对应的状态
        TextView accountTypeTv = (TextView) ViewHolderUtil.get(convertView, R.id.item_withdraw_weixin_name);//account

        withDrawMoneyTv.setText("" + withdrawDepositLogBean.getWithDrawMoney());
        if (!TextUtil.isEmpty(withdrawDepositLogBean.getWithDrawTime())) {
            TextUtil.setText(withDrawTimeTv, getDate(withdrawDepositLogBean.getWithDrawTime()));
        } else {
            withDrawTimeTv.setText("");
        }
        // getAccountType must not return null here, or equals throws NullPointerException.
        if (withdrawDepositLogBean.getAccountType().equals("1")) {
            accountTypeTv.setVisibility(View.VISIBLE);
            accountTypeTv.setText("" + withdrawDepositLogBean.getNick());
            if (!TextUtil.isEmpty(withdrawDepositLogBean.getOrderNo())) {
                countTypeTv.setText("" + withdrawDepositLogBean.getOrderNo());
                countTypeTv.setVisibility(TextView.VISIBLE);
            } else {
                countTypeTv.setText("");
                countTypeTv.setVisibility(TextView.GONE);
            }
        } else {
            accountTypeTv.setVisibility(View.GONE);
            String textString = "";
            // 显示银行名称
            textString += "" + withdrawDepositLogBean.getBankName() + " ";


            String bankCardNo = withdrawDepositLogBean.getBankCardNo();
            // The length is checked before spaces are removed. For example, a 19-character number
            // written in four groups of four has 16 digits once the spaces are stripped, and only
            // its last 4 digits are shown. A number shorter than 16 characters is shown whole.
            if (!TextUtil.isEmpty(bankCardNo) && bankCardNo.length() >= 16) {
                bankCardNo = bankCardNo.replace(" ", "");
                textString += "" + bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length()) + " ";
            } else {
                textString += "" + bankCardNo + " ";
            }
            countTypeTv.setText(textString + withdrawDepositLogBean.getBankRealName());
            countTypeTv.setVisibility(TextView.VISIBLE);
        }
        //绘制日志对应状态
        int withDrawStatus = withdrawDepositLogBean.getWithDrawStatus();
        // Status 2 gets the success icon and green style, status 1 gets the audit icon and orange
        // style, and every other value gets the fail icon and main colour.
        if (withDrawStatus == WITHDRAWSTATUS_SUCCESS) {
            logStatusIv.setImageResource(R.drawable.ic_success);
            logStatusTv.setText("");
            logStatusTv.setTextColor(getResources().getColor(R.color.green));
            logStatusTv.setBackgroundResource(R.drawable.bg_makers_tixian_success);
        } else if (withDrawStatus == WITHDRAWSTATUS_PROCESSING) {
            logStatusIv.setImageResource(R.drawable.ic_audit);
            logStatusTv.setText("");
            logStatusTv.setTextColor(getResources().getColor(R.color.orange));
            logStatusTv.setBackgroundResource(R.drawable.bg_makers_tixian_ing);
        } else {
            logStatusIv.setImageResource(R.drawable.ic_fail);
            logStatusTv.setText("");
            logStatusTv.setTextColor(getResources().getColor(R.color.main_color));
            logStatusTv.setBackgroundResource(R.drawable.bg_makers_tixian_fail);
        }

        TextUtil.setText(withDrawReasonTv, withdrawDepositLogBean.getWithDrawTips());
        return convertView;
    }

    /**
     * Expects a "yyyy-MM-dd HH:mm:ss" string. A time from today keeps only hour and minute
     * (characters 11 to 15). A time from another day this year keeps month through minute
     * (characters 5 to 15). A time from another year drops the last three characters, which are
     * the seconds. An input shorter than 16 characters is returned unchanged.
     */
    public String getDate(String oldTime) {
        String newTime = oldTime;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (newTime.length() >= 16) {
            // Today's date and year are taken from the same pattern, so they compare character for
            // character with the input's first 10 and first 4 characters.
            String today = sdf.format(new Date()).substring(0, 10);
            String date = oldTime.substring(0, 10);
            String nowYear = sdf.format(new Date()).substring(0, 4);
            String createdYear = date.substring(0, 4);
            if (nowYear.equals(createdYear)) {
                if (today.equals(date)) {
                    newTime = newTime.substring(11, 16);
                } else {
                    newTime = newTime.substring(5, 16);
                }
            } else {
                newTime = newTime.substring(0, newTime.length() - 3);
            }
        }
        return newTime;
    }

    private void initNoneDataView() {
        ((ImageView) findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) findViewById(R.id.empty_view_tv)).setText("暂无提现记录");
    }

    RequestCallback mStandardCallback = new RequestCallback(this, false, false) {

        @Override
        public void onError(int statusCode) {
            // Only status code 2 shows a failure toast. Other codes fail without a message.
            if (statusCode == 2) {
                ToastUtil.showRequestFailed(WithdrawDepositLogActivity.this);
            }
        }

        @Override
        public void onResult(HttpResult result) throws Exception {
            JsonListParser<WithdrawDepositLogBean> parser = new JsonListParser<>();
            // A non-success result is ignored here, so the list and the header stay as they were.
            if (result.isSuccess()) {
                headerView.setVisibility(View.VISIBLE);
                List<WithdrawDepositLogBean> records = parser.parseList(result.getString("recordList"), WithdrawDepositLogBean.class);
                TextUtil.setText(cumulativeWithdrawTv, result.getString("totalWithDrawMoeny"));
                executeOnLoadDataSuccess(records, result.getTotal(), isDrawDown);
            }
        }

        @Override
        public void onFailure(HttpResult result) {
            // An empty result finishes the load with a null list and a total of 0, so the base
            // class can end paging with no rows.
            if (result.isEmptyResult()) {
                executeOnLoadDataSuccess(null, 0, isDrawDown);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        GuiderApi.getInstance().registerListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_iv_left:
                finishAnimation();
                break;
            default:
                break;
        }
    }
}
