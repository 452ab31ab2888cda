/*
 * Receives clicks from page script through a JavaScript interface and turns them into actions on
 * the hosting activity. Each call is re-posted to a Handler before it acts; type 4 closes the
 * screen with the activity's finish animation, and types 1 and 2 go to orderPay.
 */
package app.valrelin.presenter.H5;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.valrelin.sdk.pay.PayAction;

import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.framework.v1.BaseActivity;

/**
 * Javascript处理器
 */
public class AndroidClickJsHandler {

    private PayAction payAction;
    /**
     * new Handler() binds to the looper of the thread that builds this object, so posted work runs
     * on that thread; build it on the main thread so the activity can be touched.
     */
    private Handler mHandler = new Handler();
    private BaseActivity baseActivity;


    public AndroidClickJsHandler(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @JavascriptInterface
    public void clickOnAndroid(final int type, final String payload) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // An empty payload drops the call for every type, including 4, so page script must
                // send some text even just to close the screen.
                if (TextUtil.isEmpty(payload)) {
                    return;
                }
                // Types 1 and 2 share one path and pass their type on to orderPay; 3 and any other
                // code do nothing.
                switch (type) {
                    case 1:
                    case 2:
                        orderPay(type, payload);
                        break;
                    case 4:// 安卓关闭webView
                        baseActivity.finishAnimation();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    void orderPay(int payType, String payObject) {
    }
}
