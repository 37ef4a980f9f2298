/*
 * Holds the filter state and balance for a paged amount list, and supplies the request that the
 * base view model runs for each page. The type and the start and end dates are read into
 * getRequestBlock when it runs, and reset clears the filters. loadTypes fills typeList for the
 * type picker, and loadUserInfo refreshes the stored user and balance.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.model.Gettypelist
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import kotlinx.coroutines.launch

class BalanceViewModel(application: Application) : BRViewModel<BRRepository>(application) {
    var type: String? = null

    val startDate: MutableLiveData<String> = MutableLiveData()
    val endDate: MutableLiveData<String> = MutableLiveData()
    val keyword: MutableLiveData<String> = MutableLiveData()
    val typeList = MutableLiveData<ArrayList<Gettypelist>>()
    /**
     * Starts from the stored user's money, so it is null until a user has been saved.
     */
    val balance = MutableLiveData<String?>(User.get()?.money)


    init {
        needRefresh = true
    }

    fun reset(){
        startDate.value = ""
        endDate.value = ""
        keyword.value = ""
        type=""
    }

    /** The type dialog hands over the type code of the chosen entry. */
    fun selectType(t: String) {
        type = t
    }

    fun loadTypes() {
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.gettypelist()
            }
            if (resp.ok(false)) {
                // A successful response with null datas sets typeList to null.
                typeList.value = resp.datas as ArrayList<Gettypelist>?
            }
        }
    }

    fun loadUserInfo() {
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.getUser()
            }
            if (resp.ok(false)) {
                // Saves the fetched user, then copies its money into balance.
                resp.data()?.save()
                balance.value = resp.datas?.money
            }
        }
    }


    /**
     * Filters are read when the block runs, so changes apply to the next page request, with
     * repository.page as the page.
     */
    override fun getRequestBlock(): suspend () -> ApiResult<*> = {
        ApiClient.service.amountList(
            type,
            startDate.value,
            endDate.value,
            repository.page
        )
    }
}
