package com.app.index.entity

/*
* 功能 说明
*balance     账户余额
*payment_fee 缴费金额
*/
class MyWalletEntity {
    var total_recharge:String?=null
    var total_profit:String?=null
    var balance:String?=null
    var withdraw_money:String?=null
    /**
     * Unlike the String amounts above, payment_fee is a Double starting at 0.0.
     */
    var payment_fee=0.00
}
