package com.wx.camera.hifun.dialogutils

import android.content.Context

/** Asks before the chosen pictures are deleted; 确定 tells the listener. */
class HqMineDeleteDialog(context: Context) : SureDialog(context, "确定删除选中的照片吗？") {
    interface OnSelectQuitListener {
        fun sure()
    }

    fun setOnSelectButtonListener(listener: OnSelectQuitListener) {
        onSure = listener::sure
    }
}
