/*
 * Mutable order record with nullable properties, plus nested classes for evaluation images,
 * per-step file groups and an order-id request. Every class is Serializable, so the nested lists
 * serialize along with the order.
 */
package com.app.mine.entity

import java.io.Serializable

class WorkerOrderEntity :Serializable{

    var address:String?=null
    var brand:String?=null
    var car_type:String?=null
    var color:String?=null
    var content:String?=null
    var discount:String?=null
    var eva_id:String?=null
    var eva_score:String?=null
    var eva_service_score:String?=null
    var id:String?=null
    var license_plate_number:String?=null
    var mobile:String?=null
    var order_amount:String?=null
    var order_sno:String?=null
    var pay_way:String?=null
    var remark:String?=null
    var service_name:String?=null
    var status:Int?=null
    var type:Int?=null
    var uid:String?=null
    var username:String?=null
    /**
     * These time fields start at 0 rather than null, so an unset time reads as zero while null
     * remains assignable.
     */
    var appointment_time:Long?=0
    var create_time:Long?=0
    var order_receiving:Long?=0
    var pay_time:Long?=0
    var after_sale_time:Long?=0
    /**
     * List fields start as empty ArrayLists, so unset lists iterate as empty.
     */
    var eva_imgs:List<imgUrl>?= arrayListOf()
    /**
     * The clock-part strings start as two-digit "00".
     */
    var second:String?="00"
    var hour:String?="00"
    var min:String?="00"
    var longitude:Double?=0.0
    var latitude:Double?=0.0
    var runTime:Long?=0
    var files:List<Files>?= arrayListOf()
    class imgUrl:Serializable{
        var id:String?=null
        var url:String?=null
    }
    class Files:Serializable{
        var step:String?=null
        var files:List<String>?= arrayListOf()
    }

    class Req:Serializable{
        var order_id:String?=null
    }
}
