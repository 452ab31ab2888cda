// Stand-in for Alibaba TAE/Baichuan (com.taobao.tae.sdk.callback.InitResultCallback).
package com.taobao.tae.sdk.callback;

public interface InitResultCallback {
    void onFailure(int code, String message);

    void onSuccess();
}
