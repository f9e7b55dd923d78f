/*
 * Gives the Sonic SDK a runtime built from the Application, with no overrides of its own.
 */
package com.caltezo.utils.vasSonic;

import android.app.Application;

import com.tencent.sonic.sdk.SonicRuntime;

public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Application application) {
        super(application);
    }
}
