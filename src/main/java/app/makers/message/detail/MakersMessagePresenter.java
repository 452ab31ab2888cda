/*
 * Fetches one page of messages of a given type for the current guider and passes the parsed
 * result, or a failure, to the view. Paging state lives in the base presenter: a refresh resets it
 * first, and the page info advances only after the view has accepted a page.
 */
package app.makers.message.detail;

import android.content.Context;

import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakersMessage;

import com.u1city.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

public class MakersMessagePresenter extends PagingPresenter {
    private IMakersMessageView mView;

    public MakersMessagePresenter(Context context, IMakersMessageView view) {
        super(context);
        mView = view;

        // Ten rows per request; the activity reads the same value through getPageSize.
        setPageSize(10);
    }

    public void loadMessageList(final boolean isFromRefresh, final int type) {
        if (isFromRefresh) {
            resetRequestPageInfo();
        }

        GuiderApi.getInstance().getGuiderMessageListWithType(MakersConfig.getGuiderId() + "", type, getPageIndex(), getPageSize(), new RequestCallback(requester, true, true) {
            @Override
            public void onResult(HttpResult response) throws Exception {
                try {
                    MakersMessage makersMessage = JsonUtil.getInstance().fromJson(response.getResult(), MakersMessage.class);
                    mView.getMessageListSuccess(isFromRefresh, makersMessage);
                    // This runs after the view callback, so if parsing or the view throws, the
                    // page is not advanced and a retry requests the same page again.
                    updatePageInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.getMessageListFail();
                }
            }

            @Override
            public void onError(int errorCode) {
                mView.getMessageListFail();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
