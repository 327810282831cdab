/*
 * Declares two POST calls, each sending its argument as a JSON body and returning the
 * CommonResultData wrapper; create builds Retrofit's implementation with Gson for both directions.
 */
package com.wx.camera.hifun.model.repository.datasource

import com.wx.camera.hifun.bean.CommonResultData
import com.wx.camera.hifun.bean.Feedback
import com.wx.camera.hifun.bean.HqUpdateBean
import com.wx.camera.hifun.bean.HqUpdateRequest
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface DataSource {
    @POST("feedback")
    suspend fun feedback(@Body feedback: Feedback): CommonResultData<String>

    /**
     * As suspend functions, a non-2xx reply throws HttpException rather than returning a body.
     */
    @POST("update")
    suspend fun getUpdate(@Body request: HqUpdateRequest): CommonResultData<HqUpdateBean>

    companion object {
        /** The API at [baseUrl], which ends with "/". */
        fun create(baseUrl: String): DataSource = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build().create(DataSource::class.java)
    }
}
