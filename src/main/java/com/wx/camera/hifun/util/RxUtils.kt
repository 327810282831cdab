package com.wx.camera.hifun.util

import android.os.SystemClock
import android.view.View

object RxUtils {
    interface OnEvent {
        fun onEventClick()
    }

    /** Runs [onEvent] on a click, ignoring clicks within a second of the last one it ran. */
    fun doubleClick(view: View, onEvent: OnEvent) {
        var last = -1000L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= 1000) {
                last = now
                onEvent.onEventClick()
            }
        }
    }
}
