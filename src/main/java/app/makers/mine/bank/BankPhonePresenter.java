/*
 * Fetches pages of bank phone entries for the current guider and passes each result to the view.
 * Page index and size are held by PagingPresenter. A refresh resets them before the request, and
 * the index advances only after a successful delivery. Network errors and parse errors both reach
 * the view as getBankListFail.
 */
package app.makers.mine.bank;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakersBank;

import com.u1city.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

public class BankPhonePresenter extends PagingPresenter {

    private IMakersBankView view;

    public BankPhonePresenter(Context context, IMakersBankView view) {
        super(context);
        this.view = view;
        // The activity reads this size back through getPageSize when it decides whether more pages
        // remain.
        setPageSize(20);
    }

    public void loadBankList(final boolean isRefresh) {
        if (isRefresh) {
            // The reset must come before getPageIndex is read below, so that a refresh asks for
            // the first page.
            resetRequestPageInfo();
        }
        GuiderApi.getInstance().getBankMobilePhone(MakersConfig.getGuiderId() + "", getPageIndex(), getPageSize(), new RequestCallback(requester, true, true) {
            @Override
            public void onResult(HttpResult httpResponse) throws Exception {
                try {
                    MakersBank makersBank = JsonUtil.getInstance().fromJson(httpResponse.getResult(), MakersBank.class);
                    view.getBankListSuccess(isRefresh, makersBank);
                    // The page index moves on only after a parsed response has reached the view. A
                    // parse error leaves it unchanged and reaches the view as a failure.
                    updatePageInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions thrown inside getBankListSuccess also land here, and they reach
                    // the view as a failure.
                    view.getBankListFail();
                }
            }

            @Override
            public void onError(int statusCode) {
                // Page info is left unchanged, so a retry asks for the same page.
                view.getBankListFail();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
