/*
 * Builds the seat list for one fishpond. loadSeats fetches the existing seats into seatsLiveData,
 * the two add methods insert new PositionAddBean rows straight into the attached adapter, and
 * saveSeats sends the seats back as JSON. fishpondId, adapter and seatsContainer must be set
 * before the calls that use them, because adapter and seatsContainer are read with !!. Each add
 * posts "1" to messageLiveData and sets isChanged.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.util.Log
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.tellelia.heikeng.adapter.AddPositionAddAdapter
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.dialog.PositionAddDialog
import com.tellelia.heikeng.model.FishpondSeat
import com.tellelia.heikeng.model.bean.PositionAddBean
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.net.ApiResult
import kotlinx.coroutines.launch

class AddPositionViewModel(application: Application) : BViewModel<BRepository>(application) {

    fun onAddItemClick() {
        // The string from the dialog becomes the new row's name. It is inserted at data.size - 1,
        // before the current last row, while addSeatRange appends after it.
        PositionAddDialog.show(repository.context!!, seatsContainer!!, object : StringCallback {
            override fun onValue(s: String) {
                val it = PositionAddBean(0, "", s, 0)
                adapter!!.addData(adapter!!.data.size - 1, it)
                messageLiveData.setValue("1")
                isChanged = true
            }

        })
    }

    val seatsLiveData = MutableLiveData<List<FishpondSeat>>()

    var isChanged: Boolean = false
    var fishpondId: String? = ""
    var adapter: AddPositionAddAdapter? = null
    var seatsContainer: LinearLayout? = null

    fun loadSeats() {
        viewModelScope.launch {
            // reqLoading wraps the call. On failure, seatsLiveData keeps its previous value.
            val it = repository.reqLoading { ApiClient.service.fishpondseat(fishpondId) }
            if (ApiResult.isSuccess(it)) {
                seatsLiveData.setValue(it.datas)
            }
        }
    }

    private var loadingState2 = MutableLiveData<Boolean>(false)
    private var errorState2 = MutableLiveData<Boolean>(false)
    private val successState = MutableLiveData<Boolean>(false)

    val messageLiveData = MutableLiveData<String>()

    fun addSeatRange(start: Int, end: Int) {
        // An end of -1 means a single seat, so a start of 7 adds only 7号.
        if (end == -1) {
            val it = PositionAddBean(0, "", "${start}号", 0)
            adapter!!.addData(adapter!!.data.size, it)
            messageLiveData.setValue("1")
            isChanged = true
            return
        }
        // The range includes both ends: 3..5 adds 3号, 4号 and 5号. If end is below start, nothing is
        // added, but isChanged is still set.
        for (i in start..end) {
            val it = PositionAddBean(0, "", "${i}号", 0)
            adapter!!.addData(adapter!!.data.size, it)
        }

        messageLiveData.setValue("1")
        isChanged = true
    }

    fun saveSeats(list: ArrayList<FishpondSeat>) {
        Log.e("-shy-", "data= ${Gson().toJson(list)}")
        viewModelScope.launch {
            // The whole list goes out as one JSON string with fishpondId. The screen closes only
            // on success, and the cast needs repository.context to be an Activity.
            val it = repository.reqLoading { ApiClient.service.fishpondseatAdd(fishpondId, Gson().toJson(list)) }
            if (ApiResult.isSuccess(it)) {
                (repository.context as Activity).finish()
            }
        }
    }
}
