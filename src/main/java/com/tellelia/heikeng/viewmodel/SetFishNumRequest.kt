/*
 * Calls setFishNum with the given orderId and number, both strings, and returns the response
 * without checking it.
 */
package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.net.Resp

suspend fun setFishNumRequest(orderId: String, number: String): Resp<Any> {
    return ApiClient.service.setFishNum(orderId, number)
}
