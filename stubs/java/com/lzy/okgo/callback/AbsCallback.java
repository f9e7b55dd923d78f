/** Replacement for OkGo 3's AbsCallback (not served by Maven Central): convertResponse runs on the worker thread, the rest on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Converter<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}
