/*
 * Callbacks the presenter uses to deliver a loaded message page or a failure.
 */
package app.makers.message.detail;

import app.makers.model.MakersMessage;

public interface IMakersMessageView {
    void getMessageListSuccess(boolean isRefresh, MakersMessage makersMessage);

    void getMessageListFail();
}
