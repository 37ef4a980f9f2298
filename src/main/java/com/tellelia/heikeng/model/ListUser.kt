/*
 * Plain data holder for one listed user; the data class generates equals, hashCode, copy and
 * toString from all constructor fields.
 */
package com.tellelia.heikeng.model

/**
 * Money fields stay Strings, seven fields are nullable, and only is_pay and is_guanjun are
 * read-only.
 */
data class ListUser(
        var k_id: String,
        var avatar: String,
        var fid: String,
        var act_id: String,
        var fish_num: String?,
        var money: String,
        var daochang_time: String?,
        var total_fee: String,
        val is_pay: String,
        var is_jisuan: Int,
        var state: Int,
        val is_guanjun: Int,
        var f_mark: String,
        var create_time: String,
        var mobile: String,
        var dingyue: String,
        var coupon_id: String?,
        var hongbao_money: String?,
        var coupon_money: String,
        var huiyu: String?,
        var seat_id: String?,
        var seat_name: String?,
        var seat_type: String,
        var name: String
)
