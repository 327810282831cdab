package com.wx.camera.hifun.util

import com.wx.camera.hifun.bean.CommonResultData

const val CODE_API_ERROR = -1

/** Runs the call; a failure (server down, HTTP error, bad body) comes back as an error result. */
suspend fun <T> safeApiCall(call: suspend () -> CommonResultData<T>): CommonResultData<T> =
    try {
        call()
    } catch (e: Exception) {
        CommonResultData(CODE_API_ERROR, e.message, null)
    }
