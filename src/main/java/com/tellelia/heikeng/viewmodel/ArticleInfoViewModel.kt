/*
 * Loads one article by type into articleInfo. callService opens the customer service screen from
 * the repository context.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.activity.CallServiceActivity
import com.tellelia.heikeng.model.ArticleInfo
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.util.ActivityJumper
import kotlinx.coroutines.launch

class ArticleInfoViewModel(application: Application) : BViewModel<BRepository>(application) {
    val articleInfo = MutableLiveData<ArticleInfo>()
    fun loadInfo(type:String){
        viewModelScope.launch {
            // The result is posted only when resp.ok() passes. A failed call leaves articleInfo at
            // its previous value, which is null on the first load.
            val resp = repository.reqPage { ApiClient.service.articleInfo(type)  }
            if (resp.ok()){
                articleInfo.value = resp.data()
            }
        }

    }
    fun callService(){
        ActivityJumper.startActivity(repository.context,CallServiceActivity::class.java)
    }
}
