/*
 * Mutable wallet figures; amounts are mostly nullable strings.
 */
package com.app.mine.entity

class MyWalletEntity {

    var balance:String?=null
    /**
     * It is the only numeric field here, and it defaults to 0.0 instead of null.
     */
    var payment_fee:Double = 0.toDouble()
    var total_profit:String?=null
    var total_recharge:String?=null
    var withdraw_money:String?=null

}
