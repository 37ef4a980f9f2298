package com.tellelia.heikeng.model

import java.util.ArrayList

/**
 * Amounts are yuan kept as strings, so parse them before doing arithmetic or comparisons.
 */
data class UserinfoMore(
    var k_id: String,
    var act_id: String,
    var uid: String,
    var fid: String,//	钓场ID
    var order_sn: String,//	订单号
    var total_fee: String,//	订单金额,单位：元
    var seat_name: String,//	座位名称
    var fish_num: String,//	垂钓人数
    var jiesuan_money: String,//	结算金额,单位：元
    var create_time: String,//	订单创建时间
    var fishpond: Fishpond,//	钓场
    var activity: ActiveBean//	活动
) {
    data class Fishpond(
        var k_id: String,
        var name: String,//	钓场名
        var tel: String,//	钓场电话
        var address: String,//	地址
        var lat: String,//	钓场纬度
        var lng: String//	钓场经度
    )

    /**
     * images is the only nullable field here, so handle null separately from an empty list.
     */
    data class ActiveBean(
        var k_id: String,
        var name: String,//	活动名称
        var images: ArrayList<String>?,
        var star_time: String,//	开始时间
        var end_time: String//	结束时间
    )
}
