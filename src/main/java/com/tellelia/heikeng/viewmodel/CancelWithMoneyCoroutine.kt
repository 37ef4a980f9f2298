/*
 * Follows the same flow as cancelOrderCoroutine but sends an amount with the cancel call; on
 * ok(true) it posts REFRESH_LIST and sets choseTypeLive to "1".
 */
package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.model.ListUser
import com.tellelia.heikeng.utils.net.ApiClient
import com.hwangjr.rxbus.RxBus

suspend fun PersonnelVModel.cancelWithMoneyCoroutine(bean: ListUser?, money: String) {
    val resp = repository.reqLoading {
        // The money string is passed through as given.
        ApiClient.service.cancel(bean?.k_id, money, "")
    }
    if (resp.ok(true)) {
        //刷新列表
        RxBus.get().post("REFRESH_LIST", "")
        choseTypeLive.setValue("1")
    }
}
