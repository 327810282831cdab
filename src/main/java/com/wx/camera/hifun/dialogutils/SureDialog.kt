package com.wx.camera.hifun.dialogutils

import android.app.AlertDialog
import android.content.Context

/** Shows [message] with 确定 and 取消; 确定 runs [onSure]. */
open class SureDialog(context: Context, message: String) {
    protected var onSure: (() -> Unit)? = null
    private val dialog = AlertDialog.Builder(context).setMessage(message)
        .setPositiveButton("确定") { _, _ -> onSure?.invoke() }.setNegativeButton("取消", null).create()

    fun show() = dialog.show()
}
