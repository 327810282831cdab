package com.wx.camera.hifun.dialogutils

import android.app.AlertDialog
import android.content.Context

/** Asks before the chosen pictures are deleted; 确定 tells the listener. */
class HqMineDeleteDialog(context: Context) {
    private var listener: OnSelectQuitListener? = null
    private val dialog = AlertDialog.Builder(context).setMessage("确定删除选中的照片吗？")
        .setPositiveButton("确定") { _, _ -> listener?.sure() }.setNegativeButton("取消", null).create()

    interface OnSelectQuitListener {
        fun sure()
    }

    fun setOnSelectButtonListener(listener: OnSelectQuitListener) {
        this.listener = listener
    }

    fun show() = dialog.show()
}
