// Stand-in for the China Unicom login SDK (com.sdk.mobile.handler.UiHandler): the sign-in page's handle.
package com.sdk.mobile.handler;

public class UiHandler {
}
