// Stand-in for the maker's Umeng share wrapper (moncity.umengcenter.share.ShareCenter): no share host;
// every share is recorded in ShareCenter.SHARES and each platform's engine reports ShareCenter.result.
package moncity.umengcenter.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import moncity.umengcenter.share.engine.IShareEngine;
import moncity.umengcenter.share.view.IShareUi;

public class ShareCenter {
    /** One share that was made. */
    public static class Share {
        public final Platform platform;
        public final ShareBean bean;

        Share(Platform platform, ShareBean bean) {
            this.platform = platform;
            this.bean = bean;
        }
    }

    /** Stand-in: the shares made so far, oldest first. */
    public static final List<Share> SHARES = new ArrayList<>();
    /** Stand-in: the result the default engines report to the callback (set it before sharing). */
    public static int result = 1;

    private static final ShareCenter INSTANCE = new ShareCenter();
    private final Map<Platform, IShareEngine> engineMap = new EnumMap<>(Platform.class);

    private ShareCenter() {
        for (final Platform platform : Platform.values()) {
            engineMap.put(platform, new IShareEngine() {
                @Override
                public void share(Context context, ShareBean shareBean, ShareCallback callback) {
                    if (callback != null) {
                        callback.onShareComplete(result, platform);
                    }
                }
            });
        }
    }

    public static ShareCenter getInstance() {
        return INSTANCE;
    }

    public Map<Platform, IShareEngine> getEngineMap() {
        return engineMap;
    }

    /** Lets the user pick one of the platforms, then shares to it. */
    public void share(final Context context, final ShareBean bean, final Platform[] platforms, IShareUi ui,
                      final ShareCallback callback) {
        String[] names = new String[platforms.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = platforms[i].name();
        }
        new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                shareTo(context, bean, platforms[which], callback);
            }
        }).show();
    }

    /** Shares to the first platform without asking. */
    public void shareQuietly(Context context, ShareBean bean, Platform[] platforms, IShareUi ui,
                             ShareCallback callback) {
        if (platforms != null && platforms.length > 0) {
            shareTo(context, bean, platforms[0], callback);
        }
    }

    private void shareTo(Context context, ShareBean bean, Platform platform, ShareCallback callback) {
        SHARES.add(new Share(platform, bean));
        IShareEngine engine = engineMap.get(platform);
        if (engine != null) {
            engine.share(context, bean, callback);
        }
    }
}
