// Stand-in for the maker's Umeng push wrapper (moncity.umengcenter.push): the alias pushes are addressed to,
// kept in a static field (PushHelper.unbindUser clears it).
package moncity.umengcenter.push;

import android.content.Context;

public class PushAliasHelper {
    public static String alias;

    public PushAliasHelper(Context context) {
    }

    public void setAlias(String alias, String type) {
        PushAliasHelper.alias = alias;
    }
}
