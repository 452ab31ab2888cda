package com.u1city.module.config;

/** Settings that the app gives the framework at start. */
public class ModuleConfig {
    private static final ModuleConfig INSTANCE = new ModuleConfig();

    public static ModuleConfig getInstance() {
        return INSTANCE;
    }

    /** Nothing in the framework reads the app's name. */
    public void setAppName(String appName) {
    }
}
