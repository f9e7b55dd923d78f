/*
 * Unchecked exception pairing a numeric error code with a message, which also becomes the standard
 * exception message.
 */
package com.caltezo.http;

/**
 * App 异常类：负责捕获错误信息
 */
public class AppException extends RuntimeException {
    private int mCode;
    private String msg;

    public AppException(int code, String msg){
        super(msg);
        this.mCode = code;
        this.msg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return msg;
    }

}
