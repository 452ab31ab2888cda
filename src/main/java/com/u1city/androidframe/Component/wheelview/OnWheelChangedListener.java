/*
 * Receives a wheel's old and new current index after each change.
 */
package com.u1city.androidframe.Component.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
