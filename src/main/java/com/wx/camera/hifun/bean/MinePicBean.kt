/*
 * One grid item; picUrl holds a file path that the adapter decodes.
 */
package com.wx.camera.hifun.bean

class MinePicBean {
    var picUrl: String? = null
}
