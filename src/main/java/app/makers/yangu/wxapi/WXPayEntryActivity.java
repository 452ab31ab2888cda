/*
 * Receives the result of a WeChat Pay request and hands it back to the app. initView creates the
 * WeChat API handle and passes the launching intent to it. onNewIntent does the same for intents
 * that reach the already-open activity. The handle then calls onResp, which maps the pay result to
 * -2, -1 or 0, shows a toast for cancel or failure, and passes the code to the callback held by
 * PayCallbackHolder. The activity then closes. onNewIntent relies on initView having set m_WXApi
 * first.
 */
package app.makers.yangu.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import app.valrelin.core.AppBootstrap;
import app.valrelin.sdk.pay.IPayCallBack;
import app.valrelin.sdk.pay.PayCallbackHolder;
import app.valrelin.view.ValrelinBaseActivity;
import app.makers.yangu.R;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.u1city.androidframe.common.toast.ToastUtil;

import org.apache.commons.lang.StringUtils;

public class WXPayEntryActivity extends ValrelinBaseActivity implements IWXAPIEventHandler{
	
	private IWXAPI m_WXApi;
    private Context context;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.activity_wxpay_entry, R.layout.title_default);
	}
	@Override
    public void initView(){
        context=this;
    	m_WXApi = WXAPIFactory.createWXAPI(this, AppBootstrap.WECHAT_APP_ID);
    	m_WXApi.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return this newest intent rather than the one that first
		// launched the activity.
		setIntent(intent);
		m_WXApi.handleIntent(intent, this);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.wxpay_entry, menu);
		return true;
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses other than pay results are ignored and leave the activity open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int code=-2;//-2 取消 -1 错误  0 成功
	        if(resp.errCode==BaseResp.ErrCode.ERR_USER_CANCEL){
	        	ToastUtil.showToast(context,"您取消了支付");
	        }else {
                // The code starts at 0 for every non-cancel result. The next check lowers it to -1
                // for errors. For example, errCode -1 first sets 0 here and then -1 below, while
                // ERR_OK keeps 0 and cancel keeps -2.
                code=0;
            }
	        if(resp.errCode!=BaseResp.ErrCode.ERR_OK&&resp.errCode!=BaseResp.ErrCode.ERR_USER_CANCEL){
	        	String errorTips="未返回具体原因";
	        	// An empty or null errStr falls back to the fixed "no reason given" text.
	        	if(!StringUtils.isEmpty(resp.errStr)){
	        		errorTips=resp.errStr;
	        	}
	        	ToastUtil.showToast(context,"支付失败:" + errorTips);
                code=-1;
	        }

            // When no callback is registered, the result is only shown as a toast and nothing else
            // is told.
            IPayCallBack payCallBack=PayCallbackHolder.getPayCallBack();
            if(payCallBack!=null){
                payCallBack.payCallBack(code);
            }
            // This runs for every pay response, whatever the code, so each payment result closes
            // the activity.
            finishAnimation();
		}
	}
	
}
