/*
 * Base screen. onCreate sets the layout, binds views, then calls the subclass's onCreate(). It
 * lazily creates an ImmersionHelper and a LoadingDialog, and releases both in onDestroy. It also
 * gives fade transitions for starting and finishing screens.
 */
package com.u1city.androidframe.framework.v1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.u1city.androidframe.customView.loading.LoadingDialog;
import com.u1city.androidframe.immersion.ImmersionHelper;

import butterknife.ButterKnife;

/**
 * Screen of the layout that setLayoutResId() names: the base sets it, binds the views and then
 * calls onCreate().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private ImmersionHelper immersion;
    private LoadingDialog loading;

    protected abstract int setLayoutResId();

    protected abstract void onCreate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before subclass code runs, so onCreate() can use mContext.
        mContext = this;
        setContentView(setLayoutResId());
        // Binding needs the content view already set, and the subclass's onCreate() after it
        // relies on the bound fields.
        ButterKnife.bind(this);
        onCreate();
    }

    public ImmersionHelper getImmersion() {
        if (immersion == null) {
            immersion = new ImmersionHelper(this);
        }
        return immersion;
    }

    public void showRequestLoading() {
        if (loading == null) {
            loading = new LoadingDialog(this);
        }
        // Showing a dialog on a finishing activity can throw, so the check is needed. The
        // isShowing test keeps repeated calls from stacking shows.
        if (!isFinishing() && !loading.isShowing()) {
            loading.show();
        }
    }

    public void dismissRequestLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Starts the screen, and closes this one when finishSelf. */
    public void startActivity(Intent intent, boolean finishSelf) {
        startActivity(intent);
        // The transition must be set right after startActivity or finish to apply to that change.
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
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        dismissRequestLoading();
        if (immersion != null) {
            immersion.destroy();
        }
        super.onDestroy();
    }
}
