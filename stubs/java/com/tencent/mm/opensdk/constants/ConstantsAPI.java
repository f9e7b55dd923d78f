/** Plain stand-in for the WeChat OpenSDK (billing, not rebuilt): the request type of a payment. */
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
