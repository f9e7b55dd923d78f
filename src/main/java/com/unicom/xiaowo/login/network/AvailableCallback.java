/*
 * Forwards a newly available cellular network to a NetworkListener when a NetworkRouter request is
 * still waiting on its timeout timer, and turns any exception in that step into a failed result
 * with no network.
 */
package com.unicom.xiaowo.login.network;

import android.net.ConnectivityManager;
import android.net.Network;

final class AvailableCallback extends ConnectivityManager.NetworkCallback {
    private NetworkRouter router;
    private NetworkListener listener;

    AvailableCallback(NetworkRouter networkRouter, NetworkListener networkListener) {
        router = networkRouter;
        listener = networkListener;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        try {
            // A null timer means the timeout already fired or release ran, so a network that
            // arrives late is not reported.
            if (router.timer != null) {
                router.timer.cancel();
                router.timer = null;
                if (listener != null) {
                    listener.onResult(true, network);
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onResult(false, null);
            }
        }
    }

}
