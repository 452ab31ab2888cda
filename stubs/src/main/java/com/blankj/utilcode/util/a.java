// Stand-in for AndroidUtilCode's obfuscated class com.blankj.utilcode.util.a (ActivityUtils).
package com.blankj.utilcode.util;

public class a {
    /** finishOtherActivities: finishes every live activity that is not of class clz. */
    public static void d(Class<?> clz) {
        Utils.finishActivities(clz);
    }
}
