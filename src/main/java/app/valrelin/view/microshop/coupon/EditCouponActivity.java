package app.valrelin.view.microshop.coupon;

/**
 * A screen of the larger program; here the app's "coming soon" screen.
 */
public class EditCouponActivity extends app.makers.common.WaitDevelopActivity {
}
