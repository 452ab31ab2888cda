package app.valrelin.view.achievement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.valrelin.model.javabean.achievement.AchievementRankBean;

/**
 * One ranking page; achievementRankBean is the guider's own line once the page has loaded.
 */
public class StoreRankFragment extends Fragment {
    AchievementRankBean achievementRankBean;
    int rankType;
    int rangeType;

    static <T extends StoreRankFragment> T withParams(T fragment, int rankType, int rangeType) {
        fragment.rankType = rankType;
        fragment.rangeType = rangeType;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextView(getContext());
    }

    public void updateParams(int rankType, int rangeType) {
        this.rankType = rankType;
        this.rangeType = rangeType;
    }
}
