package app.valrelin.view.order;

/**
 * A screen of the larger program; here the app's "coming soon" screen.
 */
public class OrdersActivity extends app.makers.common.WaitDevelopActivity {
}
