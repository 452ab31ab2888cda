/*
 * Callbacks through which the presenter reports each page load result.
 */
package app.makers.mine.bank;

import app.makers.model.MakersBank;

public interface IMakersBankView {

    void getBankListSuccess(boolean isRefresh, MakersBank makersBank);

    void getBankListFail();
}
