/** Replacement for Tencent VasSonic (not served by Maven Central): what the host app provides to the engine, here its Context. */
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }
}
