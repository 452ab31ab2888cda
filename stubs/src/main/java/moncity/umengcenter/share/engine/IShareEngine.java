// Stand-in for the maker's Umeng share wrapper (moncity.umengcenter.share.engine): shares to one platform
// and reports the result to the callback (which may be null).
package moncity.umengcenter.share.engine;

import android.content.Context;

import moncity.umengcenter.share.ShareBean;
import moncity.umengcenter.share.ShareCallback;

public interface IShareEngine {
    void share(Context context, ShareBean shareBean, ShareCallback callback);
}
