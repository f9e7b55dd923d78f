/** Replacement for hjq ToastUtils (not served by Maven Central): shows a Toast from any thread with the application context. */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        Runnable show = () -> Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static void show(int id) {
        show(sApplication.getText(id));
    }
}
