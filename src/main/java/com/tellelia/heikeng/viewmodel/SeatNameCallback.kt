/*
 * When the string callback fires, the seat name is copied from a shared response reference and the
 * view model switches to type "2".
 */
package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.model.Actorder
import com.torverio.base.net.Resp
import kotlin.jvm.internal.Ref

/**
 * setLoadingSeatName 中的回调：写入座位名并把类型切换为 "2"。
 */
class SeatNameCallback(
    private val viewModel: PersonnelVModel,
    private val respRef: Ref.ObjectRef<Resp<Actorder>>
) : StringCallback {

    override fun onValue(value: String) {
        // element is read when the callback runs, not when it is built; a null datas leaves
        // seatName null.
        viewModel.seatName = respRef.element.datas?.seat_name
        viewModel.choseTypeLive.value = "2"
    }
}
