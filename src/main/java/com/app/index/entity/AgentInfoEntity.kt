/*
 * Carries an agent's profile as read back, while the nested Req carries the fields sent when a
 * profile is submitted or changed.
 */
package com.app.index.entity

import java.io.Serializable

//代理商信息
class AgentInfoEntity : Serializable {
    var agent_id: String? = null
    var agent_no: String? = null
    var realname: String? = null
    var mobile: String? = null
    var id_card: String? = null
    var sex: String? = null
    var card_pic: String? = null
    var card_pic_back: String? = null
    var province_id: String? = null
    var city_id: String? = null
    var area_id: String? = null
    var address: String? = null
    var status: String? = null
    var refuse_reason: String? = null

    /**
     * Shares most fields with the outer class but adds code and quit_reason, and leaves out
     * agent_no, status and refuse_reason, which exist only on the outer class.
     */
    class Req : Serializable {
        var agent_id: String? = null
        var realname: String? = null
        var code: String? = null
        var mobile: String? = null
        var id_card: String? = null
        var sex: String? = null
        var card_pic: String? = null
        var card_pic_back: String? = null
        var province_id: String? = null
        var city_id: String? = null
        var area_id: String? = null
        var address: String? = null
        var quit_reason: String? = null
    }
}
