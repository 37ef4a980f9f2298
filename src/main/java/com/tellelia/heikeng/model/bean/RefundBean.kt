/*
 * A reason text and its chose flag, which RefundReasonPopup sets and clears.
 */
package com.tellelia.heikeng.model.bean

data class RefundBean(var name: String, var chose: Boolean)
