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
}
