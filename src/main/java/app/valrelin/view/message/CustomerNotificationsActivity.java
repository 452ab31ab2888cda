package app.valrelin.view.message;

/**
 * A screen of the larger program; here the app's "coming soon" screen.
 */
public class CustomerNotificationsActivity extends app.makers.common.WaitDevelopActivity {
}
