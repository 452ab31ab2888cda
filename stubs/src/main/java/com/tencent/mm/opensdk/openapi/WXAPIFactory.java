// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.WXAPIFactory): no WeChat app; a response
// is put into an entry activity's intent by WXAPIFactory.responseIntent and read back by handleIntent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXAPIFactory {
    private static final String TYPE = "stub_wx_type";
    private static final String ERR_CODE = "stub_wx_errCode";
    private static final String ERR_STR = "stub_wx_errStr";
    private static final String CODE = "stub_wx_code";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(TYPE)) {
                    return false;
                }
                final int type = intent.getIntExtra(TYPE, 0);
                BaseResp resp;
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(CODE);
                    resp = auth;
                } else {
                    resp = new BaseResp() {
                        @Override
                        public int getType() {
                            return type;
                        }
                    };
                }
                resp.errCode = intent.getIntExtra(ERR_CODE, 0);
                resp.errStr = intent.getStringExtra(ERR_STR);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /**
     * Stand-in entry point: the intent with which WeChat would open an entry activity (e.g. WXEntryActivity,
     * WXPayEntryActivity) to answer a request: type is a ConstantsAPI command (COMMAND_SENDAUTH,
     * COMMAND_PAY_BY_WX), errCode a BaseResp.ErrCode; openId names the WeChat account that answers a sign-in:
     * the SendAuth answer carries the code "wx-" + openId, which the stand-in server's WeChat API resolves.
     */
    public static Intent responseIntent(Context context, Class<?> entryActivity, int type, int errCode,
                                        String errStr, String openId) {
        return new Intent(context, entryActivity)
                .putExtra(TYPE, type)
                .putExtra(ERR_CODE, errCode)
                .putExtra(ERR_STR, errStr)
                .putExtra(CODE, openId == null ? null : "wx-" + openId);
    }
}
