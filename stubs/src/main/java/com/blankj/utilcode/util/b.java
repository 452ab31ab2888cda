// Stand-in for AndroidUtilCode's obfuscated class com.blankj.utilcode.util.b (AppUtils.exitApp).
package com.blankj.utilcode.util;

public class b {
    /** exitApp: finishes every live activity (the stand-in leaves the process running). */
    public static void b() {
        Utils.finishActivities(null);
    }
}
