package com.wx.camera.hifun.bean

/** The body every API call returns; code 200 is success. */
data class CommonResultData<T>(val code: Int, val msg: String?, val data: T?)
