package app.valrelin.model.event;

/**
 * EventBus event about guider tips: a push arrived, the customer notifications were opened, or the
 * tips need a refresh.
 */
public class GuiderTipsEvent {
    public boolean showTips;

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    /** Nothing reads whether the notifications were opened or a refresh is due. */
    public void setNotificationsOpened(boolean notificationsOpened) {
    }

    public void setNeedRefresh(boolean needRefresh) {
    }
}
