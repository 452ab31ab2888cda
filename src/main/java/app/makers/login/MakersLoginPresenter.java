package app.makers.login;

import android.content.Context;

import app.makers.api.GuiderApi;

import com.u1city.module.common.ApiResponse;
import com.u1city.module.common.StandardCallback;

import org.json.JSONException;

public class MakersLoginPresenter {
    private Context context;
    private MakersLoginContract.View view;

    public MakersLoginPresenter(Context context, MakersLoginContract.View view) {
        this.context = context;
        this.view = view;
    }

    public void requestVerifyCode(String version, String mobile, String smsType) {
        GuiderApi.getInstance().getGuiderVerifyCode(version, mobile, smsType, new StandardCallback(context, true, true) {

            @Override
            public void onResult(ApiResponse t) throws Exception {
                try {
                    String checkCode = t.getString("checkCode");
                    view.getVerifyCodeSuccess(checkCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(ApiResponse response) {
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
