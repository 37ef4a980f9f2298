/*
 * Per-user counts, fees, money and profile fields, every one a non-null String, numeric ones
 * included.
 */
package com.tellelia.heikeng.model

data class UserLis(
    var bend_num: String,
    var uid: String,
    var bend_fee: String,
    var bend_huiyu: String,
    var bend_money: String,
    var avatar: String,
    var mobile: String,
    var name: String,
    var total_num: String
)
