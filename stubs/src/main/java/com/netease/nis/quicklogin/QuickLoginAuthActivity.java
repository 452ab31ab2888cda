// Stand-in for the carrier sign-in page of NetEase Yidun one-key login (China Mobile / China Unicom):
// shows the masked number and a login button that hands the token to the waiting listener.
package com.netease.nis.quicklogin;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nis.quicklogin.helper.CMLoginUiConfig;
import com.netease.nis.quicklogin.helper.CULoginUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.IConstants.OperatorType;
import com.sdk.mobile.handler.UiHandler;

public class QuickLoginAuthActivity extends Activity {
    static QuickLoginTokenListener pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuickLogin quickLogin = QuickLogin.get();
        boolean unicom = quickLogin.getOperatorType(this) == OperatorType.TYPE_CU;
        CULoginUiConfig cu = unicom ? quickLogin.cuConfig : null;
        CMLoginUiConfig cm = unicom ? null : quickLogin.cmConfig;
        String buttonText = cu != null ? cu.loginButtonText : cm != null ? cm.loginButtonText : null;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText(cm != null && cm.title != null ? cm.title : "一键登录");
        title.setTextSize(18);
        root.addView(title);

        TextView number = new TextView(this);
        number.setText(QuickLogin.maskedMobile());
        number.setTextSize(24);
        number.setPadding(0, pad, 0, pad);
        root.addView(number);

        Button login = new Button(this);
        login.setText(buttonText != null ? buttonText : "一键登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuickLoginTokenListener listener = take();
                if (listener != null) {
                    // Both arguments get the same token here, while in the library the Yidun token
                    // and the carrier access code are separate values.
                    listener.onGetTokenSuccess(QuickLogin.token(), QuickLogin.token());
                }
                finish();
            }
        });
        root.addView(login);

        if (cu != null && cu.customViewListener != null) {
            final CULoginUiConfig config = cu;
            TextView other = new TextView(this);
            other.setText(cu.otherLoginText != null ? cu.otherLoginText : "其它方式登录");
            other.setPadding(0, pad, 0, 0);
            other.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    take();
                    // Here the page closes itself after the listener runs; with the library, the
                    // listener closes it through the UiHandler it is given.
                    config.customViewListener.onClick(v, new UiHandler());
                    finish();
                }
            });
            root.addView(other);
        }
        if (cm != null && cm.customView != null) {
            final CMLoginUiConfig config = cm;
            if (cm.customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) cm.customView.getParent()).removeView(cm.customView);
            }
            cm.customView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    take();
                    if (config.customInterface != null) {
                        config.customInterface.onClick(QuickLoginAuthActivity.this);
                    }
                    finish();
                }
            });
            root.addView(cm.customView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        QuickLoginTokenListener listener = take();
        if (listener != null) {
            listener.onCancelGetToken();
        }
        finish();
    }

    private static QuickLoginTokenListener take() {
        QuickLoginTokenListener listener = pending;
        pending = null;
        return listener;
    }
}
