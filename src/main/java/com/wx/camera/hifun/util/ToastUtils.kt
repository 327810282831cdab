/*
 * Shows a long toast through the application context, so no activity is needed.
 */
package com.wx.camera.hifun.util

import android.widget.Toast
import com.wx.camera.hifun.App

object ToastUtils {
    fun showLong(text: CharSequence) {
        Toast.makeText(App.instance, text, Toast.LENGTH_LONG).show()
    }
}
