/*
 * Reports a failed NetworkListener result when 3000 ms pass before AvailableCallback claims the
 * router's shared timer. The ticks every 1000 ms do nothing.
 */
package com.unicom.xiaowo.login.network;

import android.os.CountDownTimer;

final class TimeoutTimer extends CountDownTimer {
    private NetworkRouter router;
    private NetworkListener listener;

    public TimeoutTimer(NetworkRouter networkRouter, NetworkListener networkListener) {
        super(3000, 1000);
        router = networkRouter;
        listener = networkListener;
    }

    @Override
    public final void onFinish() {
        // It checks the router's current timer, so a success or release that already cleared the
        // timer suppresses the failure. Clearing the timer afterwards blocks a late success
        // report.
        if (listener != null && router.timer != null) {
            listener.onResult(false, null);
        }
        router.timer = null;
    }

    @Override
    public final void onTick(long l) {

    }

}
