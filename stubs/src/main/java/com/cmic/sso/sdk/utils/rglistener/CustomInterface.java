// Stand-in for the China Mobile login SDK (com.cmic.sso.sdk.utils.rglistener.CustomInterface): a click on
// the app's own view on the sign-in page.
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
