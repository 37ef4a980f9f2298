/*
 * Loads an article and a message detail for observers. Each load method launches a coroutine in
 * viewModelScope and sends one request through the repository. It posts the returned data to its
 * LiveData only when ApiResult reports success, so a failed request leaves the previous value in
 * place.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.tellelia.heikeng.model.ArticleInfo
import com.tellelia.heikeng.model.MsgGet
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.net.ApiResult
import kotlinx.coroutines.launch

class ArticleDetailVModel(application: Application) : BViewModel<BRepository>(application) {
    val articleInfo=MutableLiveData<ArticleInfo>()
    /**
     * Starts as false, and nothing in this class changes it.
     */
    val collectState=MutableLiveData<Boolean>(false)
    val msgDetail=MutableLiveData<MsgGet>()
    fun loadArticleInfo(type: String) {
        viewModelScope.launch {
            val resultVO = repository.reqPage { ApiClient.service.articleInfo(type) }
            if (ApiResult.isSuccess(resultVO)) {
                articleInfo.setValue(resultVO.data())
            }
        }
    }
    fun loadMsgDetail(id:String )
    {
        viewModelScope.launch {
            val resultVO = repository.reqPage { ApiClient.service.msgGet(id) }
            if (ApiResult.isSuccess(resultVO)) {
                msgDetail.setValue(resultVO.data())
            }
        }
    }
}
