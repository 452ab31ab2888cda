/*
 * requestPermission answers at once when no permission is denied. Otherwise it gives the callback
 * and the array to a new RequestFragment and adds that fragment to the activity. The fragment asks
 * the system in onCreate and removes itself when the answer comes. A success reports
 * permissions[0], or null for an empty array on the immediate path; a failure reports the first
 * refused permission.
 */
package com.u1city.androidframe.common.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

/**
 * Asks for runtime permissions. The answer comes back to a small fragment that this class adds
 * to the activity, so the activity needs no onRequestPermissionsResult of its own.
 */
public class PermissionUtils {
    /**
     * The only instance; it keeps no state between requests.
     */
    private static final PermissionUtils INSTANCE = new PermissionUtils();

    public static PermissionUtils getInstances() {
        return INSTANCE;
    }

    public void requestPermission(Activity activity, PermissionCallBack callBack, String... permissions) {
        String denied = firstDenied(activity, permissions);
        if (denied == null) {
            callBack.onSuccess(permissions.length > 0 ? permissions[0] : null);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callBack = callBack;
        fragment.permissions = permissions;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, "permission-request").commitAllowingStateLoss();
    }

    private static String firstDenied(Activity activity, String[] permissions) {
        // Below Android 6 permissions are granted at install, so each permission counts as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return p;
            }
        }
        return null;
    }

    public static class RequestFragment extends Fragment {
        PermissionCallBack callBack;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callBack == null) {
                // Re-created by the system without its request: nothing to answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                // The request code is never checked in the result, because each fragment makes one
                // request only.
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
            // The fragment removes itself before answering, whatever the outcome.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            for (int i = 0; i < results.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    callBack.onfail(asked[i]);
                    return;
                }
            }
            // An empty result array, which the system gives when the request is interrupted, is
            // reported as a failure of the first permission.
            if (results.length == 0) {
                callBack.onfail(permissions[0]);
            } else {
                callBack.onSuccess(permissions[0]);
            }
        }
    }
}
