/*
 * Callbacks that receive values read from a web page, one per source type; WebSourceJsHandler
 * calls them on the UI thread with a non-empty string or, for loadLike, an already parsed flag.
 */
package app.valrelin.presenter.H5;

public interface WebSourceLoader {


    void loadMakersHelperList(String value);

    void loadMakersHelperDetail(String value);

    void loadTitle(String value);

    void loadShareTitle(String value);

    void loadShareContent(String value);

    void loadSharePic(String value);

    void loadLike(boolean value);

    void loadShareMultiPictures(String value);

    void loadAppTitle(String value);

    void loadShareCommission(String value);

    void loadArticleCreatedTime(String value);

    void loadPhonetoCall(String value);
}
