/*
 * Serializable paging wrapper that keeps page counters as strings and carries its payload in
 * either list or data.
 */
package com.caltezo.entity

import java.io.Serializable

class TotalEntity<T>: Serializable {

    var current_page: String? = null //当前的页数
    var last_page: String? = null //最后一页
    var total: String? = null //所有的数量
    var per_page: String? = null //每一页展示的数量
    var list: T? = null
    var data: T? = null
}
