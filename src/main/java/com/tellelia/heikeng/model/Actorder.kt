/*
 * Holds one order's person, seat and payment fields; payment, seat type and state are integer
 * codes, the rest strings.
 */
package com.tellelia.heikeng.model

data class Actorder(
    var act_id: String,
    var name: String,
    var avatar: String,
    var mobile: String,
    var is_pay: Int,
    var seat_type: Int,
    var state: Int,
    var seat_name: String,
    var total_fee: String,
    var order_sn: String,
    var create_time: String,
    var k_id: String,
    var seat_type_msg: String
)
