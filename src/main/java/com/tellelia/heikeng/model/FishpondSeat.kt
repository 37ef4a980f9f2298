/*
 * Seat record with a nullable id, name, selection flag and integer state.
 */
package com.tellelia.heikeng.model

data class FishpondSeat(
    var k_id: String?,
    var name: String,
    var chose: Boolean,
    var state: Int
)
