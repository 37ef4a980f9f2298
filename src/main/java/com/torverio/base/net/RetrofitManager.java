/*
 * Hands out one Retrofit instance per base URL. Each is built on the shared OkHttp client with
 * Gson conversion and RxJava2 call adapters. getRetrofit reuses a cached instance for the same
 * URL, and otherwise builds one and caches it.
 */
package com.torverio.base.net;

import java.util.WeakHashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitManager {
    /**
     * Keys are held weakly, so an entry can disappear once its URL string is garbage collected,
     * and a later lookup then builds a fresh instance.
     */
    private static final WeakHashMap<String, Retrofit> retrofitCache = new WeakHashMap<>();
    public static final RetrofitManager instance = new RetrofitManager();

    private RetrofitManager() {
    }

    /**
     * 创建Retrofit实例并缓存
     */
    private final Retrofit createRetrofit(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpManager.INSTANCE.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        retrofitCache.put(baseUrl, retrofit);
        return retrofit;
    }

    public final Retrofit getRetrofit(String baseUrl) {
        if (retrofitCache.containsKey(baseUrl)) {
            Retrofit retrofit = retrofitCache.get(baseUrl);
            // The entry can be cleared between containsKey and get, so a null value here triggers
            // a rebuild instead of being returned.
            if (retrofit == null) {
                retrofit = createRetrofit(baseUrl);
            }
            return retrofit;
        } else {
            return createRetrofit(baseUrl);
        }
    }
}
