/*
 * Build constants for this app: debug flag, package id, build variant, flavor, and version code
 * and name. All are compile-time constants, so any reader gets the value inlined.
 */
package app.valrelin;

/**
 * 应用配置信息
 */
public final class AppConfig {
    public static final boolean DEBUG = false;
    // 应用程序包名
    public static final String APPLICATION_ID = "app.makers.yangu";

    // Build Variant
    public static final String BUILD_VARIANT = "makersRelease";

    // Product Flavor
    public static final String FLAVOR = "ygMakers";

    // 应用版本号
    public static final int VERSION_CODE = 10100707;

    // 应用版本
    public static final String VERSION_NAME = "1.1.07061";
}
