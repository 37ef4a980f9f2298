/*
 * Backs a paged user list. getRequestBlock supplies the request for the repository's current page,
 * filtered only by keyword, and loadCountData fetches totals for the same keyword into
 * countLiveData. The class also holds LiveData flags for the loading, empty, refresh and load-more
 * states, plus the sort state for the seat and fish columns. getIconRes maps two booleans to a
 * drawable. The list and the counts match only if both are reloaded after keyword changes.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.R
import com.tellelia.heikeng.model.CountData
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import kotlinx.coroutines.launch

class PersonListVModel(application: Application) : BRViewModel<BRRepository>(application) {

    val countLiveData = MutableLiveData<CountData?>()
    val pageLiveData = MutableLiveData<Int?>()
    /** The activity's state, set by PersonListActivity from the "bean" extra. */
    val stateLiveData = MutableLiveData<Int?>()
    /**
     * Loading and refresh start true and empty and load-more start false, so the first display is
     * treated as a loading refresh.
     */
    val loadingFlag: MutableLiveData<Boolean?> = MutableLiveData(true)
    val emptyFlag: MutableLiveData<Boolean?> = MutableLiveData(false)
    val refreshFlag: MutableLiveData<Boolean?> = MutableLiveData(true)
    val loadMoreFlag: MutableLiveData<Boolean?> = MutableLiveData(false)

    val hintLiveData = MutableLiveData<String?>()

    private val userLiveData = MutableLiveData(User.get())


    var layout: LinearLayout? = null


    private val messageLiveData: MutableLiveData<String?> = MutableLiveData<String?>()


    var sortField: String? = "seat_id"
    var sortKey: String? = ""
    var sortOrder: String? = "0"
    val seatSortActive = MutableLiveData(false)
    val seatSortAsc = MutableLiveData(false)
    val fishSortActive = MutableLiveData(false)
    val fishSortAsc = MutableLiveData(false)
    val currentIndex: Int? = 0
    val label: String? = ""

    var filter: String? = ""
    var keyword: String? = ""
    var searchText: String? = ""

    override fun getRequestBlock(): suspend () -> ApiResult<*> {
        // The lambda reads keyword and repository.page each time it runs, not when it is built, so
        // changes made before the next call take effect. The other filter arguments are always
        // passed as null.
        return {
            ApiClient.service.getListUser(null, keyword, null, null, repository.page)
        }
    }


    /**
     * Counts use the same keyword as getRequestBlock; countLiveData is left unchanged on failure.
     */
    fun loadCountData() {
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.countData(keyword)
            }

            if (resp.ok()) {
                countLiveData.value = resp.getDatas()
            }

        }
    }


    /**
     * A false state returns the off icon whatever zhengdao is. For example, (true, false) gives
     * ic_yu_on_dao and (false, true) gives ic_yu_off_dao.
     */
    fun getIconRes(state: Boolean, zhengdao: Boolean): Int {
        return if (state) {
            if (zhengdao) {
                R.drawable.ic_yu_on_zheng
            } else {
                R.drawable.ic_yu_on_dao
            }
        } else {
            R.drawable.ic_yu_off_dao
        }
    }


}
