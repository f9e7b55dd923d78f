/** Plain stand-in for China Telecom's sign-in callback (see CtAuth): a JSON string. */
package cn.com.chinatelecom.account.sdk;

public interface ResultListener {
    void onResult(String result);
}
