/*
 * Wraps one read-only MsgBean; MsgGet itself compares by identity, not by value.
 */
package com.tellelia.heikeng.model

class MsgGet(val msg: MsgBean) {

    data class MsgBean(var title: String, var content: String, var create_time: String)
}
