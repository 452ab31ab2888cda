/*
 * Declares the view callbacks for the outcome of a verification-code request.
 */
package app.makers.login;

import com.u1city.androidframe.framework.v1.support.MvpView;

public interface MakersLoginContract {
    interface View extends MvpView {

        void getVerifyCodeSuccess(String checkCode);

        void getVerifyCodeFail();

    }
}
