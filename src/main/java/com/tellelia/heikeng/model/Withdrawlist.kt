/*
 * Holds one withdrawal entry; only money is nullable and needs null checks.
 */
package com.tellelia.heikeng.model

data class Withdrawlist(
    var money: String?,
    var create_time: String,
    var type: Int,
    var do_state: Int, // 提现申请状态
    var type_cn: String,
    var do_state_cn: String
) {
}
