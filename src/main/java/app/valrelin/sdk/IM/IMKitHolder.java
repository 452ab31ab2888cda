package app.valrelin.sdk.IM;

import com.alibaba.mobileim.YWIMKit;

/**
 * Holds the IM kit once IM has signed in; null until then.
 */
public class IMKitHolder {
    private static final IMKitHolder instance = new IMKitHolder();
    private YWIMKit imKit;

    public static IMKitHolder getInstance() {
        return instance;
    }

    public YWIMKit getIMKit() {
        return imKit;
    }
}
