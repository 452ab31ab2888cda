package com.u1city.androidframe.Component.AppIndexing;

/** Holds the app's handler of indexed links (deep links); nothing in the app asks it for more yet. */
public class AppIndexingManager {
    private final Object handler;

    public AppIndexingManager(Object handler) {
        this.handler = handler;
    }
}
