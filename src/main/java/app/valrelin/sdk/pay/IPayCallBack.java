package app.valrelin.sdk.pay;

/**
 * Result of a payment: 0 success, -1 error, -2 cancelled.
 */
public interface IPayCallBack {
    void payCallBack(int code);
}
