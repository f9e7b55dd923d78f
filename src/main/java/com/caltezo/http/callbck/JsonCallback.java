/*
 * Turns OkGo HTTP responses into typed objects and sends the results to onDataSuccess. The target
 * type comes from a Type or Class given to the constructor, or else from the subclass's generic
 * type argument, and JsonConvert does the conversion. On failure, onError maps the HTTP code or
 * the exception to a status and message and puts them in a ResponseBean that replaces the body.
 */
package com.caltezo.http.callbck;

import com.caltezo.http.bean.BaseResponseBean;
import com.caltezo.http.bean.ResponseBean;
import com.caltezo.http.exception.ApiException;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;

/**
 * JsonCallback<T>
 * JsonCallback<T> 对 AbsCallback 进行了 Json 转换，
 * 在 convertResponse 中转换成 JavaBean，成功时回调 onDataSuccess，
 * 请求出错时把错误信息封装成 ResponseBean 作为响应体。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Type type;
    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // With no Type or Class given, the type argument is read from the subclass declaration,
        // e.g. new JsonCallback<ResponseBean<String>>(){} yields ResponseBean<String>. It is
        // cached in type so later calls skip this reflection, and the subclass must declare a
        // concrete argument for the ParameterizedType cast to work.
        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return new JsonConvert<T>(clazz).convertResponse(response);
            }
        }
        JsonConvert<T> convert = new JsonConvert<T>(type);
        return convert.convertResponse(response);
    }

    public abstract void onDataSuccess(T data);

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        // status starts at 0 and msg at null, and the exception checks run after the code checks,
        // so a 500 with a timeout ends up with the timeout message.
        ResponseBean responseBean = new ResponseBean();
        int responseCode = response.code();
        if (responseCode == 404) {
            responseBean.status = 0;
            responseBean.msg = "服务器连接异常";
        }
        if (responseCode == 500) {
            responseBean.status = 0;
            responseBean.msg = "服务器连接异常";
        }
        if (response.getException() instanceof SocketTimeoutException) {//请求超时 连接超时
            responseBean.status = 0;
            responseBean.msg = "请求超时";
        } else if (response.getException() instanceof SocketException || response.getException() instanceof UnknownHostException) {//断网
            responseBean.status = 0;
            responseBean.msg = "服务器异常";
        } else if (response.getException() instanceof ApiException) {
            BaseResponseBean errorBean = ((ApiException) response.getException()).getErrorBean();
            if (errorBean != null) {
                responseBean.msg = errorBean.msg;
                responseBean.status = errorBean.status;
                //状态码-10086时发送事件 7
                if (errorBean.status==-10086){
                    EventBusUtils.sendEvent(new EventBusEvent<>(7));
                }
            }
        }
        // Unchecked cast: the body becomes a ResponseBean whatever T is, so error handlers read
        // status and msg from it.
        response.setBody((T) responseBean);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        if (response == null || response.body() == null) {
            // A missing response or body is raised as an ApiException that carries a JSON error
            // text.
            throw new ApiException("{\"status\":1,\"msg\":\"请求异常\"}");
        } else {
            if (response.body() instanceof ResponseBean) {
                // A ResponseBean whose data is null reaches no callback at all.
                if (((ResponseBean) response.body()).data != null) {
                    onDataSuccess(response.body());
                }
            }
            // Any other body type never reaches onDataSuccess.
            if (response.body() instanceof BaseResponseBean) {
                onDataSuccess((T) ((BaseResponseBean) response.body()).toResponseBean());
            }
        }
    }
}
