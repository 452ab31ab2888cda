// Stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin.helper.CMLoginUiConfig): the China
// Mobile sign-in page's look. The stand-in's page uses the title, the button text and the custom view with
// its click (public fields, read by QuickLoginAuthActivity); sizes, colours and positions it ignores.
package com.netease.nis.quicklogin.helper;

import android.view.View;

import com.cmic.sso.sdk.utils.rglistener.CustomInterface;

public class CMLoginUiConfig {
    public String title;
    public String loginButtonText;
    public View customView;
    public CustomInterface customInterface;

    public CMLoginUiConfig setNavigationBar(int color, String title, int textColor, String backImage,
                                            boolean hidden) {
        this.title = title;
        return this;
    }

    public CMLoginUiConfig setLogo(String image, int width, int height, boolean hidden, int offsetY, int a) {
        return this;
    }

    public CMLoginUiConfig setMobileMaskNumber(int color, int textSize, int offsetY, int a) {
        return this;
    }

    public CMLoginUiConfig setSlogan(int color, int offsetY, int a) {
        return this;
    }

    public CMLoginUiConfig setSwitchAccount(int color, boolean hidden, int offsetY, int a) {
        return this;
    }

    public CMLoginUiConfig setLoginButton(int width, int height, String text, int textColor, String background,
                                          int offsetY, int a) {
        loginButtonText = text;
        return this;
    }

    public CMLoginUiConfig setCustomView(View view, String viewId, int type, CustomInterface listener) {
        customView = view;
        customInterface = listener;
        return this;
    }

    public CMLoginUiConfig setClauseText(String a, String b, String c, String d, String e, String f) {
        return this;
    }

    public CMLoginUiConfig setClause(int textSize, int color, int highlightColor, boolean showCheckBox,
                                     String checkedImage, String uncheckedImage, int width, int height,
                                     int offset, int margin, boolean checked) {
        return this;
    }
}
