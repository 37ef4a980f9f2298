/*
 * Read-only token, Int uid, channel and appid; changed values need copy().
 */
package com.tellelia.heikeng.model

data class ServiceInfo(val token: String, val uid: Int, val channel: String,val appid:String)
