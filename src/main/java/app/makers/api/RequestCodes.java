package app.makers.api;

/**
 * Mutable static ints; each value matches its name, so all codes stay distinct.
 */
public class RequestCodes {
    public static int requestCode3 = 3;
    public static int requestCode17 = 17;
    public static int requestCode4 = 4;
    public static int requestCode12 = 12;
    public static int requestCode14 = 14;
    public static int requestCode16 = 16;
    public static int requestCode15 = 15;
    public static int requestCode18 = 18;
    public static int requestCode30 = 30;

    // Message type ids by name (push routes): the same values as the codes above.
    public static int MEMBER = requestCode3;
    public static int ORDER = requestCode17;
    public static int MEMBER_UPGRADE = requestCode4;
    public static int GUIDE_UPGRADE = requestCode12;
    public static int REQUIRE_COUPON = requestCode14;
    public static int ACHIEVEMENT = requestCode16;
    public static int RECEIVE_COUPON = requestCode15;
    public static int BACK_COUPON = requestCode18;
}
