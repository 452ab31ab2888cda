/*
 * A share engine that copies the share's link to the clipboard as plain text, shows a toast
 * confirming the copy, and reports completion.
 */
package app.valrelin.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.u1city.androidframe.common.toast.ToastUtil;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareBean;
import moncity.umengcenter.share.ShareCallback;
import moncity.umengcenter.share.engine.IShareEngine;

/**
 * Shares by copying the link to the clipboard.
 */
public class CopyUrlShareEngine implements IShareEngine {

    @Override
    public void share(Context context, ShareBean shareBean, ShareCallback callback) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the link is copied; title, content and image are not used. A null link puts a null
        // text on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", shareBean.getLinkUrl()));
        ToastUtil.showToast(context, "链接已复制");
        if (callback != null) {
            // Reports code 1 with COPY_URL, the same code the SMS engine reports, and only when a
            // callback was given.
            callback.onShareComplete(1, Platform.COPY_URL);
        }
    }
}
