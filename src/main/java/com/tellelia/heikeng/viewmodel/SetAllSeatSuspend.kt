package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.net.Resp

// ===== PersonnelVModel toLoadingAllSeat 的 suspend 代理 =====
suspend fun PersonnelVModel.setAllSeatSuspend(): Resp<Any> =
    ApiClient.service.setAllSeat(orderId)
