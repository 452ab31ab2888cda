package app.valrelin.view.microshop.groupbuy;

/**
 * A screen of the larger program; here the app's "coming soon" screen.
 */
public class GroupBuyEditActivity extends app.makers.common.WaitDevelopActivity {
}
