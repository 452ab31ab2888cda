/*
 * A share engine that opens the SMS app with the title and link as the message body, then reports
 * completion straight away.
 */
package app.valrelin.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareBean;
import moncity.umengcenter.share.ShareCallback;
import moncity.umengcenter.share.engine.IShareEngine;

/**
 * Shares by text message: opens the SMS app with the title and the link.
 */
public class DgSMSShareEngine implements IShareEngine {

    @Override
    public void share(Context context, ShareBean shareBean, ShareCallback callback) {
        // "smsto:" with no number opens the SMS composer without a recipient, leaving the user to
        // choose one.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", shareBean.getTitle() + " " + shareBean.getLinkUrl());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Reported right after the SMS app opens, not after a message is sent, so it cannot tell
        // whether one was sent.
        if (callback != null) {
            callback.onShareComplete(1, Platform.SMS);
        }
    }
}
