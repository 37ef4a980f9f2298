package com.tellelia.heikeng.utils.net

import com.tellelia.heikeng.config.AppConfig
import com.torverio.base.net.RetrofitManager

/**
 * The app's API: ApiService on the backend at AppConfig.baseUrl, through the shared OkHttp client
 * (signing, cookies, token header). Called as ApiClient.service() or ApiClient.service.
 */
object ApiClient {
    @JvmStatic
    val service: ApiService
        get() = RetrofitManager.instance.getRetrofit(AppConfig.baseUrl).create(ApiService::class.java)

    @JvmStatic
    fun service(): ApiService = service
}
