/*
 * Collects the backend's base URLs and the relative endpoint paths that the Retrofit service calls
 * use. The paths carry no leading slash, so Retrofit resolves them under the base URL's trailing
 * "api/" segment; a path starting with "/" would drop that segment. RetrofitManager.init picks one
 * of the two base URLs and builds the single Retrofit instance from it.
 */
package com.caltezo.http

/**
 * The paths are const vals, which are inlined into every caller at compile time, so editing one
 * means rebuilding the code that uses it. The base URLs are plain vals because one of them is
 * computed at run time.
 */
object HttpConstant {

    /**
     * Used only when the "isdebug" preference is true at the moment RetrofitManager.init runs.
     */
    val apiBaseUrl_test = "https://api.carwash-backend.example/api/"

    /**
     * Read once, when the object is first initialized. Without a "washcar.baseUrl" system property
     * it falls back to the same address as apiBaseUrl_test. It must keep its trailing slash, since
     * Retrofit rejects a base URL that lacks one.
     */
    val apiBaseUrl = System.getProperty("washcar.baseUrl", "https://api.carwash-backend.example/api/")


    //用户登录
    const val LOGINBYMOBILE = "user/loginByMobile"

    //微信登录
    const val LOGINBYTHIRD = "user/loginByThird"

    //app隐私条约代理商入驻服务协议
    const val GETAGREEMENT = "config/getAgreement"
    //验证码
    const val SENDCODE = "code/send_code"


    //更新服务车辆位置
    const val UPDATE = "user_cars/update"

    //车型
    const val GETTYPE = "cars/getType"

    //车辆品牌
    const val GETBRAND = "cars/getBrand"

    //车辆颜色
    const val GETCOLOR = "cars/getColor"

    //洗车服务
    const val GETSERVICE = "cars/getService"

    //添加车辆
    const val USER_CARS_ADD = "user_cars/add"

    //首页车辆列表
    const val USER_CARS_INDEX = "user_cars/index"

    //首页公众号图片
    const val USER_CENTER = "user_center"

    //用户基礎信息
    const val GETUSERINFO = "user/getUserInfo"

    /**新人中心*/
    const val NEWCOMER_BASE = "newcomer_base"

    /**获取邀请海报*/
    const val GETINVITEPOSTER = "config/getInvitePoster"

    /**代理商申请洗车师**/
    const val AGENTMSG = "agent/agentMsg"

    //提交微信信息和头像
    const val UPLOADMSG = "user_washer/uploadMsg"
    /**
     * Agent-side counterpart of UPLOADMSG: the same action under the "agent/" prefix.
     */
    const val UPLOADMSG_AGENT = "agent/uploadMsg"

    /**上传头像*/

    const val UPLOAD = "upload"

    /*洗车师申请*/
    const val USER_WASHER_ADD = "user_washer/add"
    /*洗车师申请*/
    const val WASHERMSG = "user_washer/washerMsg"

    /*开启关闭接单*/
    const val WORK = "user_washer/work"

    /*通过手机号金邀请码加入代理商时触发（如果用户存在则不修改用户信息，如果用户不存在则创建新用户）*/
    const val USER_WASHER_CHARGE = "user_washer/charge"

    const val LOCATION = "user_washer/location"

    /**
     * Message lists are split by category into three separate paths. UNREADCOUNT and
     * SETMESSAGEREAD below share the same "message/" prefix.
     */
    const val DEAL_MESSAGE = "message/deal"

    const val SYSTEM_MESSAGE = "message/system"

    const val WASH_MESSAGE = "message/wash"

    const val UNREADCOUNT = "message/unreadCount"       //未读消息数量

    const val SETMESSAGEREAD = "message/setMessageRead" //设置消息已读

    /**
     * 判断是否首次付款
     */
    const val DEPOSIT = "user_washer/deposit"

    /**
     * 付款判断是否成功
     */
    const val PAYRESULT = "user_washer/payResult"

    /**
     * 根据用户uid查优惠券
     */
    const val GETCOUPONSBYUID = "coupon/getCouponsByUid"

    /**
     * 获取优惠券使用规则接口
     */
    const val COUPON = "coupon"

    /**
     * 领取优惠券
     */
    const val NEWCONPON = "coupon/newConpon"

    /*开价结果*/
    const val ADDORDER = "carwash_order/addOrder"

    /**
     * 获取附近人
     */
    const val NEARBY = "wash/nearby"

    const val EVALUATE = "evaluate"
    //关于我们
    const val ABOUTUS = "contact/aboutUs"


    //一键登陆
    const val ONEKEYLOGIN = "contact/onekeyLogin"


    /**
     * Shares the "user_washer/" prefix with LOCATION, SEARCH and SETDEFAULTLOCATION.
     */
    const val DELLOCATION = "user_washer/delLocation"

    /**
     * 查询门店
     */
    const val SEARCH = "user_washer/search"

    /**
     * 设置默认门店
     */
    const val SETDEFAULTLOCATION = "user_washer/setDefaultLocation"


    /**
     * 钱包记录
     */

    const val WALLET = "wallet"

    const val HISTORY = "user_washer/history"

    //代理商退出申请
    const val QUITAPPLY_AGENT = "agent/quitApply"

    //洗车师退出申请
    const val QUITAPPLY = "user_washer/quitApply"

    /**
     * 修改电子照片获取
     */
    const val GETPHOTORULE = "carwash_order/getPhotoRule"

    /**
     * 提交修改
     */
    const val FILEUPLOAD = "carwash_order/fileUpload"

    /**
     * 获取洗车师本月订单金额
     */
    const val GETORDERAMOUNT = "carwash_order/getOrderAmount"

    /**
     * 获取用户接单完好率
     */
    const val GETORDERUSER = "carwash_order/getOrderByUser"

    /**
     * 获取洗车师提交订单接口
     */
    const val GETORDERBYWASHER = "carwash_order/getOrderByWasher"

    /**
     * Single-segment paths such as this one, COUPON, WALLET and EVALUATE resolve directly under
     * the base URL.
     */
    const val ORDER = "order"

    /**
     * 用户订单列表
     */
    const val GETORDERLISTBYUSER = "carwash_order/getOrderListByUser"

    const val MYWASHER = "agent/myWasher"

    /**
     * 洗车师订单列表
     */
    const val GETORDERLISTBYWASHER = "carwash_order/getOrderListByWasher"

    /**
     * 查询取消订单次数
     */
    const val GETCANCELCOUNT = "carwash_order/getCancelCount"
    /**
     * 订单取消
     */
    const val CANCELORDER = "carwash_order/cancelOrder"

    /**
     * 加價
     */
    const val ADDCHARGE = "carwash_order/addCharge"

    /**
     * 售后
     */
    const val AFTERSALE = "carwash_order/afterSale"
    /**
     * 改价
     */
    const val CHANGEORDER = "carwash_order/changeOrder"


    /**
     * 完车
     */
    const val COMPLETEORDER = "carwash_order/completeOrder"

    /**
     * 接单接口
     */
    const val ORDERRECEIVING = "carwash_order/orderReceiving"


    /**
     * 提交车辆信息前查询用户审车点
     */
    const val GETCHECKLOG = "cars/getCheckLog"

    /**
     * 提交车辆信息
     */
    const val ADDCHECKLOG = "cars/addCheckLog"

}
