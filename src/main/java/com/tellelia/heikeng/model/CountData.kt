/*
 * Keeps seat_num, total_num and fish_num as mutable strings, so arithmetic needs parsing first.
 */
package com.tellelia.heikeng.model

data class CountData(
    var seat_num: String,
    var total_num: String,
    var fish_num: String
)
