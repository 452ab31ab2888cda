package app.valrelin.model.modelWork.url;

/**
 * Builds shared H5 links.
 */
public class UrlHelper {

    /**
     * withAppInfo adds the app's type to the query, as the web view does for pages it loads.
     */
    public static String buildUrl(String url, boolean withAppInfo) {
        if (!withAppInfo || url.contains("appType=")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "appType=android";
    }
}
