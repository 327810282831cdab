package com.wx.camera.hifun.dialogutils

import android.content.Context

/** Tells why the camera and storage permissions are needed; 确定 tells the listener. */
class HqPermissionsTipDialog(context: Context, val type: Int) : SureDialog(context, "拍照和选图需要相机和存储权限") {
    interface OnSelectQuitListener {
        fun sure()
    }

    fun setOnSelectButtonListener(listener: OnSelectQuitListener) {
        onSure = listener::sure
    }
}
