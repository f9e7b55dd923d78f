/*
 * Holds the API endpoint strings as interface constants, grouped by feature in nested interfaces.
 * Every entry except QIANG_URL is a relative path that HttpRequestUtil appends to the selected
 * base URL. Paths ending in a slash are prefixes that the caller completes with an id. Several
 * constants share a path, so those requests differ only in the HTTP method or parameters used.
 */
package com.caltezo.http;

public interface HttpUrl {

    /**
     * A full URL with scheme, host and port, unlike the relative paths; HttpRequestUtil prepends a
     * base URL to whatever it is given.
     */
    public String QIANG_URL="http://203.0.113.10:80/dispatch_server/upload/fileUpload";

    //静态数据
    String CLASS_IFICATION_IMG = "classification/getimage";
    String HOT_SEARCH = "search/hot";
    String SHOP_DATA = "shop/";//shop/11

    //首页数据
    String LIST_GROUPON = "activity/groupon";
    String LIMITED_TIME_INFO ="activity/seckillConfig";
    String LIMITED_GOOD_LIST = "activity/seckill";
    /**
     * LIMITED_TIME_REMIND and LIMITED_TIME_CANCEL_REMIND mirror GOOD_ARRIVAL_REMIND and
     * GOOD_CANCEL_REMIND: the same remind and cancelRemind suffixes under the activity and goods
     * prefixes.
     */
    String LIMITED_TIME_REMIND = "activity/remind";
    String LIMITED_TIME_CANCEL_REMIND = "activity/cancelRemind";
    String GOOD_ARRIVAL_REMIND = "goods/remind";
    String GOOD_CANCEL_REMIND = "goods/cancelRemind";
    String GOOD_RECOMMEND = "goods/recommend";
    /**
     * A prefix: appending an id such as 42 yields goods/42. IndexModule.GOODLIST holds the same
     * string.
     */
    String GOOD_DETAIL = "goods/";
    //代理保证金充值
    String DEPOSIT= "agent/deposit";
    /**
     * Same path as OrderModule.EVALUATE; MyModule.EVALUATE_MY adds a my segment to it.
     */
    String GOOD_COMMENT = "evaluate";

    /**
     * Fields in a nested interface are implicitly public, static and final, so they are read as
     * HttpUrl.SysModule.GET_VERSION and so on. Equal names in different groups do not clash.
     */
    interface SysModule {
        String GETCONFIGADDRESS = "config/getAddress";//获取上下班地址
        String GETSERVICETIME = "config/getTime";//获取上下班时间
        String GETWITHDRAWALWAY = "wallet/getWithdrawalWay";//获取提现方式
        String WITHDRAWEXPLAIN = "contact/withdrawExplain";//提现说明
        String GET_VERSION = "config/versionInfo";
        /**
         * Same path as IndexModule.ADVERT.
         */
        String ADVERT = "advert";
        String ABOUT_US = "contact/aboutUs";
        String CONTACT_AGREEMENT = "contact/agreement";
        String GET_AGREMENT = "config/getAgreement";
        String ACCOUNTCANCELLATION="user/accountCancellation";//注销账号
    }
    interface UserModule {
        String REGISTER = "user/register";
        String LOGIN_BY_ACCOUNT = "user/loginByAccount";//登录
        String UPDATE_USER_INFO = "user/updateInfo";//修改用户信息
        String LOGIN_BY_MOBILE = "user/loginByMobile";
        String OAUTH_USET_LOGIN = "third_login/oauthUserLogin";
        String OAUTH_BIND_ACCOUNT = "third_login/bindAccount";
        String OAUTH_BIND_NEW_ACCOUNT = "third_login/bindNewAccount";

        String GET_CODE = "code/send_code";
        //获取用户信息
        String GET_USER_INFO = "user/getUserInfo";
        String FORGET_PASS = "user/forgetLoginPassword";
        String CHANGE_MOBILE = "user/changeMobile";
        String CHANGE_MOBILE_YZ = "user/validateMobile";
        String CHANGE_PASS = "user/changePassword";
        //意见反馈
        String FEEDBACK = "contact/feedBack";
        /**
         * A prefix; the caller appends the rest of the config path.
         */
        String BASE_CONFIG = "config/";
        String NORMAL_QUESTION = "normal_question";//常见问题接口
        String BIND_EMAIL = "user/bindEmail";//邮箱

        //中奖记录
        String WIN_RECORD = "lottery/userWinRecord";

    }

    /**
     * ORDER_LIST_INFO and ORDER_LIST__REFUND both hold order_refund, and ORDER_SETTLE repeats
     * ORDER_LIST's order.
     */
    interface OrderModule {
        //订单
        String ORDER_LIST = "order";
        //订单详情
        String ORDER_LIST_INFO = "order_refund";
        //订单退货
        String ORDER_LIST__REFUND= "order_refund";
        /**
         * Uses the same payResult suffix as MyModule.PAYRESULT under recharge and AgentModule's
         * entry under agent.
         */
        String ORDER_PAY_RESULT = "order/payResult";//支付结果
        String ORDER_CANCEL = "order/cancel";//取消订单接口
        String ORDER_CONFIRM = "order/confirm";//确认收货
        String ORDER_TRACK = "order/track";
        String ORDER_PAY = "order/charge";
        String ORDER_REMIND = "order/remind"; //提醒发货
        String ORDER_FAST = "order/fast";//快速下单
        String ORDER_SETTLE_INFO = "order/settlement";//购物车购买详情 获取详细信息
        String ORDER_SETTLE = "order";//确认购买数据
        String SHARE_BACK = "goods/share";//提交参与分享返还餐券活动（app端主动提交）
        //确认购买数据
        String  FASTSETTLEMENT ="order/fastSettlement";
        String EVALUATE = "evaluate";//订单评论
        String ORDER_EXPRESS = "order/express";//查物流
        String ORDER_REFUND_UPDATE = "order_refund/update";//修改退货信息
        String ORDER_REFUND_DELIVER = "order_refund/deliver";//回寄商品物流接口

        String UPLOAD = "upload";
    }

    /**
     * ADDRESS_LIST, ADD_ADDRESS and DELETE_ADDRESS share user_address; only EDIT_ADDRESS has its
     * own path.
     */
    interface AddressModule{

        String ADDRESS_LIST="user_address";//获取用户地址管理
        String ADD_ADDRESS="user_address";//添加用户地址
        String EDIT_ADDRESS="user_address/update";//修改用户地址
        String DELETE_ADDRESS="user_address";

    }

    interface MyModule {
        /**
         * Same path as CouponModule.GET_COUPON.
         */
        String COUPON = "coupon";
        /**
         * COLLECTION and COLLECTION_UN are the same string.
         */
        String COLLECTION = "favorite";
        String COLLECTION_UN = "favorite";
        /**
         * Same path as UserModule.GET_USER_INFO.
         */
        String MY_DATA = "user/getUserInfo";
        String MY_POINTS_CHANGE = "point/exchange";
        String MY_POINTS_LIST = "point/exchangeList";
        String INVOICE = "Invoice/add";//添加开发票信息
        /**
         * RECHARGE and the lowercase recharge below hold the same value.
         */
        String RECHARGE = "recharge";//充值会员记录
        String recharge = "recharge";
        String MY_CARD = "user_center/cards"; //我的余额卡
        String CARD_CHANGE = "user_center/cardChange"; //卡兑换现金
        String MY_TEAM = "user_center/spread";//我的团队
        String MY_TEAM_JF = "user_center/spreadHome";//积分
        String MY_POINTS = "point"; //我的积分
        /**
         * Uses the charge suffix that OrderModule.ORDER_PAY and AgentModule's charge entry also
         * use, under order and agent.
         */
        String CHARGE = "recharge/charge";
        String COUPON_NUM = "user_statistics";
        String BROWSE = "browse";
        String CHANGE_PAY_PASS = "user/changePayPassword";
        String SET_PAY_PASS = "user/setPayPassword";
        String FORGET_PAY_PASS = "user/forgetPayPassword";
        String SEND_TIME = "config/info";//派送时间
        //钱包模块
        String WALLET="wallet";
        //我钱包提现
        String WALLET_EDITBANK="wallet/editBank";
        //钱包提现
        String WALLET_SUBMIT="wallet/submitWithdraw";
        //钱包查找银行
        String WALLET_BANKS="wallet/banks";
        //支付结果
        String PAYRESULT="recharge/payResult";
        //收益明细
        String WALLET_USERPROFIT="wallet/userProfit";
        //返现明细
        String WALLET_USER_CASH="wallet/userCashBack";
        //提现明细
        String WALLET_USERWITHDRAW="wallet/userWithdraw";
        /**
         * Like the wallet entries above it, a sub-path of WALLET.
         */
        String WALLET_USER_BALANCE="wallet/userBalance";

        //用户信息模块
        String GETSTATISTICSLIST="user_washer/getStatisticsList";//获取洗衣卡数据
        String GETSTATISTICSDATA="user_washer/getStatisticsData";//获取洗衣卡数据
        /**
         * This line and the next three repeat the list and data pair of the two lines above under
         * the agent and user_center prefixes.
         */
        String GETSTATISTICSLIST1="agent/getStatisticsList";//获取代理数据
        String GETSTATISTICSDATA1="agent/getStatisticsData";//获取代理数据
        String GETSTATISTICSLIST2="user_center/getStatisticsList";//获取用户数据
        String GETSTATISTICSDATA2="user_center/getStatisticsData";//获取用户数据
        String EVALUATE_MY="evaluate/my";//我的评论
        String GETSHAREUID= "user/getShareUid";

        //积分签到
        String POINT_SIGN_IN="point/signIn";//签到
        String POINT_SIGN="point/monthSign";//月签到记录

    }

    interface IndexModule {
        String ADVERT = "advert";
        String INDEX_DATA = "feature";
        String GOOD_CATEGORY = "category";
        String GOOD_CATEGORY_SHOP = "category/shop";//商品
        String SHOP = "shop/recommend";//店铺
        String NOTICE = "notice";//消息
        String NOTICE_INFO = "notice/details";//消息详情
        String ORDERNOTICE = "notice/orderNotice";
        /**
         * A prefix identical to GOOD_DETAIL in the outer interface.
         */
        String GOODLIST = "goods/";
        String GOOD_ATTRIBUTE = "goods_tag";//商品属性
    }

    /**
     * SHOP_CAR_ADD, SHOP_CAR_LIST and CLEAR_CAR_SHOP all hold cart; only UPDATE_SHOP_CAR differs.
     */
    interface ShopCarModule {
        String SHOP_CAR_ADD = "cart";
        String SHOP_CAR_LIST = "cart";//购物车
        String UPDATE_SHOP_CAR = "cart/update";
        String CLEAR_CAR_SHOP = "cart";
    }
    //优惠券模块
    interface CouponModule {
        /**
         * Same path as MyModule.COUPON; NEWCOUOPON below is a sub-path of it.
         */
        String GET_COUPON = "coupon";
        String NEWCOUOPON = "coupon/newConpon";
        String UP_TOKEN="up_tokens";
    }

    //消息模块
    interface MsgModule {
        String  MESSAGE_PROMOTION = "message/promotion";
        String  SYSTEM_MSG ="message/system";
        String  TRADE_MSG="message/deal";
    }
    //代理申请
    interface AgentModule{
        //申请代理接口
        String AGENT_ADD="agent/add";
        //代理门店提交
        String AGENT_UP_DATA="agent/uploadMsg";
        //代理门店查看
        String AGENT_GET_DATA="agent/agentMsg";
        //代理保证金获取订单号
        String AGENT_CHARGE="agent/charge";
        //代理保证金支付结果
        String AGENT_PAYRESULT="agent/payResult";
        //提交代理离职申请
        String AGENT_QUITAPPLY="agent/quitApply";

    }

}
