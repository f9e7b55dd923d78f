/*
 * Holds a question entry with its title, content, author id, avatar and creation time.
 */
package com.app.index.entity

import java.io.Serializable

class KonwledgeEntity : Serializable {
    var normal_id: Int? = 0
    var uid: String? = null
    var question_content: String? = null
    var question_title: String? = null
    var create_time: String? = null
    var avatar: String? = null

}
