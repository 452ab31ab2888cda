package app.valrelin.api;

import app.makers.api.GuiderApi;

import com.u1city.module.common.RequestCallback;

/**
 * Older entry to the guider API calls of the login screens.
 */
public class LoginApi {
    private static final LoginApi instance = new LoginApi();

    public static LoginApi getInstance() {
        return instance;
    }

    public void requestVerifyCode(String mobile, String guideId, String type, RequestCallback callback) {
        GuiderApi.getInstance().getGuiderVerifyCode(mobile, guideId, type, callback);
    }
}
