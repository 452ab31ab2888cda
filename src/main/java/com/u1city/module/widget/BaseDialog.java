package com.u1city.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Dialog without a title that listens to the clicks of its views. With a layout id, init() sets
 * that layout as the content and then calls initView().
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    protected Context context;
    private final int layoutResId;

    public BaseDialog(Context context) {
        this(context, 0, 0);
    }

    public BaseDialog(Context context, int layoutResId) {
        this(context, layoutResId, 0);
    }

    public BaseDialog(Context context, int layoutResId, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.layoutResId = layoutResId;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void init() {
        setContentView(layoutResId);
        initView();
    }

    public void initView() {
    }
}
