/*
 * Saves the stack trace of each uncaught exception to a timestamped file under the app's
 * files/crash directory, then passes the exception on to the handler that was installed before.
 * init must run before any crash is handled. It stores the application context used to find the
 * directory, installs this object as the default handler and keeps the previous one.
 */
package com.caltezo.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常写入日志文件，再交给原处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context is kept, not the caller's Context, so that it stays usable for
        // as long as the process lives.
        this.context = context.getApplicationContext();
        // The previous default handler is saved before this object replaces it, so that every
        // crash can be chained to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("CrashHandler", "uncaughtException", e);
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        // File names sort by time. Two crashes within the same second get the same name.
        String name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date()) + ".log";
        PrintWriter pw = null;
        try {
            // A failed write is swallowed, so the exception still reaches the previous handler.
            pw = new PrintWriter(new FileWriter(new File(dir, name)));
            e.printStackTrace(pw);
        } catch (Exception ignored) {
        } finally {
            StreamUtil.close(pw);
        }
        // Chaining lets the earlier handler finish handling the crash. If there was none, this
        // method simply returns.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
