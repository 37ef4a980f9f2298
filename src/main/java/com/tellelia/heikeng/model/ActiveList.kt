/*
 * Holds one listing's data as mutable data classes, with the nested Order and MatchList types
 * carried in its order and list properties. Equality, hashCode, toString and copy are generated
 * from the constructor properties only.
 */
package com.tellelia.heikeng.model

/**
 * Only is_baoming, tags, images, is_jiesuan, baoming_list and order accept null; every other
 * property, list included, is declared non-null.
 */
data class ActiveList(var k_id: String,
                 var uid: String,
                 var fid: String,
                 var name: String,
                 var is_baoming: Int?,
                 var reads: String,//浏览次数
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
                 var baoming_num: String,//报名人数
                 var is_jiesuan: Int?,
                 var money: String,
                 var is_jieshu: Int,//赛事是否结束
                 var is_guanzhu: Int,
                 var kaigan_time: String,
                 var front_money: String,
                 var is_check_num: String,
                 var baoming_list: List<ListUser>?,
                 var create_time: String,//创建时间
                 var hob_state: Int,
                 var type: Int,
                 var order: Order?,
                 var list: ArrayList<MatchList>) {
    // A nested class, not inner, so an Order keeps no reference to its ActiveList, and its state
    // may be null.
    data class Order(var state: Int?)

    // Its state is a String, unlike the Int state of ActiveList, and its seats list may be null.
    data class MatchList(
        var k_id: String,
        var name: String,
        var state: String,
        var seats: ArrayList<FishpondSeat>?
    )
}
