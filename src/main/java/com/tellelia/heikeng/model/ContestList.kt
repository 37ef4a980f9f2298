/*
 * Holds one contest record as a mutable data class: most values are strings, a few are nullable
 * lists or ints, plus a nested order and a non-null list of MatchSeats.
 */
package com.tellelia.heikeng.model

import com.tellelia.heikeng.model.bean.MatchSeats

/**
 * Equality, hashCode and copy come from every constructor property; since all are var, changing
 * one after storing the object in a hash-based collection changes its hash.
 */
data class ContestList(
        var k_id: String,
        var uid: String,
        var fid: String,
        var name: String,
        var is_baoming: Int?,
        var reads: String,
        var tags: ArrayList<String>?,
        var images: ArrayList<String>?,
        var fish_num: String,
        var fishpond_name: String,
        var fishpond_address: String,
        var fishpond_tel: String,
        var fishpond_lat: String,
        var fishpond_lng: String,
        var pro_name: String,
        var city_name: String,
        var dic_name: String,
        var time_long: String,
        var seat_type_msg: String,
        var fish_price: String,
        var star_time: String,
        var end_time: String,
        var seat_num: String,
        var price: String,
        var is_pay: String,
        var state: Int,
        var seat_type: String,
        var content: String,
        var baoming_num: String,
        var is_jiesuan: Int,
        var money: String,
        var is_jieshu: Int,
        var kaigan_time: String,
        var front_money: String,
        var is_check_num: String,
        var baoming_list: List<ListUser>?,
        var create_time:String,
        var hob_state:Int,
        var type:Int,
        var order: Order?,
        var list:ArrayList<MatchSeats>


) {
    /**
     * Both the order and its state may be null, so readers check two levels.
     */
    data class Order(var state: Int?)
}
