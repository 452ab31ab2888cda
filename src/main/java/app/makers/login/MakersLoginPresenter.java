/*
 * Requests a verification code through GuiderApi and reports the outcome to the
 * MakersLoginContract.View given at construction. The result's checkCode string goes to
 * getVerifyCodeSuccess. A failure response and an error code both go to getVerifyCodeFail.
 */
package app.makers.login;

import android.content.Context;

import app.makers.api.GuiderApi;

import com.u1city.module.common.HttpResult;
import com.u1city.module.common.RequestCallback;

import org.json.JSONException;

public class MakersLoginPresenter {
    private Context context;
    private MakersLoginContract.View view;

    public MakersLoginPresenter(Context context, MakersLoginContract.View view) {
        this.context = context;
        this.view = view;
    }

    public void requestVerifyCode(String mobile, String guideId, String type) {
        GuiderApi.getInstance().getGuiderVerifyCode(mobile, guideId, type, new RequestCallback(context, true, true) {

            @Override
            public void onResult(HttpResult t) throws Exception {
                try {
                    // If reading checkCode throws a JSONException, it is only printed, and the
                    // view then receives neither callback.
                    String checkCode = t.getString("checkCode");
                    view.getVerifyCodeSuccess(checkCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpResult response) {
                // super.onFailure runs first, so RequestCallback's default failure handling
                // happens before the view is told.
                super.onFailure(response);
                view.getVerifyCodeFail();
            }

            @Override
            public void onError(int errorCode) {
                view.getVerifyCodeFail();

            }
        });
    }
}
