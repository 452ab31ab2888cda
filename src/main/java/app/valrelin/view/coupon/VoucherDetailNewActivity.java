package app.valrelin.view.coupon;

/**
 * A screen of the larger program; here the app's "coming soon" screen.
 */
public class VoucherDetailNewActivity extends app.makers.common.WaitDevelopActivity {
}
