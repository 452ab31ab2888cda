/*
 * Handles the reply to a WeChat sign-in request. On success, it trades the returned authorization
 * code for an access token and openid, then fetches the user's nickname, sex, avatar and unionid.
 * Control runs from onResp to getOpenID to getUserInfo, each step starting the next from inside an
 * asynchronous HTTP callback. The results are written into this activity's fields. Any failed step
 * ends in signInFailed, and the activity stays open until the chain either finishes or fails.
 */
package app.makers.yangu.wxapi;

import app.valrelin.http.JsonHttpClient;
import app.makers.yangu.R;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.module.common.JsonCallback;
import com.u1city.module.common.LogUtil;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能备注：授权
 *
 */
public class WXEntryActivity extends WXCallbackActivity {
    private String openId;
    private String token;
    private String nickName;
    private String image;
    private int sex;
    private String unionid;


    @Override
    public void onResp(BaseResp resp) {
        // Every switch branch assigns result, so this 0 is never what the toast at the end shows.
        int result = 0;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                // Only a SendAuth response starts the token exchange. It returns without finish()
                // so the activity survives until the HTTP callbacks close it. Any other successful
                // response falls through to the success toast and closes at once.
                if (resp instanceof SendAuth.Resp) {
                    String code = ((SendAuth.Resp) resp).code;
                    getOpenID(code);
                    ToastUtil.showToast(this, getString(R.string.errcode_success));
                    ToastUtil.showToast(this, code);
                    return;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        ToastUtil.showToast(this, getString(result));
        finish();
    }

    private void getOpenID(String code) {
        // Builds the OAuth access-token request from the configured API base, app id and secret,
        // plus the one-time code, using grant_type authorization_code.
        String getUrl = getString(R.string.WEICHAT_API_URL) + "/sns/oauth2/access_token?appid=" + getString(R.string.APP_ID) + "&secret=" + getString(R.string.WEICHAT_SECRET) + "&code="
                + code + "&grant_type=authorization_code";
        JsonHttpClient manager = JsonHttpClient.getInstance();
        manager.get(getUrl, new JsonCallback(this) {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    openId = json.getString("openid");
                    // The token is trimmed because it is spliced straight into the userinfo URL
                    // next, where stray whitespace would break the query.
                    token = json.getString("access_token").trim();
                    LogUtil.debug("openId=" + openId);
                    getUserInfo(token, openId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // getString throws when openid or access_token is absent, for example on an
                    // error reply, so such a reply ends in signInFailed.
                    signInFailed();
                }
            }

            @Override
            public void onError(VolleyError error) {
                signInFailed();
            }
        });
    }

    private void getUserInfo(String token, String openId) {
        String getUrl = getString(R.string.WEICHAT_API_URL) + "/sns/userinfo?access_token=" + token + "&openid=" + openId;
        JsonHttpClient manager = JsonHttpClient.getInstance();
        manager.get(getUrl, new JsonCallback(this) {

            @Override
            public void onError(VolleyError error) {
                signInFailed();
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // This re-encodes the JSON text as ISO-8859-1 bytes and decodes them as UTF-8.
                    // It undoes a body that was decoded as Latin-1. For example, the bytes E4 B8
                    // AD of one Chinese character first read as three Latin-1 chars, then map back
                    // to the same three bytes and decode to the one character. Text already
                    // decoded correctly would lose any character outside Latin-1.
                    String info = new String(jsonObject.toString().getBytes("ISO-8859-1"), "UTF-8");
                    JSONObject json = new JSONObject(info);
                    nickName = json.getString("nickname");
                    sex = json.getInt("sex");
                    image = json.getString("headimgurl");
                    // A missing unionid, like any other missing key or an encoding error, throws
                    // inside this try and is caught below.
                    unionid = json.getString("unionid");
                    LogUtil.debug("nickname=" + nickName + "\nsex=" + sex + "\nheadimgurl=" + image);
                    // Reaching here is the only way a successful sign-in closes the screen.
                    WXEntryActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    signInFailed();
                }
            }
        });
    }

    /** A sign-in whose token or user info did not come: it says so and the screen closes. */
    private void signInFailed() {
        ToastUtil.showToast(this, getString(R.string.errcode_unknown));
        finish();
    }
}
