/*
 * Declares preLogin and login, each reporting back through a ResultListener.
 */
package com.valnoto.cloud.login.sdk.common;

/**
 * 登录服务
 */
public interface LoginService {
    void preLogin(final ResultListener resultListener);

    void login(final ResultListener resultListener);
}
