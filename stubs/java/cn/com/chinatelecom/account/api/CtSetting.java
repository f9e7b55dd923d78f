/** Plain stand-in for China Telecom's sign-in SDK timeouts (see CtAuth). */
package cn.com.chinatelecom.account.api;

public class CtSetting {
    public CtSetting(int connTimeout, int readTimeout, int totalTimeout) {}
}
