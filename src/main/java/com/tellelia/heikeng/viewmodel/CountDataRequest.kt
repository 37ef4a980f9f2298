/*
 * Calls countData with the view model's current orderId and returns the Resp without checking its
 * status.
 */
package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.model.CountData
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.net.Resp

suspend fun PersonnelVModel.countDataRequest(): Resp<CountData> {
    return ApiClient.service.countData(orderId)
}
