package app.valrelin.center;

/**
 * The app's handler of indexed links (deep links), given to the framework's AppIndexingManager.
 */
public class AppIndexingHandler {
}
