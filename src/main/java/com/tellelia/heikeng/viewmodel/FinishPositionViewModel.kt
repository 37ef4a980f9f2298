/*
 * Backs a screen that loads fishpond seats and builds a list of new position rows. loadFishInfo
 * fetches the seats for a fish id and posts them to fishpondSeats, while selectTab keeps the three
 * tab flags so that at most one is true. addPositionRange and addPosition append PositionAddBean
 * rows to the end of the adapter, then post "1" to positionChanged. The view must assign adapter
 * before either add call, and layout before addPosition, because both fields are dereferenced with
 * !!.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.adapter.PositionAddAdapter
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.dialog.PositionAddDialog
import com.tellelia.heikeng.model.FishpondSeat
import com.tellelia.heikeng.model.bean.PositionAddBean
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import kotlinx.coroutines.launch

class FinishPositionViewModel(application: Application) : BViewModel<BRepository>(application) {
    var adapter: PositionAddAdapter? = null
    var isAdded = false
    var layout: LinearLayout? = null
    val tab1Selected = MutableLiveData<Boolean>(false)
    val tab2Selected = MutableLiveData<Boolean>(false)
    val tab3Selected = MutableLiveData<Boolean>(false)
    val fishpondSeats = MutableLiveData<List<FishpondSeat>>()
    var selectedFishId: String? = ""
    val positionChanged=MutableLiveData<String>()

    fun loadFishInfo(fishid: String?) {
        viewModelScope.launch {
            // The seat list is posted only when result.ok() holds; on failure fishpondSeats keeps
            // its previous value.
            val result = repository.reqLoading<List<FishpondSeat>> { ApiClient.service.fishpondseat(fishid) }
            if (result.ok()) {
                fishpondSeats.postValue(result.datas)
            }
        }
    }


    /**
     * Any index outside 1 to 3 matches no branch and leaves all three flags unchanged.
     */
    fun selectTab(tabIndex: Int) {
        when (tabIndex) {
            1 -> {
                tab1Selected.postValue(true)
                tab2Selected.postValue(false)
                tab3Selected.postValue(false)
            }

            2 -> {
                tab1Selected.postValue(false)
                tab2Selected.postValue(true)
                tab3Selected.postValue(false)
            }

            3 -> {
                tab1Selected.postValue(false)
                tab2Selected.postValue(false)
                tab3Selected.postValue(true)
            }
        }

    }

    fun addPositionRange(startPosition: Int, endPosition: Int) {
        // An endPosition of -1 marks a single position rather than a range.
        if (endPosition == -1) {
            // 添加单个位置
            val positionBean = PositionAddBean(0, "", "${startPosition}号", 0)
            // Inserting at index data.size appends the row after all existing rows.
            adapter!!.addData(adapter!!.data.size, positionBean)
        } else {
            // 添加范围位置
            for (i in startPosition..endPosition) {
                val positionBean = PositionAddBean(0, "", "${i}号", 0)
                adapter!!.addData(adapter!!.data.size, positionBean)
            }
        }
        // This is posted even when the range added no rows.
        positionChanged.postValue("1")
    }

    fun addPosition() {
        // The text entered in the dialog becomes the row label unchanged, and only this path sets
        // isAdded.
        PositionAddDialog.show(repository.context!!, layout!!, object : StringCallback {
            override fun onValue(value: String) {
                isAdded = true
                val positionBean = PositionAddBean(0, "", value, 0)
                adapter!!.addData(adapter!!.data.size, positionBean)
                positionChanged.postValue("1")
            }

        })

    }

}
