/*
 * Carries a toast's text, its resource id, or both.
 */
package com.torverio.base.model

data class ToastMsg(val msg: String?, val msgId: Int?)
