/*
 * Drives a paged selection list whose fetch and tap behavior both depend on mode. In mode "0",
 * tapping an item opens MovePopup, and the value it returns is posted with the item's k_id before
 * the screen finishes with RESULT_OK. In any other mode, tapping returns the item's id and name to
 * the caller straight away. parentLayout is handed to the popup, so set it before onSelect runs in
 * mode "0".
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.popup.MovePopup
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import kotlinx.coroutines.launch

class ChoseMoveViewModel(
    application: Application
) : BRViewModel<BRRepository>(application) {
    var parentLayout: LinearLayout? = null
    var mode: String? = "0"

    /**
     * A null or unmatched mode fails both equals checks and falls to the one-argument
     * activityList, and mode "2" adds a leading "1" argument.
     */
    override fun getRequestBlock(): suspend () -> ApiResult<*> = {

        val service = ApiClient.service

        when{
            mode.equals("0") -> service.actList(repository.getPage())
            mode.equals("2") -> service.activityList("1",repository.getPage())
            else -> service.activityList(repository.getPage())
        }
    }


    fun onSelect(item: ActiveList) {
        if (mode.equals("0")) {
            MovePopup.show(repository.getContext(), item.name, parentLayout, object : StringCallback {
                override fun onValue(value: String?) {
                    addItem(item, value)
                }

            })
        } else {
            val intent = Intent()
            val bundle = Bundle()
            // The caller reads the choice from the "id" and "name" extras of the result intent.
            bundle.putString("id", item.k_id)
            bundle.putString("name", item.name)
            intent.putExtras(bundle)
            val activity = repository.getContext() as Activity
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    fun addItem(item: ActiveList, money: String?) {
        // The screen closes with RESULT_OK and an empty intent only when the add request reports
        // success, and otherwise it stays open.
        viewModelScope.launch {
            if (repository.reqLoading<Any?> {
                    ApiClient.service.recommendhostAdd(item.k_id, money)
                }.ok(true)){
                val intent = Intent()
                val activity = repository.getContext() as Activity
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }


}
