package app.valrelin.view.poster;

import android.app.Dialog;
import android.content.Context;

import moncity.umengcenter.share.ShareBean;

/**
 * A poster of a share: a dialog with the share's title.
 */
public class PosterDialog extends Dialog {

    public PosterDialog(Context context) {
        super(context);
    }

    public void show(ShareBean shareBean, int type) {
        setTitle(shareBean.getTitle());
        show();
    }
}
