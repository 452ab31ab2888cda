/*
 * Feeds WeChat responses into the two entry activities and checks the outcome of each. The pay
 * entry toasts each failure and reports every result code to the pay callback. The sign-in entry
 * toasts by error code and, on a granted code, fetches a token and user info before finishing.
 * answer builds the response intent with WXAPIFactory.responseIntent and starts the given entry
 * with it.
 */
package app.makers.yangu.wxapi;

import android.app.Activity;
import android.content.Intent;

import app.JobTest;
import app.makers.yangu.R;
import app.valrelin.sdk.pay.IPayCallBack;
import app.valrelin.sdk.pay.PayCallbackHolder;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WeChatEntryTest extends JobTest {

    private static Activity answer(Class<? extends Activity> entry, int type, int errCode, String errStr, String openId) {
        Intent i = WXAPIFactory.responseIntent(RuntimeEnvironment.getApplication(), entry, type, errCode, errStr, openId);
        return start(entry, i);
    }

    @Test
    public void payResultsReachThePayCallback() throws Exception {
        List<Integer> codes = new ArrayList<>();
        // The static payCallBack field is set by reflection to a lambda that records each code,
        // and it is set back to null at the end so it does not outlive this test.
        Field f = PayCallbackHolder.class.getDeclaredField("payCallBack");
        f.setAccessible(true);
        f.set(null, (IPayCallBack) codes::add);

        assertTrue(answer(WXPayEntryActivity.class, ConstantsAPI.COMMAND_PAY_BY_WX, 0, null, null).isFinishing());
        // -2 toasts the cancel text. -1 and -3 both toast the failure prefix followed by errStr,
        // or a fixed reason when errStr is null.
        answer(WXPayEntryActivity.class, ConstantsAPI.COMMAND_PAY_BY_WX, -2, null, null);
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        answer(WXPayEntryActivity.class, ConstantsAPI.COMMAND_PAY_BY_WX, -1, "余额不足", null);
        assertEquals("支付失败:余额不足", ShadowToast.getTextOfLatestToast());
        answer(WXPayEntryActivity.class, ConstantsAPI.COMMAND_PAY_BY_WX, -1, null, null);
        assertEquals("支付失败:未返回具体原因", ShadowToast.getTextOfLatestToast());
        answer(WXPayEntryActivity.class, ConstantsAPI.COMMAND_PAY_BY_WX, -3, "发送失败", null);
        assertEquals("支付失败:发送失败", ShadowToast.getTextOfLatestToast());
        // Every answer reaches the callback in order, and -3 arrives as -1.
        assertEquals("[0, -2, -1, -1, -1]", codes.toString());
        f.set(null, null);
    }

    @Test
    public void authResultsShowTheirToasts() {
        int auth = ConstantsAPI.COMMAND_SENDAUTH;
        Activity a = answer(WXEntryActivity.class, auth, -2, null, null);
        // -2, -4 and -5 map to the cancel, deny and unknown strings. A pay-type answer with code
        // 0, given to the sign-in entry, shows the success string and finishes.
        assertEquals(a.getString(R.string.errcode_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        answer(WXEntryActivity.class, auth, -4, null, null);
        assertEquals(a.getString(R.string.errcode_deny), ShadowToast.getTextOfLatestToast());
        answer(WXEntryActivity.class, auth, -5, null, null);
        assertEquals(a.getString(R.string.errcode_unknown), ShadowToast.getTextOfLatestToast());
        a = answer(WXEntryActivity.class, ConstantsAPI.COMMAND_PAY_BY_WX, 0, null, null);
        assertEquals(a.getString(R.string.errcode_success), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void grantedSignInFetchesTokenAndUserInfoThenCloses() {
        // The seed WeChat account oWx1001 grants: its code goes to the stand-in's access_token, then userinfo.
        Activity a = answer(WXEntryActivity.class, ConstantsAPI.COMMAND_SENDAUTH, 0, null, "oWx1001");
        // The success toast comes first and wx-oWx1001 replaces it later, so the token and
        // user-info steps ran before the entry finished.
        assertTrue(ShadowToast.showedToast(a.getString(R.string.errcode_success)));
        assertEquals("wx-oWx1001", ShadowToast.getTextOfLatestToast());
        waitUntil(a::isFinishing);
    }

    @Test
    public void refusedCodeOrMissingUnionidTellsAndCloses() {
        Activity a = answer(WXEntryActivity.class, ConstantsAPI.COMMAND_SENDAUTH, 0, null, "oNobody");
        // The refusal ({"errcode":40029,...}) has no openid: no userinfo call.
        waitUntil(a::isFinishing);
        assertEquals(a.getString(R.string.errcode_unknown), ShadowToast.getTextOfLatestToast());
        // An added account with no unionid gets past the token step but still ends with the
        // unknown toast.
        add("wechatAccounts", "{\"openid\": \"oWx1002\", \"nick\": \"创客小王\", \"logoUrl\": \"\", \"sex\": 2}");
        Activity b = answer(WXEntryActivity.class, ConstantsAPI.COMMAND_SENDAUTH, 0, null, "oWx1002");
        waitUntil(b::isFinishing);
        assertEquals(a.getString(R.string.errcode_unknown), ShadowToast.getTextOfLatestToast());
    }
}
