package com.u1city.androidframe.framework.v1.support;

/** The view side of a presenter. */
public interface MvpView {
}
