/*
 * Declares the Retrofit endpoints of the mine module as RxJava Single calls, each wrapping its
 * payload in BaseEntity. The three message lists share one shape, a TotalEntity holding a list of
 * MessageEntity, while unread count, mark-read and order lookup reuse MessageEntity itself. Mobile
 * and third-party login send the same LoginEntity.Req body, and agreement text also comes back as
 * LoginEntity. Because a Retrofit Single is cold, no request goes out until a caller subscribes,
 * and each new subscription sends it again.
 */
package com.app.mine.http

import com.app.mine.entity.AboutEntity
import com.app.mine.entity.CodeEntity
import com.app.mine.entity.LoginEntity
import com.app.mine.entity.MessageEntity
import com.app.mine.entity.MyWalletEntity
import com.app.mine.entity.WorkerOrderEntity
import com.caltezo.entity.TotalEntity
import com.caltezo.entity.UserEntity
import com.caltezo.moudle.BaseEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MineApiService {

    /**
     * 系统
     */
    @GET("message/system")
    fun system_message(): Single<BaseEntity<TotalEntity<List<MessageEntity>>>>

    /**
     * 洗车
     */
    @GET("message/wash")
    fun wash_message(): Single<BaseEntity<TotalEntity<List<MessageEntity>>>>

    /**
     * 交易
     */
    @GET("message/deal")
    fun deal_message(): Single<BaseEntity<TotalEntity<List<MessageEntity>>>>

    /**
     * 未读消息数量
     */
    @GET("message/unreadCount")
    fun unreadcount(): Single<BaseEntity<MessageEntity>>


    /**
     * 查看消息订单信息
     */
    @GET("order/{order_id}")
    fun order(@Path("order_id") order_id: String): Single<BaseEntity<MessageEntity>>

    /**
     * 设置消息已读
     */
    @POST("message/setMessageRead")
    fun setmessageread(@Body req: MessageEntity.Req): Single<BaseEntity<MessageEntity>>

    /**
     * 获取接单信息
     */
    @GET("carwash_order/getOrderByWasher")
    fun getorderbywasher(@Query("id") id: String): Single<BaseEntity<WorkerOrderEntity>>

    /**
     * 获取用户信息
     */
    @GET("user/getUserInfo")
    fun getuserinfo(): Single<BaseEntity<UserEntity>>

    /**
     * 获取我的钱包数据
     */
    @GET("wallet")
    fun wallet(): Single<BaseEntity<MyWalletEntity>>


    /**
     * 获取协议数据
     */
    @GET("config/getAgreement")
    fun getagreement(@Query("type") type: String): Single<BaseEntity<LoginEntity>>

    /**
     * 手机号登录
     */
    @POST("user/loginByMobile")
    fun loginbymobile(@Body req: LoginEntity.Req): Single<BaseEntity<LoginEntity>>


    /**
     * 第三方登录
     */
    @POST("user/loginByThird")
    fun loginbythird(@Body req: LoginEntity.Req): Single<BaseEntity<LoginEntity>>

    /**
     * 一键登录
     */
    @GET("contact/onekeyLogin")
    fun onekeylogin(): Single<BaseEntity<LoginEntity>>

    /**
     * 发送验证码
     */
    @POST("code/send_code")
    fun sendcode(@Body req: CodeEntity.Req): Single<BaseEntity<CodeEntity>>

    /**
     * 关于我们
     */
    @GET("contact/aboutUs")
    fun aboutus(): Single<BaseEntity<AboutEntity>>
}
