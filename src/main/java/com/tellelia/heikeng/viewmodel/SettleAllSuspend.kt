package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.net.Resp

// ===== PersonnelVModel toAllSettleSum 全部结算 的 suspend 代理 =====
suspend fun PersonnelVModel.settleAllSuspend(): Resp<Any> =
    ApiClient.service.jiesuan(orderId)
