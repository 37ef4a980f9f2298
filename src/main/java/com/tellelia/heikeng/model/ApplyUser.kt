/*
 * Links k_id and fid to a nested userInfo, an Int state and create_time.
 */
package com.tellelia.heikeng.model

data class ApplyUser(
    var k_id:String,
    var fid:String,
    var userinfo:userInfo,
    var state:Int,
    var create_time:String
){
    data class userInfo(var avatar:String,var name:String,var mobile:String)
}
