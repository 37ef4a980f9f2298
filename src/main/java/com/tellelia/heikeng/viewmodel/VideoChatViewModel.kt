/*
 * Asks the server for the user joined endpoint when a video chat view loads.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.model.ServiceInfo
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoChatViewModel(application: Application):BViewModel<BRepository>(application) {
    private var serviceInfo:MutableLiveData<ServiceInfo?> = MutableLiveData(null)
    /**
     * Returns the launched Job so callers can cancel or wait on it. The response only goes through
     * ok(true), and serviceInfo is not assigned.
     */
    fun loadInfo(): Job = viewModelScope.launch {
        repository.reqLoading {
            ApiClient.service.userJoined()
        }.ok(true)

    }
}
