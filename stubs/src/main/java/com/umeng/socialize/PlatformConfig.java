// Stand-in for Umeng share (com.umeng.socialize.PlatformConfig): keys of the share platforms; nothing uses them here.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String id, String secret) {
    }

    public static void setQQZone(String id, String key) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }
}
