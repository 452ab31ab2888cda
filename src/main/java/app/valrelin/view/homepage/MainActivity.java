package app.valrelin.view.homepage;

/**
 * A screen of the larger program; here the app's "coming soon" screen.
 */
public class MainActivity extends app.makers.common.WaitDevelopActivity {
}
