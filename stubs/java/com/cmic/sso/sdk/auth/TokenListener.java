/** Plain stand-in for China Mobile's one-key sign-in callback (see AuthnHelper). */
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int code, JSONObject result);
}
