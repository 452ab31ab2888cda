/*
 * Base screen that builds its own root. A vertical LinearLayout holds an optional title layout,
 * then a FrameLayout with the content and a centred spinner over it. After setContentView it calls
 * initView then initData. stopLoading hides the spinner. onDestroy hands off to onDestroyImmersion
 * when the screen implements OnImmersionListener.
 */
package com.u1city.module.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.u1city.androidframe.immersion.base.OnImmersionListener;

/**
 * Screen built by onCreate(Bundle, layout, titleLayout): the title layout (0 for none) above the
 * content, a loading spinner over the content until stopLoading(), then initView() and initData().
 */
public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private View firstLoading;

    /**
     * Subclasses call this instead of setContentView; the one-argument onCreate does not build the
     * layout.
     */
    protected void onCreate(Bundle savedInstanceState, int layoutResId, int titleLayoutResId) {
        super.onCreate(savedInstanceState);
        mContext = this;
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 0 means no title, and nothing is inflated above the content.
        if (titleLayoutResId != 0) {
            inflater.inflate(titleLayoutResId, root);
        }
        FrameLayout body = new FrameLayout(this);
        inflater.inflate(layoutResId, body);
        // Added after the content, so the FrameLayout draws the spinner on top of it.
        firstLoading = new ProgressBar(this);
        body.addView(firstLoading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Height 0 with weight 1 makes the content fill all space left below the title.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Runs after setContentView, so both hooks can find views; views are set up first, then
        // data is loaded.
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    /** Shows or hides the spinner over the content. */
    public void setFirstLoading(boolean show) {
        // The spinner is null until the three-argument onCreate has run, and then this does
        // nothing.
        if (firstLoading != null) {
            firstLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void stopLoading() {
        setFirstLoading(false);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId, String arg) {
        // The string resource is formatted with arg as its single argument.
        showToast(getString(resId, arg));
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** Starts the screen, and closes this one when finishSelf. */
    public void startActivity(Intent intent, boolean finishSelf) {
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (finishSelf) {
            finish();
        }
    }

    public void finishAnimation() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, only for screens that implement the immersion hooks.
        if (this instanceof OnImmersionListener) {
            ((OnImmersionListener) this).onDestroyImmersion();
        }
    }
}
