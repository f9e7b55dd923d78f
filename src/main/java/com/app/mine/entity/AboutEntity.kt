/*
 * Holds one nullable telephone string, which stays null until assigned.
 */
package com.app.mine.entity

class AboutEntity {

    var telephone:String?=null
}
