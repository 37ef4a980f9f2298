/*
 * Holds the state of a map address picker: the chosen tip, whether the tip list shows, and the
 * picked address. selectTips hides the list and posts the tip, and finish2 closes the screen.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.tellelia.heikeng.model.bean.ChoseMapAddress
import com.tellelia.heikeng.model.bean.TipsItem
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel

class ChooseMapAddressVModel(application: Application) : BViewModel<BRepository>(application) {
    val tipsItemLive = MutableLiveData<TipsItem>()
    val tipsVisibleLive = MutableLiveData(false)
    var mapAddress: ChoseMapAddress? = null
    /**
     * The list is hidden before the tip is posted, so observers of tipsItemLive see the list
     * already hidden.
     */
    fun selectTips(position: TipsItem) {
        tipsVisibleLive.value = false
        tipsItemLive.value = position
    }
    val addressLive = MutableLiveData<String?>()

    /**
     * The repository's context must be an Activity; any other context makes the cast throw.
     */
    fun finish2() {
        (repository.getContext() as Activity).finish()
    }

}
