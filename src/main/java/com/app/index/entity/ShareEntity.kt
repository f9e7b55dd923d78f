package com.app.index.entity

import java.io.Serializable

//分享对象
class ShareEntity :Serializable {
    //邀请洗衣工
    var  washer_invite_poster:String?=null
    //邀请代理商
    var  agent_invite_poster:String?=null
    //分享地址
    var share_url:String?=null
}
