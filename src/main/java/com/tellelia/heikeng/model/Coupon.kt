/*
 * Holds one coupon as a mutable data class whose generated equality and copy cover all sixteen
 * properties.
 */
package com.tellelia.heikeng.model

/**
 * Only coupon_id, status and is_share are non-null.
 */
data class Coupon (
    var k_id :String?,
    var uid :String?,
    var cid:String?,
    var from_uid:String?,
    var link_ids:String?,
     var title:String?,
    var full_money:String?,
    var dec_money:String?,
    var start_time:String?,
    var end_time:String?,
    var status:Int,
    var is_share :Int,
    var create_time:String?,
    var status_cn:String?,
    var coupon_id:String,
    var activity:String?
) {
}
