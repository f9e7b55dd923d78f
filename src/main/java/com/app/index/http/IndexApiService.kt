/*
 * Declares the HTTP calls this module makes as a Retrofit interface, and Retrofit generates the
 * implementation at runtime from the annotations. Each method returns a Single that sends one
 * request when subscribed and emits either the parsed response or an error. Nothing goes out until
 * a caller subscribes, and each new subscription sends the request again. GET methods carry their
 * inputs as query strings, most POST methods send one Req object as the body, and the two upload
 * methods send multipart parts. Every response is wrapped in BaseEntity, and every endpoint that
 * takes page arguments wraps its list in TotalEntity.
 */
package com.app.index.http

import com.app.index.entity.AgentAuditRecordEntity
import com.app.index.entity.AgentInfoEntity
import com.app.index.entity.AgentRegionalEntity
import com.app.index.entity.CarsIndexEntity
import com.app.index.entity.CodeEntity
import com.app.index.entity.CouponEntity
import com.app.index.entity.EvaluationEntity
import com.app.index.entity.KonwledgeEntity
import com.app.index.entity.MyCouponEntity
import com.app.index.entity.MyWalletEntity
import com.app.index.entity.MywasherEntity
import com.app.index.entity.NearbyEntity
import com.app.index.entity.NewConponEntity
import com.app.index.entity.OrderAmountEntity
import com.app.index.entity.OrderCreateEntity
import com.app.index.entity.PayEntity
import com.app.index.entity.SearchWorkerEntity
import com.app.index.entity.ShareEntity
import com.app.index.entity.UploadEntity
import com.app.index.entity.VehicleInfoEntity
import com.app.index.entity.WashOrderEntity
import com.app.index.entity.WashServiceTypeEntity
import com.app.index.entity.WorkerAddressEntity
import com.app.index.entity.WorkerInfoEntity
import com.app.index.entity.WorkerOrderEntity
import com.caltezo.entity.PayParamsEntity
import com.caltezo.entity.TotalEntity
import com.caltezo.entity.UserEntity
import com.caltezo.moudle.BaseEntity
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The paths have no leading slash, so Retrofit resolves each one against the base URL given when
 * the instance is built. A leading slash would resolve from the host root instead and drop any
 * path segment in that base URL.
 */
interface IndexApiService {
    /**
     * Takes no arguments and returns the same TotalEntity of KonwledgeEntity lists that
     * user_center returns with paging.
     */
    @GET("newcomer_base")
    fun newcomer_base(): Single<BaseEntity<TotalEntity<List<KonwledgeEntity>>>>

    /**
     * The paging values go out as strings under page_size and page. user_cars_index sends Int
     * values under page and pageSize, so each query name has to be spelled the way that particular
     * endpoint expects.
     */
    @GET("user_center")
    fun user_center(@Query("page_size") page_size: String, @Query("page") page: String): Single<BaseEntity<TotalEntity<List<KonwledgeEntity>>>>
    //获取车品牌
    @GET("cars/getBrand")
    fun getbrand(): Single<BaseEntity<List<VehicleInfoEntity>>>

    //获取车型号
    @GET("cars/getType")
    fun gettype(): Single<BaseEntity<List<VehicleInfoEntity>>>

    //获取车辆颜色
    @GET("cars/getColor")
    fun getcolor(): Single<BaseEntity<List<VehicleInfoEntity>>>

    //获取服务类型
    @GET("cars/getService")
    fun getservice(): Single<BaseEntity<List<WashServiceTypeEntity>>>

    //新增用户车辆
    @POST("user_cars/add")
    fun user_cars_add(@Body req: VehicleInfoEntity.Req): Single<BaseEntity<VehicleInfoEntity>>

    //车辆列表
    @GET("user_cars/index")
    fun user_cars_index(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<BaseEntity<TotalEntity<List<CarsIndexEntity>>>>

    /**
     * Takes no argument that identifies a user, so these parameters do not decide which user comes
     * back.
     */
    @GET("user/getUserInfo")
    fun getuserinfo(): Single<BaseEntity<UserEntity>>

    /**
     * Like getuserinfo, sends no parameters and returns one MyWalletEntity rather than a paged
     * list.
     */
    @GET("wallet")
    fun wallet(): Single<BaseEntity<MyWalletEntity>>

    /**
     * WorkerInfoEntity.Req is the body type for user_washer_add, uploadmsg, user_washer_charge,
     * payresult and work. Adding or renaming a field in it changes the body of all five requests.
     */
    @POST("user_washer/add")
    fun user_washer_add(@Body req: WorkerInfoEntity.Req): Single<BaseEntity<WorkerInfoEntity>>

    /**
     * Sends the same body type as user_washer_add to a different path, and both calls answer with
     * a WorkerInfoEntity.
     */
    @POST("user_washer/uploadMsg")
    fun uploadmsg(@Body req: WorkerInfoEntity.Req): Single<BaseEntity<WorkerInfoEntity>>


    //代理商信息
    @GET("agent/agentMsg")
    fun agentmsg(): Single<BaseEntity<AgentInfoEntity>>
    //提交代理商信息
    @POST("agent/uploadMsg")
    fun uploadmsg_agent(@Body req: AgentInfoEntity.Req): Single<BaseEntity<AgentInfoEntity>>
    //是否缴纳保证金
    @GET("user_washer/deposit")
    fun deposit(): Single<BaseEntity<String>>

    //我的洗车工
    @GET("agent/myWasher")
    fun mywasher(@Query("agent_id") status: String, @Query("page_size") page_size: String, @Query("page") page: String): Single<BaseEntity<TotalEntity<List<MywasherEntity>>>>

    //代理商审核记录
    @GET("cars/getCheckLog")
    fun getchecklog(@Query("status") status: String,@Query("page_size") page_size: String, @Query("page") page: String): Single<BaseEntity<TotalEntity<List<AgentAuditRecordEntity>>>>

    //添加区域
    @POST("cars/addCheckLog")
    fun addchecklog(@Body req: AgentRegionalEntity.Req): Single<BaseEntity<AgentRegionalEntity>>

    //获取个人信息
    @GET("user_washer/washerMsg")
    fun washermsg(): Single<BaseEntity<WorkerInfoEntity>>

    //获取支付参数
    @POST("user_washer/charge")
    fun user_washer_charge(@Body req: WorkerInfoEntity.Req): Single<BaseEntity<PayParamsEntity>>

    //支付结果
    @POST("user_washer/payResult")
    fun payresult(@Body req: WorkerInfoEntity.Req): Single<BaseEntity<WorkerInfoEntity>>

    //上班
    @POST("user_washer/work")
    fun work(@Body req: WorkerInfoEntity.Req): Single<BaseEntity<WorkerInfoEntity>>

    //全部支付订单
    @POST("carwash_order/addCharge")
    fun addcharge(@Body req: PayEntity.Req): Single<BaseEntity<PayParamsEntity>>
    //变更订单
    @POST("carwash_order/changeOrder")
    fun changeorder(@Body req: WashOrderEntity.Req): Single<BaseEntity<PayParamsEntity>>

    //获取地址列表
    @GET("user_washer/location")
    fun location(): Single<BaseEntity<List<WorkerAddressEntity>>>

    //    搜索地点
    @GET("user_washer/search")
    fun search(@Query("key") key: String, @Query("longitude") longitude: String, @Query("latitude") latitude: String, @Query("area_id") area_id: String): Single<BaseEntity<List<SearchWorkerEntity>>>

    //    获取历史定位点
    @GET("user_washer/history")
    fun history(@Query("longitude") longitude: String, @Query("latitude") latitude: String): Single<BaseEntity<List<SearchWorkerEntity>>>

    //退出申请
    @POST("user_washer/quitApply")
    fun quitapply(@Body req: WorkerAddressEntity.Req): Single<BaseEntity<WorkerAddressEntity>>

    //退出申请
    @POST("agent/quitApply")
    fun quitapply_agent(@Body req: AgentInfoEntity.Req): Single<BaseEntity<AgentInfoEntity>>

    //    删除地址
    @POST("user_washer/delLocation")
    fun dellocation(@Body req: WorkerAddressEntity.Req): Single<BaseEntity<WorkerAddressEntity>>

    //设置默认地址
    @POST("user_washer/setDefaultLocation")
    fun setdefaultlocation(@Body req: WorkerAddressEntity.Req): Single<BaseEntity<WorkerAddressEntity>>

    //    编辑车辆
    @POST("user_cars/update")
    fun update(@Body req: CarsIndexEntity.Req): Single<BaseEntity<CarsIndexEntity>>

    @Multipart
    @POST("upload")
    fun upload(@Part files: MultipartBody.Part, @Query("is_only_url") id: String): Single<BaseEntity<TotalEntity<List<UploadEntity>>>>

    /**
     * Posts to the same upload path as upload but takes a list. Retrofit adds each
     * MultipartBody.Part to one request in list order, so several files go up in a single call and
     * come back in one TotalEntity.
     */
    @Multipart
    @POST("upload")
    fun upload1(@Part files: List<MultipartBody.Part>, @Query("is_only_url") id: String): Single<BaseEntity<TotalEntity<List<UploadEntity>>>>

    //   获取拍照规则
    @GET("carwash_order/getPhotoRule")
    fun getPhotoRule(): Single<BaseEntity<String>>

    //    修改图片接口
    @POST("carwash_order/fileUpload")
    fun fileupload(@Body req: UploadEntity.Req): Single<BaseEntity<UploadEntity>>

    //   用于发送验证码
    @POST("code/send_code")
    fun sendcode(@Body req: CodeEntity.Req): Single<BaseEntity<CodeEntity>>

    //    新人券
    @GET("coupon/newConpon")
    fun newconpon(): Single<BaseEntity<NewConponEntity>>

    //    用于领取优惠券
    @POST("coupon")
    fun coupon(@Body req: NewConponEntity.Req): Single<BaseEntity<NewConponEntity>>

    //   查询附近洗车工
    @GET("wash/nearby")
    fun nearby(@Query("city_id") city_id: String, @Query("area_id") area_id: String, @Query("longitude") longitude: String, @Query("latitude") latitude: String): Single<BaseEntity<NearbyEntity>>


    //    获取优惠券
    @GET("coupon/getCouponsByUid")
    fun getcouponsbyuid(@Query("page_size") page_size: String, @Query("page") page: String): Single<BaseEntity<TotalEntity<List<CouponEntity>>>>

    //    通过订单id获取详情信息
    @GET("carwash_order/getOrderByUser")
    fun getOrderUser(@Query("id") id: String): Single<BaseEntity<WashOrderEntity>>

    //    获取邀请函
    @GET("config/getInvitePoster")
    fun getInvitePoster(): Single<BaseEntity<ShareEntity>>

    //    新建订单接口
    @POST("carwash_order/addOrder")
    fun addorder(@Body req: OrderCreateEntity.Req): Single<BaseEntity<OrderCreateEntity>>
    //    获取订单金额
    @GET("carwash_order/getOrderAmount")
    fun getOrderAmount(@Query("service_id") service_id: String,
                       @Query("type_id") type_id: String,
                       @Query("city_id") city_id: String,
                       @Query("area_id") area_id: String): Single<BaseEntity<OrderAmountEntity>>

    //    获取所有订单
    @GET("carwash_order/getOrderListByUser")
    fun getOrderListByUser(@Query("status") status: String,
                           @Query("page_size") page_size: String,
                           @Query("page") page: String,
                           @Query("after_sale") after_sale: String): Single<BaseEntity<TotalEntity<List<WashOrderEntity>>>>

    //    接单
    @POST("carwash_order/orderReceiving")
    fun orderreceiving(@Body req: WorkerOrderEntity.Req): Single<BaseEntity<WorkerOrderEntity>>

    //    评价
    @POST("evaluate")
    fun evaluate(@Body req: EvaluationEntity.Req): Single<BaseEntity<EvaluationEntity>>

    //    获取接单列表信息
    @GET("carwash_order/getOrderListByWasher")
    fun getorderlistbywasher(@Query("status") status: String,
                             @Query("page_size") page_size: String,
                             @Query("page") page: String): Single<BaseEntity<TotalEntity<List<WorkerOrderEntity>>>>

    //    提交完成订单
    @POST("carwash_order/completeOrder")
    fun completeorder(@Body req: WashOrderEntity.Req): Single<BaseEntity<WashOrderEntity>>

    /* 取消订单 */
    @POST("carwash_order/cancelOrder")
    fun cancelorder(@Body req: WashOrderEntity.Req): Single<BaseEntity<WashOrderEntity>>

    /* 售后 */
    @POST("carwash_order/afterSale")
    fun aftersale(@Body req: WashOrderEntity.Req): Single<BaseEntity<WashOrderEntity>>

    /* 获取取消次数 */
    @GET("carwash_order/getCancelCount")
    fun getcancelcount(): Single<BaseEntity<WashOrderEntity>>

    //    通过订单id获取工作人员
    @GET("carwash_order/getOrderByWasher")
    fun getorderbywasher(@Query("id") id: String): Single<BaseEntity<WorkerOrderEntity>>


    //    我的优惠券
    @GET("coupon")
    fun mycoupon(@Query("status") status: String, @Query("type") type: String, @Query("order_amount") order_amount: String): Single<BaseEntity<TotalEntity<List<MyCouponEntity>>>>

}
