/*
 * Loads a paged list through the base view model's request block and asks the server to update one
 * item's show state, posting that item's position only when the update succeeds.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.model.ApplyUser
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import kotlinx.coroutines.launch

class ApplyMoveViewModel(application: Application) : BRViewModel<BRRepository>(application) {


    /**
     * Each call reads the repository's current page, so paging state is kept in the repository.
     */
    override fun getRequestBlock(): suspend (() -> ApiResult<*>) =
        {
            ApiClient.service.recommendhostIndx(repository.getPage())

        }



    //显示状态更新成功的条目位置
    val indexData= MutableLiveData<Int>()

    /**设置 用户显示状态 */
    fun setShowData(item: ApplyUser, index:Int?) {
        viewModelScope.launch {
           val it= repository.reqLoading {
               ApiClient.service.recommendhostUpdate(item.k_id,"1")
            }
            // A null index is still posted when the update succeeds.
            if(it.ok(true)){
                indexData.value=index
            }
        }
    }
}
