package app.makers.api;

/**
 * Mutable static ints: the message type ids of the message lists and push routes.
 */
public class RequestCodes {
    public static int MEMBER = 3;
    public static int ORDER = 17;
    public static int MEMBER_UPGRADE = 4;
    public static int GUIDE_UPGRADE = 12;
    public static int REQUIRE_COUPON = 14;
    public static int ACHIEVEMENT = 16;
    public static int RECEIVE_COUPON = 15;
    public static int BACK_COUPON = 18;
    public static int WITHDRAW = 30;
}
