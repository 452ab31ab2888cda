// Stand-in for the China Unicom login SDK (com.sdk.base.api.OnCustomViewListener): a click on the
// sign-in page's custom view.
package com.sdk.base.api;

import android.view.View;

import com.sdk.mobile.handler.UiHandler;

public interface OnCustomViewListener {
    void onClick(View view, UiHandler uiHandler);
}
