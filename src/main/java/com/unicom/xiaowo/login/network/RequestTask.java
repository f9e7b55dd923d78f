/*
 * Runnable that asks a NetworkRouter to route to one host and reports the boolean outcome to an
 * optional listener.
 */
package com.unicom.xiaowo.login.network;

import android.content.Context;

final class RequestTask implements Runnable {
    private NetworkRouter router;
    private Context context;
    private String host;
    private NetworkListener listener;

    RequestTask(NetworkRouter networkRouter, Context context, String host, NetworkListener networkListener) {
        router = networkRouter;
        this.context = context;
        this.host = host;
        listener = networkListener;
    }

    @Override
    public final void run() {
        boolean routed = router.routeToHost(context, host);
        if (listener != null) {
            // The Network argument is always null here, so only the success flag carries
            // information.
            listener.onResult(routed, null);
        }
    }
}
