/*
 * Generic response wrapper holding a status code, a message and a payload of type T, read through
 * getters only.
 */
package com.caltezo.moudle;

import java.io.Serializable;

/**
 * Retrofit 接口返回封装 {status, msg, data}
 */
public class BaseEntity<T> implements Serializable {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
