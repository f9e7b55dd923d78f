package com.caltezo.http.bean;

import java.io.Serializable;

/**
 * 接口封装返回类
 * 因为Java中的泛型是类型擦除的，所以外部可以用变量接收 T data
 * 但是不能直接使用new去构造一个对象，因为 T 类型会被擦除，最终会自动变为 Object 类型。
 *
 * @param <T> data 的类型
 */
public class ResponseBean<T> implements Serializable {

    /*"status":1,"msg":"成功","data":null
     */
    public int status;
    public String msg;
    /**
     * Null when the server sends no data; JsonCallback.onSuccess then skips onDataSuccess.
     */
    public T data;
}
