// Stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin.QuickLogin) and the carrier SDKs
// under it: this device's number is the system property "stub.mobile" (default 13800000001); the token
// handed out is "quick-" + number. China Telecom numbers get the token at once (the app shows its own
// page); others go through the stand-in's sign-in page, QuickLoginAuthActivity.
package com.netease.nis.quicklogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.CMLoginUiConfig;
import com.netease.nis.quicklogin.helper.CULoginUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.IConstants.OperatorType;

import java.util.Arrays;
import java.util.List;

public class QuickLogin {
    private static final List<String> CT = Arrays.asList("133", "149", "153", "173", "177", "180", "181", "189", "199");
    private static final List<String> CU = Arrays.asList("130", "131", "132", "145", "155", "156", "166", "175",
            "176", "185", "186");
    private static QuickLogin instance;
    private Context context;
    CULoginUiConfig cuConfig;
    CMLoginUiConfig cmConfig;

    /**
     * The business id is ignored here, but the library needs it to reach its service. Each call
     * also swaps in the given context, which onePass later uses to start the sign-in page.
     */
    public static QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            instance = new QuickLogin();
        }
        instance.context = context;
        return instance;
    }

    static QuickLogin get() {
        return instance;
    }

    public void setCULoginUiConfig(CULoginUiConfig config) {
        cuConfig = config;
    }

    public void setCMLoginUiConfig(CMLoginUiConfig config) {
        cmConfig = config;
    }

    /**
     * This does nothing here; the library turns on its debug logging.
     */
    public void setDebugMode(boolean debug) {
    }

    static String mobile() {
        return System.getProperty("stub.mobile", "13800000001");
    }

    static String maskedMobile() {
        String m = mobile();
        return m.substring(0, 3) + "****" + m.substring(7);
    }

    private static boolean hasMobile() {
        return mobile().matches("1\\d{10}");
    }

    static String token() {
        return "quick-" + mobile();
    }

    /**
     * The carrier comes from the number's first three digits checked against the lists above, not
     * from the SIM as in the library. Any other prefix counts as China Mobile, so the default 138
     * gives TYPE_CM.
     */
    public OperatorType getOperatorType(Context context) {
        if (!hasMobile()) {
            return OperatorType.TYPE_UNKNOWN;
        }
        String prefix = mobile().substring(0, 3);
        return CT.contains(prefix) ? OperatorType.TYPE_CT : CU.contains(prefix) ? OperatorType.TYPE_CU
                : OperatorType.TYPE_CM;
    }

    /** Answers, on the main looper, the masked number of this device. */
    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (hasMobile()) {
                    listener.onGetMobileNumberSuccess(token(), maskedMobile());
                } else {
                    listener.onGetMobileNumberError("", "no SIM number");
                }
            }
        });
    }

    public void onePass(QuickLoginTokenListener listener) {
        if (!hasMobile()) {
            listener.onGetTokenError("", "no SIM number");
        } else if (getOperatorType(context) == OperatorType.TYPE_CT) {
            listener.onGetTokenSuccess(token(), token());
        } else {
            QuickLoginAuthActivity.pending = listener;
            Intent intent = new Intent(context, QuickLoginAuthActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
