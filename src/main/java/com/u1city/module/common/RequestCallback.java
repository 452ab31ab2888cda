package com.u1city.module.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.u1city.androidframe.customView.loading.LoadingDialog;

import org.json.JSONObject;

/**
 * Callback of one request. RequestClient hands the answer over on the main thread: Code 0 goes to
 * onResult, another Code to onFailure, no answer at all to onError(ERROR_NETWORK).
 */
public abstract class RequestCallback {
    public static final int ERROR_SERVER = 1;
    public static final int ERROR_NETWORK = 2;

    protected Context context;
    private boolean showLoading;
    private final boolean showError;
    Dialog loading;
    private View clickView;

    public RequestCallback(Context context) {
        this(context, false, false);
    }

    public RequestCallback(Context context, boolean showLoading) {
        this(context, showLoading, false);
    }

    /**
     * @param showLoading a loading dialog from onStart until the answer
     * @param showError   a toast with the server's message or the network failure
     */
    public RequestCallback(Context context, boolean showLoading, boolean showError) {
        this.context = context;
        this.showLoading = showLoading;
        this.showError = showError;
    }

    public void onStart() {
        if (showLoading && loading == null && context instanceof Activity && !((Activity) context).isFinishing()) {
            loading = new LoadingDialog(context);
            loading.show();
        }
    }

    public void onResult(HttpResult result) throws Exception {
    }

    /** A non-zero Code: toasts the message when asked, then onError(ERROR_SERVER). */
    public void onFailure(HttpResult result) {
        if (showError && result.hasMessage()) {
            Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
        onError(ERROR_SERVER);
    }

    public void onError(int errorCode) {
    }

    public Context getContext() {
        return context;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /** The view stays disabled until the answer of the next request arrives. */
    public void setClickView(View view) {
        clickView = view;
        view.setEnabled(false);
    }

    /** Called by RequestClient with the server's answer. */
    public void handleResponse(JSONObject answer) {
        finish();
        HttpResult result = new HttpResult(answer);
        if (!result.isSuccess()) {
            onFailure(result);
            return;
        }
        try {
            onResult(result);
        } catch (Exception e) {
            e.printStackTrace();
            onError(ERROR_SERVER);
        }
    }

    /** Called by RequestClient when no answer came. */
    public void handleFailure(String message) {
        finish();
        if (showError) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        onError(ERROR_NETWORK);
    }

    void finish() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
        if (clickView != null) {
            clickView.setEnabled(true);
            clickView = null;
        }
    }
}
