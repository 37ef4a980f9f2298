/*
 * Loads the current user without a loading indicator. When the response is ok, it publishes the
 * user to userLiveData and persists it via save; a failed response leaves both untouched.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import kotlinx.coroutines.launch

class MainViewModel(application: Application):BViewModel<BRepository>(application){

    val userLiveData = MutableLiveData<User>()

    fun userInfo(){
        viewModelScope.launch {
            val resp = repository.reqQuiet { ApiClient.service.getUser() }
            if (resp.ok(false)) {
                userLiveData.value = resp.getDatas()
                val u = resp.data() as User?
                u?.save()
            }
        }
    }
}
