/*
 * Calls zhanbao with the view model's current orderId and returns the CouponShare response without
 * checking it.
 */
package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.model.CouponShare
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.net.Resp

suspend fun PersonnelVModel.zhanBaoRequest(): Resp<CouponShare> {
    return ApiClient.service.zhanbao(orderId)
}
