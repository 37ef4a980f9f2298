package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.kingja.loadsir.callback.SuccessCallback
import com.tellelia.heikeng.dialog.GuidePopup
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.model.Fishpond
import com.tellelia.heikeng.model.Getbypid
import com.tellelia.heikeng.model.bean.TagesBean
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel

import com.torverio.base.status.RetryCallback
import com.torverio.base.util.PhoneUtils
import kotlinx.coroutines.launch

/**
 * Holds the LiveData for one pond, identified by pid: loadData fills the pond, image count, follow
 * state and activity list, and the other methods send requests for that same pid or act on the
 * loaded pond.
 */
class SiteDetailVModel(application: Application) : BViewModel<BRepository>(application) {
    val fishpond = MutableLiveData<Fishpond>()
    val imageCount = MutableLiveData("")
    val imagePosition = MutableLiveData("")
    val pageIndex = MutableLiveData<String>("1")

    val activeList = MutableLiveData<List<ActiveList>>()

    val tags = MutableLiveData<List<TagesBean>>()
    val evaluates = MutableLiveData<ArrayList<Getbypid>>()

    /**
     * Each request method sends pid as it stands, so it must be set before loadData, addPec,
     * loadPidInfo or toSubscribe run; otherwise the empty default is sent.
     */
    var pid: String? = ""

    //0关注 1已关注
    val followState = MutableLiveData<Int>()

    /**
     * After a successful add, the pond info is fetched again so that the tags LiveData shows the
     * new entry.
     */
    fun addPec(titles: String) {
        viewModelScope.launch {
            val req = repository.reqLoading {
                ApiClient.service.addpec(pid, titles)
            }
            if (req.isOk) {
                loadPidInfo()
            }
        }
    }
    fun loadEvaluate(){
        viewModelScope.launch {
            val req = repository.reqLoading {
                ApiClient.service.getbypid("920")
            }
            if(req.isOk){
                evaluates.setValue(req.datas as ArrayList<Getbypid>?)
            }
        }
    }

    /**
     * Only the tags are taken from this response; the fishpond LiveData keeps its earlier value.
     */
    fun loadPidInfo() {
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.fishpondInfo(pid)
            }

            if (resp.isOk) {
                tags.setValue(resp.datas?.yinxiang)
            }
        }
    }

    /**
     * Does nothing until the pond has loaded with a non-null tel.
     */
    fun callTel() {
        fishpond.value?.tel?.let {
            PhoneUtils.dial(getBView().context(), it)
        }
    }

    fun openMap(view: View) {
        if (repository.context == null) return
        GuidePopup.showNavigationGuide(repository.context!!, fishpond.value?.address, fishpond.value?.lat, fishpond.value?.lng, view)
    }

    fun toSubscribe() {
        viewModelScope.launch {
            val req = repository.reqLoading {
                ApiClient.service.collectIndex(pid)
            }
            // The state is flipped locally instead of being read back: 0 becomes 1, and any other
            // value, including null before the first load, becomes 0.
            if (req.ok(true)) {
                if (followState.value != 0) {
                    followState.setValue(0)
                } else {
                    followState.setValue(1)
                }
            }
        }
    }

    override suspend fun loadData() {
        super.loadData()
        // The retry state is set before the requests and is replaced by success only at the end of
        // this method.
        getLoadSirCallbackMutable().setValue(RetryCallback::class.java)
        val resp = repository.req {
            ApiClient.service.fishpondInfo(pid)
        }
        if (resp.isOk) {
            fishpond.setValue(resp.datas)
            // A null image list gives the string "null", because toString on a null Int? returns
            // that text.
            imageCount.setValue(resp.datas?.images?.size.toString())
            followState.setValue(resp.datas?.is_guanzhu)
        }

        // This request runs whether or not the first one succeeded.
        val resp2 = repository.req {
            ApiClient.service.bylist(pid)
        }
        if (resp2.isOk) {
            activeList.setValue(resp2.datas)
        }
        // These two lines run after both requests return, whatever their results.
        getLoadingMutable().setValue(false)
        getLoadSirCallbackMutable().setValue(SuccessCallback::class.java)
    }
}
