// Stand-in for the maker's Umeng push wrapper (moncity.umengcenter.push): the alias pushes are addressed to,
// kept in static fields (PushHelper.unbindUser clears it).
package moncity.umengcenter.push;

import android.content.Context;

public class PushAliasHelper {
    public static String alias;
    public static String aliasType;

    public PushAliasHelper(Context context) {
    }

    public void setAlias(String alias, String type) {
        PushAliasHelper.alias = alias;
        PushAliasHelper.aliasType = type;
    }
}
