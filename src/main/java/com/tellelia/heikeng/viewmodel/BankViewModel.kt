/*
 * Holds a bank-card form as four bound fields whose setters call notifyChange so bound views
 * refresh. loadInfo fetches the saved card through repository.reqLoading and fills the fields.
 * submit stops at the first empty field with a toast; otherwise it sends all four and, on success,
 * finishes the host activity with RESULT_OK.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import kotlinx.coroutines.launch

class BankViewModel(application: Application) : BViewModel<BRepository>(application) {
    // 数据绑定字段 id 2
    var name: String? = null
        set(value) {
            field = value
            notifyChange(18)
        }

    // 数据绑定字段 id 20
    var number: String? = null
        set(value) {
            field = value
            notifyChange(20)
        }

    // 数据绑定字段 id 2
    var bank: String? = null
        set(value) {
            field = value
            notifyChange(2)
        }

    // 数据绑定字段 id 16
    var branch: String? = null
        set(value) {
            field = value
            notifyChange(16)
        }

    fun loadInfo() {
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.cardList()
            }
            if (resp.ok(false)) {
                // Fields change only when ok(false) passes; if datas is null, each field is set to
                // null.
                name = resp.datas?.name
                number = resp.datas?.number
                bank = resp.datas?.bank
                branch = resp.datas?.kbank
            }
        }
    }

    fun submit() {
        // The checks run in the order name, number, bank, branch, and TextUtils.isEmpty treats
        // null and "" alike.
        if (TextUtils.isEmpty(name)) {
            toast("请输入真实姓名")
            return
        }
        if (TextUtils.isEmpty(number)) {
            toast("请输入银行卡号")
            return
        }
        if (TextUtils.isEmpty(bank)) {
            toast("请输入开户银行")
            return
        }
        if (TextUtils.isEmpty(branch)) {
            toast("请输入开户银行所在支行")
            return
        }
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.setCardBank(name, number, bank, branch)
            }
            if (resp.ok(true)) {
                // This cast requires repository.context to be an Activity.
                val activity = repository.context as Activity
                // The empty Intent with RESULT_OK only signals success to the caller.
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }
        }

    }
}
