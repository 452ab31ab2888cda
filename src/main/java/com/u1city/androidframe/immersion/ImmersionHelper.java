package com.u1city.androidframe.immersion;

import android.app.Activity;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashSet;
import java.util.Set;

/**
 * Draws the screen under a transparent status bar (ImmersionBar). init() lets the content reach the top;
 * setTitleBar(bar, darkFont) also moves the given bar down by the status bar's height, once.
 */
public class ImmersionHelper {
    private Activity activity;
    private final Set<View> paddedBars = new HashSet<>();

    public ImmersionHelper(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        setTitleBar(null, false);
    }

    public void setTitleBar(View bar, boolean darkFont) {
        if (activity != null) {
            ImmersionBar.with(activity).titleBar(paddedBars.add(bar) ? bar : null).statusBarDarkFont(darkFont, 0.2f).init();
        }
    }

    public void destroy() {
        paddedBars.clear();
        activity = null;
    }
}
