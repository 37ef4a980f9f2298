/*
 * Cancels one listed user's order and, when the response passes ok(true), posts REFRESH_LIST on
 * RxBus and sets choseTypeLive to "1".
 */
package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.model.ListUser
import com.tellelia.heikeng.utils.net.ApiClient
import com.hwangjr.rxbus.RxBus

suspend fun PersonnelVModel.cancelOrderCoroutine(bean: ListUser?) {
    val resp = repository.reqLoading {
        // A null bean sends a null k_id.
        ApiClient.service.cancel(bean?.k_id, "")
    }
    if (resp.ok(true)) {
        //刷新列表
        RxBus.get().post("REFRESH_LIST", "")
        choseTypeLive.setValue("1")
    }
}
