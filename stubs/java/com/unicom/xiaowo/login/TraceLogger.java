/** Plain stand-in for China Unicom's sign-in SDK log sink (see UniAuthHelper). */
package com.unicom.xiaowo.login;

public interface TraceLogger {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg, Throwable e);

    void error(String tag, String msg, Throwable e);
}
