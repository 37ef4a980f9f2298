/*
 * Pairs three strings with an is_on integer, and chose defaults to false when omitted.
 */
package com.tellelia.heikeng.model.bean

data class DateBean(
    var day:String,
    var week:String,
    var cur:String,
    var is_on:Int,
    var chose:Boolean=false
)
