package app.valrelin.view.poster;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;

import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;

import moncity.umengcenter.share.ShareBean;

/**
 * A poster of a share: its picture, title and link, to save or show.
 */
public class PosterDialog extends Dialog {

    public PosterDialog(Context context) {
        super(context);
    }

    public void show(ShareBean shareBean, int type) {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(32, 32, 32, 32);
        ImageView picture = new ImageView(context);
        picture.setAdjustViewBounds(true);
        ImageLoaderManager.getInstance().displayImage(shareBean.getImageUrl(), R.drawable.ic_makers_good_default, picture);
        root.addView(picture);
        root.addView(line(context, shareBean.getTitle(), 16, "#333333"));
        root.addView(line(context, shareBean.getContent(), 13, "#666666"));
        root.addView(line(context, shareBean.getLinkUrl(), 12, "#999999"));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        show();
    }

    private static TextView line(Context context, String text, int size, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.parseColor(color));
        view.setPadding(0, 16, 0, 0);
        return view;
    }
}
