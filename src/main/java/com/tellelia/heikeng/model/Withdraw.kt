/*
 * Holds three string fields; as a data class, equality compares all three.
 */
package com.tellelia.heikeng.model

data class Withdraw(
    var str: String,
    var state: String,
    var chongzhi:String
) {
}
