package app.makers.login;

import android.content.Context;

import app.makers.api.GuiderApi;

import com.u1city.module.common.RequestCallback;

public class MakersLoginModel {

    public static final String WORK_TAG = "MakersLoginModelWork";

    public static void login(Context context, String username, String password,
                             String checkCode, String loginType, String loginToken, RequestCallback customerCallBack) {

        GuiderApi.getInstance().guiderMobileLogin(username, password, checkCode, loginType, loginToken, customerCallBack);
    }


    public static void loginByCode(Context context, String username, String checkCode,
                                   String checkCodeGet, String loginType, String loginToken, RequestCallback customerCallBack) {

        GuiderApi.getInstance().getGuiderMobileLoginNew(username, checkCode, checkCodeGet, loginType, loginToken, customerCallBack);
    }

}
