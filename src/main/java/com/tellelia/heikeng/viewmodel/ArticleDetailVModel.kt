package com.tellelia.heikeng.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.w
import com.tellelia.heikeng.model.ArticleInfo
import com.tellelia.heikeng.model.MsgGet
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.net.RespChecker
import kotlinx.coroutines.launch

class ArticleDetailVModel(application: Application) : BViewModel<BRepository>(application) {
    val articleInfo=w<ArticleInfo>()
    val collectState=w<Boolean>(false)
    val msgDetail=w<MsgGet>()
    fun loadArticleInfo(type: String) {
        viewModelScope.launch {
            val resultVO = repository.reqPage { ApiClient.service().articleInfo(type) }
            if (RespChecker.isSuccess(resultVO)) {
                articleInfo.l(resultVO.data())
            }
        }
    }
    fun loadMsgDetail(id:String )
    {
        viewModelScope.launch {
            val resultVO = repository.reqPage { ApiClient.service().msgGet(id) }
            if (RespChecker.isSuccess(resultVO)) {
                msgDetail.l(resultVO.data())
            }
        }
    }
}
