package app.valrelin.sdk.pay;

/**
 * Holds the callback of the payment in progress; null when none was started.
 */
public class PayCallbackHolder {
    private static IPayCallBack payCallBack;

    public static IPayCallBack getPayCallBack() {
        return payCallBack;
    }
}
