package app.valrelin.view.liveShow;

/**
 * A screen of the larger program; here the app's "coming soon" screen.
 */
public class LiveShowExpiredHistoryActivity extends app.makers.common.WaitDevelopActivity {
}
