// Stand-in for NetEase Yidun one-key login (com.netease.nis.quicklogin.listener): the masked number answer.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
