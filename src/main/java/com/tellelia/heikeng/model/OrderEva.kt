/*
 * Record linking a user and order to text content and an integer score.
 */
package com.tellelia.heikeng.model

data class OrderEva
(
    var eva_id: String,
    var uid: String,
    var info_id: String,
    var order_id: String,
    var content: String,
    var score: Int,
    var create_time: String,
    var update_time: String,
    var info_sn: String
)
