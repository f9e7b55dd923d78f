/** Plain stand-in for the JPush SDK (push, not rebuilt): a phone with no push service; nothing is registered and no message arrives. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
