// Stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin.helper.CULoginUiConfig): the China
// Unicom sign-in page's look. The stand-in's page uses the button and other-login texts and the custom
// view listener (public fields, read by QuickLoginAuthActivity); sizes, colours and positions it ignores.
package com.netease.nis.quicklogin.helper;

import com.sdk.base.api.OnCustomViewListener;

public class CULoginUiConfig {
    public String loginButtonText;
    public String otherLoginText;
    public OnCustomViewListener customViewListener;

    public CULoginUiConfig setNavigationBar(int color, int height, int textSize, int backWidth, boolean a,
                                            boolean b, boolean c, boolean d) {
        return this;
    }

    public CULoginUiConfig setLogo(int resId, int width, int height, boolean hidden, int offsetY) {
        return this;
    }

    public CULoginUiConfig setAppName(boolean hidden, int color, int offsetY) {
        return this;
    }

    public CULoginUiConfig setMobileMaskNumber(int color, int textSize, int offsetY) {
        return this;
    }

    public CULoginUiConfig setBrand(int color, int offsetY, boolean hidden) {
        return this;
    }

    public CULoginUiConfig setLoginButton(int width, int height, int offsetY, String text, int background,
                                          int pressedBackground) {
        loginButtonText = text;
        return this;
    }

    public CULoginUiConfig setOtherLogin(String text, int color, boolean a, boolean b, int offsetY) {
        otherLoginText = text;
        return this;
    }

    public CULoginUiConfig setLoading(String text, int width, int height, int textSize, int color, boolean a) {
        return this;
    }

    /**
     * This hides or shows nothing here, unlike the library, which applies it to the named views of
     * its page.
     */
    public CULoginUiConfig setViewsVisibility(String[] ids, boolean[] visible) {
        return this;
    }

    public CULoginUiConfig setViewsText(String[] ids, String[] texts) {
        return this;
    }

    public CULoginUiConfig setShowProtocolBox(boolean show) {
        return this;
    }

    public CULoginUiConfig setCustomViewListener(String viewId, OnCustomViewListener listener) {
        customViewListener = listener;
        return this;
    }

    public CULoginUiConfig setProtocol(int offsetY, int color, int textSize, String a, String b, String c,
                                       String d, String e, String f) {
        return this;
    }
}
