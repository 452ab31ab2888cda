package app.valrelin.model.javabean.achievement;

import java.util.List;

/**
 * One page of the monthly ranking, with the count of all its lines and the guider's own line.
 */
public class AchievementRankListBean {
    private int total;
    private List<AchievementRankBean> list;
    private AchievementRankBean guiderRank;

    public int getTotal() {
        return total;
    }

    public List<AchievementRankBean> getList() {
        return list;
    }

    public AchievementRankBean getGuiderRank() {
        return guiderRank;
    }
}
