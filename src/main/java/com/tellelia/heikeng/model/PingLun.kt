/*
 * Mutable comment record whose images list may be null, with nested author details.
 */
package com.tellelia.heikeng.model

import java.util.ArrayList

data class PingLun (
    var k_id: String,
    var fid: String,
    var act_id: String,
    var uid: String,
    var order_id: String,
    var content: String,
    var images: ArrayList<String>?,
    var create_time: String,
    var userinfo: Userinfo
){
    /**
     * Author fields are kept inside each comment.
     */
    data class Userinfo(
        var uid: String,
        var name: String,
        var avatar: String
    )
}
