package app.valrelin.view.send;

/**
 * A screen of the larger program; here the app's "coming soon" screen.
 */
public class IMGoodsSelectCompatActivity extends app.makers.common.WaitDevelopActivity {
}
