/*
 * Callback that receives a success flag and a Network, which may be null.
 */
package com.unicom.xiaowo.login.network;

import android.net.Network;

public interface NetworkListener {
    void onResult(boolean success, Network network);
}
