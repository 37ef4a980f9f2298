/*
 * Holds a seat name; seat_id is nullable, but the name is not.
 */
package com.tellelia.heikeng.model

data class OrderconSeat
    (
        var seat_id: String?,
        var seat_name: String // 座位名称
)
