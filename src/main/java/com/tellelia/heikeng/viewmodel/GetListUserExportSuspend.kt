package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.net.Resp

// ===== PersonnelVModel toGetUrl 的 suspend 代理 =====
suspend fun PersonnelVModel.getListUserExportSuspend(): Resp<Any> =
    ApiClient.service.getListUserexport(seatId, orderId, seatKey, pageNumLive.value.toString())
