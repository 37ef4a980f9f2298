package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.model.Actorder
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.net.Resp

// ===== PersonnelVModel setLoadingSeatName 的 suspend 代理 =====
suspend fun PersonnelVModel.setOneSeatSuspend(): Resp<Actorder> =
    ApiClient.service.setOneSeat(chosenSeat)
