package com.u1city.module.common;

import android.content.Context;

import com.android.volley.VolleyError;
import com.u1city.androidframe.customView.loading.LoadingDialog;

import org.json.JSONObject;

/** Gets the whole answer as it came, whatever its Code; no answer gives onError. */
public abstract class JsonCallback extends RequestCallback {

    public JsonCallback(Context context) {
        super(context);
    }

    /** Shows the dialog now and closes it when the answer comes. */
    public JsonCallback(LoadingDialog dialog) {
        super(dialog.getContext());
        loading = dialog;
        dialog.show();
    }

    public abstract void onSuccess(JSONObject json);

    public abstract void onError(VolleyError error);

    @Override
    public void handleResponse(JSONObject answer) {
        finish();
        onSuccess(answer);
    }

    @Override
    public void handleFailure(String message) {
        finish();
        onError(new VolleyError(message));
    }
}
