/*
 * The all-store ranking page. Its loading and paging all come from StoreRankFragment, with the
 * given rank and range type.
 */
package app.valrelin.view.achievement;

/**
 * The ranking of all stores.
 */
public class AllStoreFragment extends StoreRankFragment {

    public static AllStoreFragment newInstance(int rankType, int rangeType) {
        return withParams(new AllStoreFragment(), rankType, rangeType);
    }
}
