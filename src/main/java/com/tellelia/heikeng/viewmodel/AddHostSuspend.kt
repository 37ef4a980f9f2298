package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.model.ListUser
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.net.Resp

// ===== PersonnelVModel setReserve 的 suspend 代理 =====
suspend fun PersonnelVModel.addHostSuspend(): Resp<ListUser> =
    ApiClient.service.addhost(orderId)
