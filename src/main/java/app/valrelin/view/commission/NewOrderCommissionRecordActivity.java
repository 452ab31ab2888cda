package app.valrelin.view.commission;

/**
 * A screen of the larger program; here the app's "coming soon" screen.
 */
public class NewOrderCommissionRecordActivity extends app.makers.common.WaitDevelopActivity {
}
