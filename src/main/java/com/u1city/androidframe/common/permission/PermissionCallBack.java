package com.u1city.androidframe.common.permission;

public interface PermissionCallBack {
    /** All asked permissions are granted; gives the first one. */
    void onSuccess(String permission);

    /** Gives the first permission that was refused. */
    void onfail(String permission);
}
