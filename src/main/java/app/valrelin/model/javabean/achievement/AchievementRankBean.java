package app.valrelin.model.javabean.achievement;

/**
 * The guider's own line in the monthly ranking; also posted on EventBus when a ranking page loads.
 */
public class AchievementRankBean {
    private String currentRange;
    private String guiderLogo;
    private String currentSaleMoney;
    private String guiderName;
    private String storeName;

    public String getCurrentRange() {
        return currentRange;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public String getCurrentSaleMoney() {
        return currentSaleMoney;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public String getStoreName() {
        return storeName;
    }
}
