/*
 * Holds the status code and message of a server reply, and copies both into a new ResponseBean
 * whose data stays null.
 */
package com.caltezo.http.bean;

import java.io.Serializable;

/**
 * 接口封装返回类
 */
public class BaseResponseBean implements Serializable {

    /*"status":1,"msg":"成功"
     */
    private static final long serialVersionUID = -1477609349345966116L;
    public int status;
    public String msg;

    public ResponseBean toResponseBean() {
        ResponseBean bean = new ResponseBean();
        bean.status = this.status;
        bean.msg = this.msg;
        return bean;
    }
}
