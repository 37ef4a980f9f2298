/*
 * Holds an id, a name and a nullable avatar string as one mutable record.
 */
package com.tellelia.heikeng.model

data class WxMsgList (
    var id:String,
    var avatar:String?,
    var name:String
)
