package app.valrelin.model.event;

/**
 * EventBus event that shows ("IN") or hides ("OUT") the ranking filter.
 */
public class ScreenVisibilityEvent {
    private String action;

    public ScreenVisibilityEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
