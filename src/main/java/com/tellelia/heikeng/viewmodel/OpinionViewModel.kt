/*
 * Collects feedback text and submits it. textWatcher keeps countText showing the current length
 * against maxLength and trims anything past 255 characters. The opinion setter calls
 * notifyChange(4) so bound views refresh. submit rejects empty text, sends contactInfo and opinion
 * under a loading indicator, and closes the hosting Activity on success.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.text.Editable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.utils.net.ApiClient
import com.tellelia.heikeng.view.SimpleTextWatcher
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import kotlinx.coroutines.launch

class OpinionViewModel constructor(application: Application) :
    BViewModel<BRepository>(application) {
    var opinion: String? = null
        set(value) {
            field = value
            notifyChange(4)
        }
    var countText = MutableLiveData<String>("0/255")
    var contactInfo: String = "0"

    val maxLength = 255

    /**
     * Length seen by the latest onTextChanged; afterTextChanged reads it as the end of the range
     * to delete.
     */
    var inputLength = 0
    val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            Log.e("-tag-", "s=: $s")
            val size = s!!.length
            // The count comes from the untrimmed length, so a paste may briefly show 260/255. The
            // delete below re-runs the watcher, and the count then settles at 255/255.
            countText.value = "${size}/${maxLength}"
            // inputLength comes from onTextChanged, which runs before this. For 260 characters,
            // deleting 255..260 leaves 255.
            if (inputLength > maxLength) {
                s.delete(maxLength, inputLength)
                opinion = s.toString()
                toast("字数超出范围了")
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            inputLength = s!!.length
        }
    }

    fun submit() {
        // Both null and empty text stop here, before any request is made.
        if (opinion.isNullOrEmpty()) {
            toast("请输入意见")
            return
        }
        viewModelScope.launch {
            val result = repository.reqLoading {
                ApiClient.service.guestEdit(contactInfo, opinion)
            }
            if (result.ok(true)) {
                (repository.context as Activity).finish()
            }
        }
    }
}
