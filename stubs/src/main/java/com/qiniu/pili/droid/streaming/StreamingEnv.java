// Stand-in for Qiniu PLDroid streaming (com.qiniu.pili.droid.streaming.StreamingEnv): nothing to set up.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {
    public static void init(Context context) {
    }
}
