/*
 * Pairs nullable money and creation-time strings with an optional nested name-and-avatar record.
 */
package com.tellelia.heikeng.model

data class RedList(
    var money: String?,
    var create_time: String?,
    var userinfo: UserInfo?
) {
    data class UserInfo(
        var name: String?,
        var avatar: String?
    )
}
