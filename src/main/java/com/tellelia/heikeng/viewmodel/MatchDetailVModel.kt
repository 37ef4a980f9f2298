/*
 * Backs a match detail screen by loading the event's info and its participant list into LiveData,
 * and by exposing actions to show the user's seat, guide them to the fishpond and toggle
 * following. Each request runs in viewModelScope through repository.reqLoading and changes state
 * only when the result counts as a success. activityId must be set before loadInfo or
 * loadListUsers. loadSeatName needs seatOrderData filled and setLayout called first.
 * navigateToFishpond and subscribe read the activeListData that loadInfo fills.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.dialog.GuidePopup
import com.tellelia.heikeng.dialog.SuccessPopup
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.model.Actorder
import com.tellelia.heikeng.model.ListUser
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.net.ApiResult
import com.torverio.base.net.Resp
import kotlinx.coroutines.launch

class MatchDetailVModel(application: Application) : BViewModel<BRepository>(application){

    var activityId: String? = "" //赛事id
    val activeListData = MutableLiveData<ActiveList>()
    val imageCountData = MutableLiveData("")
    val pageNoData = MutableLiveData("1")
    val seatOrderData = MutableLiveData<Actorder>()
    private val statusData = MutableLiveData<String>()
    val listUsersData = MutableLiveData<ArrayList<ListUser>>()
    val totalCountData = MutableLiveData<String>()
    val followedData = MutableLiveData(false)
    val subscribeStateData = MutableLiveData<Int>()



    var matchTitle : String? = null
    var seatLayout : LinearLayout? = null
    fun setLayout(layout: LinearLayout) {
        seatLayout = layout
    }
    var matchName : String? = null

    fun loadInfo(){
        viewModelScope.launch {
            val result = repository.reqLoading{
                ApiClient.service.activityconInfo(activityId)
            }
            if(ApiResult.isSuccess(result)){
                activeListData.value = result.datas
                // With no images list the template yields the text "null"; three images give "3".
                imageCountData.value = "${result.datas?.images?.size}"

                // Seeds the follow state from the same response, so subscribe toggles from the
                // server's value.
                subscribeStateData.value = result.datas?.is_guanzhu
            }
        }
    }

    fun loadListUsers(){
        viewModelScope.launch {
            val result= repository.reqLoading{
                ApiClient.service.getListUser(null,activityId,"seat_id","0",1)
            }
            if(ApiResult.isSuccess(result)){
                totalCountData.value = result.total.toString()
                listUsersData.value = result.datas
            }
        }
    }

    fun loadSeatName(){
        viewModelScope.launch {
            var result = repository.reqLoading {
                // A null seatOrderData or k_id is still sent as a null id.
                ApiClient.service.getMySeat(seatOrderData.value?.k_id)
            }
            if(ApiResult.isSuccess(result)){
                // Throws if the context is not an Activity or if setLayout was never called,
                // because of the cast and the !!.
                SuccessPopup.showSuccess(repository.context as Activity,result.datas?.seat_name,seatLayout!!)
            }
        }
    }

    fun navigateToFishpond(view: View) {
        // Returns early so that the !! on the context below does not throw.
        if (repository.context == null) {
            return
        }

        val target = activeListData.value?.fishpond_address
        val fishpond_lat = activeListData.value?.fishpond_lat
        val fishpond_lng = activeListData.value?.fishpond_lng
        GuidePopup.showNavigationGuide(repository.context!!,target,fishpond_lat,fishpond_lng,view)
    }

    fun subscribe(){
        viewModelScope.launch {
            val result = repository.reqLoading {
                ApiClient.service.collectIndex(activeListData.value?.fid)
            }
            if(result.ok(true)){
                // The toggle runs only after a successful response: 0 becomes 1, and any other
                // value, including null before loadInfo, becomes 0.
                subscribeStateData.value = if(subscribeStateData.value!=0) 0 else 1
            }
        }
    }

}
