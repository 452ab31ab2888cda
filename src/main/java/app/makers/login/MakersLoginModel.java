/*
 * Static pass-throughs from the login screens to GuiderApi's singleton. login sends a username and
 * password, and loginByCode sends a username and check code. Both forward the token arguments and
 * callback unchanged.
 */
package app.makers.login;

import android.content.Context;

import app.makers.api.GuiderApi;

import com.u1city.module.common.RequestCallback;

public class MakersLoginModel {

    public static final String WORK_TAG = "MakersLoginModelWork";

    /**
     * Callers pick the login kind through which arguments are null. The account screen passes
     * phone and encrypted password with null tokens, and the one-pass path passes null credentials
     * with tokens.
     */
    public static void login(Context context, String username, String password,
                             String isLoginCheck, String accessToken, String loginToken, RequestCallback customerCallBack) {

        GuiderApi.getInstance().guiderMobileLogin(username, password, isLoginCheck, accessToken, loginToken, customerCallBack);
    }


    public static void loginByCode(Context context, String username, String checkCode,
                                   String isLoginCheck, String accessToken, String loginToken, RequestCallback customerCallBack) {

        GuiderApi.getInstance().getGuiderMobileLoginNew(username, checkCode, isLoginCheck, accessToken, loginToken, customerCallBack);
    }

}
