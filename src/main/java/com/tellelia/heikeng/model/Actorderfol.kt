/*
 * Holds one order record as plain mutable data: identifiers, fee and time values, seat, payment
 * and cancellation fields, plus optional nested fishpond and activity records.
 */
package com.tellelia.heikeng.model

import java.util.ArrayList

/**
 * Money and time values are strings, not numbers, so callers must parse them. Fields typed with ?
 * may be null, and data class equality compares every field, including the nested records.
 */
data class Actorderfol(
    var k_id: String,
    var fid: String,
    var act_id: String,
    var refund_fee: String,
    var cancel_time: String,
    var jiesuan_money: String,
    var jisuan_time: String,
    var seat_type: Int,
    var seat_name: String,
    var seat_id: String,
    var cancel_info: String,
    var create_time: String,
    var fish_prish: String,
    var fish_num: String?,
    var f_mark: String?,
    var pay_time_expire: String?,
    var is_pay: String,
    var laiyuan: String,
    var pay_time_long: String?,
    var name: String?,
    var mobile: String?,
    var front_money: String?,
    var coupon_id: String?,
    var coupon_money: String?,
    var real_pay: String?,
    var act_type: Int?,
    var order_sn: String,
    var state: Int,
    var total_fee: String,
    var state_msg: String,
    var fishpond: FishpondBean?,
    var activity: ActiveBean?,
    ) {
    /**
     * Nested fishpond details; lat and lng are kept as strings.
     */
    data class FishpondBean(
        var k_id: String,
        var name: String,
        var tel: String,
        var address: String,
        var lat: String,
        var lng: String,
    )
    /**
     * Nested activity details; images may be null or empty, so readers must handle both cases.
     */
    data class ActiveBean(
        var k_id: String,
        var name: String,
        var images: ArrayList<String>?,
        var star_time: String,
        var kaigan_time: String,
        var end_time: String,
    )
}
