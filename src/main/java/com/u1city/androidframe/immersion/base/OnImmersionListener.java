package com.u1city.androidframe.immersion.base;

import com.u1city.androidframe.immersion.ImmersionHelper;

/** Status-bar hooks of a screen; the screen's onDestroy calls onDestroyImmersion. */
public interface OnImmersionListener {

    boolean openImmersion();

    ImmersionHelper getImmersion();

    void initImmersion();

    void setImmersion();

    void onDestroyImmersion();
}
