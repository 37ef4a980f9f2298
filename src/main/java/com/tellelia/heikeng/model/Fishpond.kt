/*
 * Holds one pond record as a mutable data class, and most values, including lat, lng and price,
 * are kept as strings rather than numbers.
 */
package com.tellelia.heikeng.model

import com.tellelia.heikeng.model.bean.TagesBean

/**
 * All properties are var and part of the generated equals and hashCode, so changing one changes
 * the hash; only images, tags, juli, admin_mark and yinxiang accept null.
 */
data class Fishpond(
        var k_id: String,
        var uid: String,
        var name: String,
        var tel: String,

        var images: ArrayList<String>?,
        var address: String,
        var lat: String,
        var lng: String,
        var price: String,

        var tags: ArrayList<String>?,
        var reads: String,
        var price_info: String,
        var desc: String,
        var server: String,
        var state: Int,
        var create_time: String,
        var diaowei: String,
        var is_index: String,
        var pro_name: String,
        var city_name: String,
        var dic_name: String,
        var juli: String?,

        var admin_mark: String?,

        var yinxiang: ArrayList<TagesBean>?,
        var fish_name: String,
        var fishpond_name: String,
        var fish_num: String,

        var seat_type_msg: String,
        var s_time: String,
        var kaigan_time: String,
        var pinglun: PingLun,
        var type: Int,
        var is_guanzhu: Int

)
