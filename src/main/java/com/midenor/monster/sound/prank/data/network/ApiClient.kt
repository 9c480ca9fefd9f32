/*
 * Builds one shared Retrofit service for the sound API, fixed at BASE_URL. Its OkHttp client logs
 * full request and response bodies, Gson parses JSON, and RxJava 3 adapters return calls as Single
 * values.
 */
package com.midenor.monster.sound.prank.data.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient private constructor() {
    val apiService: ApiServices

    companion object {
        private var instance: ApiClient? = null

        /**
         * Creates the client on the first call and returns that same instance on every later call.
         */
        fun getInstance() : ApiClient {
            if (instance == null) {
                instance = ApiClient()
            }
            return instance!!
        }
    }

    init {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY

        val httpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(ApiEndpoints.BASE_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

        // Retrofit generates the ApiServices implementation from that interface's annotations.
        apiService = retrofit.create(ApiServices::class.java)
    }
}
