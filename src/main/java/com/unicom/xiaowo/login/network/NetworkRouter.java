/*
 * Gets traffic onto a cellular network for a given host, using one process-wide instance. On API
 * 21 and up, requestNetwork asks ConnectivityManager for a cellular network with internet
 * capability and starts a 3-second TimeoutTimer. AvailableCallback and TimeoutTimer both read and
 * clear the shared timer field, so whichever acts first decides the result handed to the
 * NetworkListener. On older APIs the work runs as a RequestTask on a single background thread, and
 * routeToHost holds the legacy route logic. release undoes what the last request set up.
 */
package com.unicom.xiaowo.login.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkRouter {
    private static volatile NetworkRouter instance;
    private ConnectivityManager.NetworkCallback networkCallback = null;
    private ConnectivityManager connectivityManager = null;
    /**
     * Shared with AvailableCallback and TimeoutTimer; non-null means a request is still waiting
     * for its outcome. It is volatile so that writes from the callback and the timer are seen by
     * other threads.
     */
    volatile TimeoutTimer timer = null;
    private ExecutorService executor = null;


    /**
     * Double-checked locking: the volatile field lets the unlocked first check skip the lock once
     * the instance exists.
     */
    public static NetworkRouter getInstance() {
        if (instance == null) {
            synchronized (NetworkRouter.class) {
                if (instance == null) {
                    instance = new NetworkRouter();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true as soon as network type 5 is connected or connecting, or when
     * startUsingNetworkFeature returns 0. Returns false on -1, on any exception, or when the host
     * lookup gives -1. Otherwise it polls up to three times, one second apart, for type 5 to
     * connect, then returns what requestRouteToHost reports.
     */
    final boolean routeToHost(Context context, String host) {
        try {
            int result = -1;
            this.connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (this.connectivityManager == null)
                return false;

            NetworkInfo.State state = this.connectivityManager.getNetworkInfo(5).getState();
            if (state.compareTo(NetworkInfo.State.CONNECTED) == 0
                    || state.compareTo(NetworkInfo.State.CONNECTING) == 0) {
                return true;
            }

            result = this.connectivityManager.startUsingNetworkFeature(0, "enableHIPRI");
            if (-1 == result) {
                return false;
            } else if (result == 0) {
                return true;
            }

            // Falls back to the raw host string when RouteUtil.extractHost yields null or empty.
            String ipAddress = RouteUtil.extractHost(host);
            if (TextUtils.isEmpty(ipAddress)) {
                ipAddress = host;
            }
            int networkPreference = RouteUtil.lookupHostAddress(ipAddress);

            if (-1 != networkPreference) {
                try {
                    // Polls at most 3 times, sleeping 1000 ms each time, and stops early once the
                    // state is connected. An interrupt ends the wait, and the route is still
                    // requested.
                    for (int i = 0; (i < 3)
                            && (this.connectivityManager.getNetworkInfo(5)
                            .getState().compareTo(NetworkInfo.State.CONNECTED) != 0); i++) {
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException localInterruptedException) {
                }
                return this.connectivityManager.requestRouteToHost(5, networkPreference);
            }
            return false;
        } catch (Exception localException) {
        }
        return false;
    }

    /**
     * 请求使用蜂窝网络，低版本系统改为在后台线程中切换路由
     *
     * @param host 请求接口地址
     */
    public final void requestNetwork(Context context, String host, NetworkListener requestNetworkTask) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

                NetworkRequest request = builder.build();
                // Only one callback is kept. The previous one is unregistered, with failures
                // ignored, so its listener cannot fire for this new request.
                if (networkCallback != null) {
                    try {
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                    } catch (Exception ignored) {
                    }
                    networkCallback = null;
                }
                networkCallback = new AvailableCallback(this, requestNetworkTask);
                //超时机制
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // The timer is started before requestNetwork. AvailableCallback.onAvailable
                // reports only while the timer is non-null, so starting the timer first means an
                // immediate callback is not dropped.
                timer = new TimeoutTimer(this, requestNetworkTask);
                timer.start();
                connectivityManager.requestNetwork(request, networkCallback);
            } catch (Exception e) {
                // Any failure during setup, including getSystemService or registering the
                // callback, reaches the listener as a false result with no network.
                if (requestNetworkTask != null) {
                    requestNetworkTask.onResult(false, null);
                }
            }
        } else {
            // shutdownNow interrupts an earlier task that is still running. A fresh single-thread
            // executor then runs the new request.
            if (executor != null) {
                executor.shutdownNow();
            }
            this.executor = Executors.newSingleThreadExecutor();
            this.executor.submit(new RequestTask(this, context, host, requestNetworkTask));
        }
    }

    /**
     * Unregisters the callback, cancels a pending timer so no failure is reported, and stops the
     * background thread. Each field is nulled, so a second call does nothing more, and all
     * exceptions are swallowed.
     */
    public final void release() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (this.connectivityManager != null) {
                    if (this.networkCallback != null) {
                        this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
                        networkCallback = null;
                    }
                    this.connectivityManager = null;
                }
            } else {
                if (this.connectivityManager != null) {
                    this.connectivityManager = null;
                }
            }
            if(timer != null){
                timer.cancel();
                timer = null;
            }
            if (this.executor != null) {
                this.executor.shutdownNow();
                this.executor = null;
            }
        } catch (Exception e) {
        }
    }

}
