package app.valrelin.view.customer;

/**
 * A screen of the larger program; here the app's "coming soon" screen.
 */
public class CustomerInfoNewActivity extends app.makers.common.WaitDevelopActivity {
}
