/*
 * Backs a match group screen that exports a user list. fetchDownloadUrl asks the API for an export
 * URL from channel, uid, groupId, seatIdKey and pageNumber; a usable URL is handed to
 * downloadFile. downloadFile saves that URL's file into the public Pictures directory with
 * OkHttpUtils and opens the result. A tip dialog covers the download and is dismissed on both
 * error and success. Separately, a private watcher broadcasts changed search text on RxBus.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.dialog.FileOpener
import com.tellelia.heikeng.utils.net.ApiClient
import com.tellelia.heikeng.view.SimpleTextWatcher
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.dialog.TipDialogHelper
import com.torverio.base.net.ApiResult
import com.torverio.base.net.Resp
import com.hwangjr.rxbus.RxBus
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import com.zhy.http.okhttp.request.RequestCall
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.Call

class MatchGroupViewModel(application: Application) :
    BViewModel<BRepository>(application) {

    var uid: String? = ""
    private var groupId: String? = ""
    fun setGroupId(value: String?) {
        groupId = value
    }

    //“钓位”标签
    val seatLabel = MutableLiveData("钓位号")

    //导出接口字段(默认 seat_id)
    var seatIdKey: String? = "seat_id"

    /**
     * Starts at 0; it is sent to the export request as a string.
     */
    val pageNumber: MutableLiveData<Int> = MutableLiveData(0)

    //搜索关键字
    var searchText: String = ""

    var channel: String? = ""
        set(value) {
            field = value
            notifyChange(15)
        }

    private val searchWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            val text = editable.toString()
            // 搜索关键字
            if (!TextUtils.isEmpty(searchText) && text == searchText) {
                return
            }
            searchText = text
            // Other listeners receive the new text under the "ORDER_SEARCH" tag instead of this
            // model reloading anything itself.
            RxBus.get().post("ORDER_SEARCH", searchText)
        }
    }

    fun downloadFile(url: String) {
        val tipDialogHelper = TipDialogHelper()
        tipDialogHelper.showDefaultTip(requireBView().context())

        val name: String = url.substring(url.lastIndexOf("/") + 1)
        val request: RequestCall = OkHttpUtils.get().url(url).build()

        val savePath: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
        request.execute(object : FileCallBack(savePath, name) {
            override fun onError(call: Call, e: java.lang.Exception, i: Int) {
                tipDialogHelper.dismissDialog()
                Toast.makeText(requireBView().context(), "下载失败", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(response: File, i: Int) {
                // repository.context must be an Activity here, or the cast throws
                // ClassCastException.
                val context = repository.context as Activity
                FileOpener.openFile(context, response)
                tipDialogHelper.dismissDialog()
            }
        })
    }

    fun setPageNumber(i: Int) {
        // setValue must run on the main thread, as LiveData requires.
        this.pageNumber.setValue(i)
    }

    /**
     * 导出接口，返回 url，再复用 downloadFile() 下载
     */
    fun fetchDownloadUrl() {
        viewModelScope.launch {
            val resp: Resp<*> = repository.reqLoading<Any> {
                ApiClient.service.getListUserexport2(
                    channel,
                    uid,
                    groupId,
                    seatIdKey,
                    pageNumber.value.toString()
                )
            }
            // The download starts only for a successful response with non-empty datas; any other
            // result ends here without a message.
            if (ApiResult.isSuccess(resp) && resp.datas != null && !TextUtils.isEmpty(resp.datas.toString())) {
                downloadFile(resp.datas.toString())
            }
        }
    }
}
