package app.valrelin.view.achievement;

/**
 * The ranking inside the guider's own store.
 */
public class GuiderStoreFragment extends StoreRankFragment {

    public static GuiderStoreFragment newInstance(int rankType, int rangeType) {
        return withParams(new GuiderStoreFragment(), rankType, rangeType);
    }
}
