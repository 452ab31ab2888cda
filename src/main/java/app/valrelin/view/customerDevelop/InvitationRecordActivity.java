package app.valrelin.view.customerDevelop;

/**
 * A screen of the larger program; here the app's "coming soon" screen.
 */
public class InvitationRecordActivity extends app.makers.common.WaitDevelopActivity {
}
