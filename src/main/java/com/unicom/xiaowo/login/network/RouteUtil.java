/*
 * Helpers that take the host out of a URL and resolve it to a packed IPv4 int.
 */
package com.unicom.xiaowo.login.network;

import android.net.Uri;

import java.net.InetAddress;

final class RouteUtil {

    static String extractHost(String url) {
        return Uri.parse(url).getHost();
    }

    /**
     * 主机的IPv4地址（低字节在前），失败为-1
     */
    static int lookupHostAddress(String host) {
        try {
            byte[] addr = InetAddress.getByName(host).getAddress();
            return (addr[3] & 0xff) << 24 | (addr[2] & 0xff) << 16 | (addr[1] & 0xff) << 8 | addr[0] & 0xff;
        } catch (Exception e) {
            return -1;
        }
    }
}
