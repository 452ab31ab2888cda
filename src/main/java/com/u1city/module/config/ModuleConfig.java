package com.u1city.module.config;

/** Settings that the app gives the framework at start. */
public class ModuleConfig {
    private static final ModuleConfig INSTANCE = new ModuleConfig();
    private String appName;

    public static ModuleConfig getInstance() {
        return INSTANCE;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
