/*
 * Declares the Retrofit calls: a GET for sound categories at a fixed path, and a download from any
 * full URL.
 */
package com.midenor.monster.sound.prank.data.network

import com.midenor.monster.sound.prank.data.models.responses.SoundCategoriesResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiServices {
    @GET(ApiEndpoints.PRANK_CATEGORIES)
    fun getSoundCategories(): Single<SoundCategoriesResponse>

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Single<ResponseBody>
}
