package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.net.Resp

// ===== 订单备注 suspend 代理 =====
/**
 * @param orderId 订单 id。
 * @param remark  新备注。
 */
suspend fun setRemarkSuspend(orderId: String, remark: String): Resp<Any> =
    ApiClient.service.setMark(orderId, remark)
