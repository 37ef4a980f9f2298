/*
 * Calls getStr with the view model's current orderId and returns the response as is.
 */
package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.net.Resp

suspend fun PersonnelVModel.getStrRequest(): Resp<Any> {
    return ApiClient.service.getStr(orderId)
}
