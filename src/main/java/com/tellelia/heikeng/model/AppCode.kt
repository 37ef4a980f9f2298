/*
 * Groups five mutable, non-null strings, all required by the constructor.
 */
package com.tellelia.heikeng.model

data class AppCode(
    var appcode:String,
    var pags:String,
    var str:String,
    var path:String,
    var user_name:String)
