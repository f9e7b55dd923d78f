/** Plain stand-in for China Unicom's sign-in callback (see UniAuthHelper): a JSON string. */
package com.unicom.xiaowo.login;

public interface ResultListener {
    void onResult(String result);
}
