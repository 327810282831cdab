package com.wx.camera.hifun.dialogutils

import android.app.AlertDialog
import android.content.Context

/** Tells why the camera and storage permissions are needed; 确定 tells the listener. */
class HqPermissionsTipDialog(context: Context, val type: Int) {
    private var listener: OnSelectQuitListener? = null
    private val dialog = AlertDialog.Builder(context).setMessage("拍照和选图需要相机和存储权限")
        .setPositiveButton("确定") { _, _ -> listener?.sure() }.setNegativeButton("取消", null).create()

    interface OnSelectQuitListener {
        fun sure()
    }

    fun setOnSelectButtonListener(listener: OnSelectQuitListener) {
        this.listener = listener
    }

    fun show() = dialog.show()
}
