/*
 * Wraps one order id, kept as a string.
 */
package com.tellelia.heikeng.model

data class GrabInfo(
    var order_id: String
)
