/*
 * The caller's version code, posted to update to ask for a newer one.
 */
package com.wx.camera.hifun.bean

data class HqUpdateRequest(val versionCode: Int)
