/*
 * Holds one amount record as a mutable data class; every property is non-null and has no default,
 * so each one must be passed in.
 */
package com.tellelia.heikeng.model

data class AmountList(
    var amount_id:String,
    var uid:String,
    var info_id:String,
    var set:Int,
    var money:String,
    var total:String,
    var order_id:String,
    var desc:String,
    var type:String,
    var pic:String,
    var data:String,
    var status:Int,
    var create_time:String,
    var update_time:String,
    var delete_time:String,
    var info_info:InfoInfoBean,
    var order_info:InfoInfoBean
){
    /**
     * Nested type used for both info_info and order_info, so each holds all four id and sn
     * strings.
     */
    data class InfoInfoBean(
        var info_id:String,
        var info_sn:String,
        var order_id:String,
        var order_sn:String
        )
}
