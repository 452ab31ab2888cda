package app.makers.mine.bank;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakersBank;

import com.u1city.androidframe.framework.v1.support.presenter.BasePresenter;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.HttpCallBack;
import com.u1city.module.common.HttpResponse;

/**
 * Loads the bank phone list for the current guider, 20 rows per page.
 */
public class BankPhonePresenter extends BasePresenter {

    private IMakersBankView view;

    public BankPhonePresenter(Context context, IMakersBankView view) {
        super(context);
        this.view = view;
        setPageSize(20);
    }

    public void loadBankList(final boolean isRefresh) {
        // A refresh restarts at the first page. Otherwise loading continues from the index left by
        // the last successful load.
        if (isRefresh) {
            resetPage();
        }
        GuiderApi.getInstance().getBankMobilePhone(MakersConfig.getGuiderId() + "", getPageIndex(), getPageSize(), new HttpCallBack(context, true, true) {
            @Override
            public void onSuccess(HttpResponse httpResponse) throws Exception {
                try {
                    MakersBank makersBank = JsonUtils.getInstance().fromJson(httpResponse.getResult(), MakersBank.class);
                    view.getBankListSuccess(isRefresh, makersBank);
                    // The page index moves on only after a parsed response has reached the view. A
                    // parse error leaves it unchanged.
                    nextPage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode) {
                view.getBankListFail();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
