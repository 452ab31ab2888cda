package app.valrelin.model.event;

/**
 * EventBus event about guider tips: a push arrived, the customer notifications were opened, or the
 * tips need a refresh.
 */
public class GuiderTipsEvent {
    public boolean showTips;
    public boolean notificationsOpened;
    public boolean needRefresh;

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    public void setNotificationsOpened(boolean notificationsOpened) {
        this.notificationsOpened = notificationsOpened;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
