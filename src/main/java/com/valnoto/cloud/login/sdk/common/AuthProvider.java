package com.valnoto.cloud.login.sdk.common;

/**
 * 运营商认证
 */
public interface AuthProvider extends LoginService {
}
