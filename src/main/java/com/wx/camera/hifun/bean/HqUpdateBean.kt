package com.wx.camera.hifun.bean

/** The newest version, and whether it is newer than the request's. */
data class HqUpdateBean(val versionCode: Int, val downloadUrl: String?, val notes: String?, val newer: Boolean)
