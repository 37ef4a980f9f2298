package com.torverio.base.net

import com.tencent.mmkv.MMKV
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored login token (MMKV "token", written by the login paths) as header "token".
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = MMKV.defaultMMKV().getString("token", null)
        val request = chain.request()
        if (token.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("token", token).build())
    }
}
