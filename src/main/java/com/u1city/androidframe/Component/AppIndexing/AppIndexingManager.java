package com.u1city.androidframe.Component.AppIndexing;

/** Takes the app's handler of indexed links (deep links); nothing in the app asks it for more. */
public class AppIndexingManager {

    public AppIndexingManager(Object handler) {
    }
}
