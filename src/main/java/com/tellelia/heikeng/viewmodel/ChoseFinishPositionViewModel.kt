/*
 * Backs a seat-picking screen. getInfo loads the seats for activityId into seatsLiveData, and the
 * screen records the choice in seatNo and selectedSeatLiveData. submitSeat then either saves the
 * seat on the server for orderId or hands it back over RxBus, depending on modeLiveData. Both
 * paths finish the hosting screen afterwards, so the repository context must be an Activity.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.model.FishpondSeat
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class ChoseFinishPositionViewModel(application: Application):BViewModel<BRepository>(application){
    var activityId: String? = ""
    var orderId: String? = ""
    var seatNo: String? = ""
    var seatsLiveData = MutableLiveData<ArrayList<FishpondSeat>>()
    var selectedSeatLiveData = MutableLiveData<String>()
    /**
     * Mode "1", the default, saves the seat through the API; any other value only returns it to
     * the caller through the ORDER_SEAT event.
     */
    var modeLiveData = MutableLiveData("1")
    var seatPromptLiveData : MutableLiveData<String> = MutableLiveData<String>()
    var buttonTextLiveData : MutableLiveData<String> = MutableLiveData<String>()

    fun getInfo(){
        viewModelScope.launch {
            val  res = repository.reqLoading {
                ApiClient.service.activityseat(activityId)
            }
            if (res.ok()){
               if (res.getDatas()!=null){
                   seatsLiveData.value = res.getDatas() as java.util.ArrayList<FishpondSeat>
               }
            }
        }
    }

    fun getButtonLabel(it: String?): String {
        // Null or any value other than "1" yields the second label.
        if (it?.equals("1") == true){
            return "提交"
        }else{
            return "确定"
        }

    }

    fun isPositionSelectable(s: Int,isbookseat:Boolean):Boolean{
        // A seat is selectable only when its status is 0 and it is not booked: (0, false) gives
        // true, while (0, true) or (1, false) give false.
        return s == 0 && !isbookseat
    }

    fun submitSeat(){
        if (seatNo.isNullOrEmpty()){
            toast("请选择钓位")
            return
        }

        if(modeLiveData.value == "1"){
            //请求接口
            viewModelScope.launch {
                val  res = repository.reqLoading {
                    ApiClient.service.setMySeat(orderId,seatNo)
                }
                // On success, ORDER_REFRESH is posted before the screen closes so that listeners
                // can reload the order.
                if (res.ok(true)){
                    RxBus.get().post("ORDER_REFRESH", "")
                    (repository.getContext() as Activity).finish()
                }
            }

        }else{
            // The payload is seatNo and the selected seat label joined by "/".
            RxBus.get().post("ORDER_SEAT", "$seatNo/${selectedSeatLiveData.value}")
            (repository.getContext() as Activity).finish()
        }

    }

}
