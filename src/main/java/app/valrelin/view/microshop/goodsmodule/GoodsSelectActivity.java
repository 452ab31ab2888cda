package app.valrelin.view.microshop.goodsmodule;

/**
 * A screen of the larger program; here the app's "coming soon" screen.
 */
public class GoodsSelectActivity extends app.makers.common.WaitDevelopActivity {
}
