package app.valrelin.view.product;

/**
 * A screen of the larger program; here the app's "coming soon" screen.
 */
public class GoodsMoreListActivity extends app.makers.common.WaitDevelopActivity {
}
