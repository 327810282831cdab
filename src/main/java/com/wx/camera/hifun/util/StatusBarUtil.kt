package com.wx.camera.hifun.util

import android.app.Activity
import android.view.View

object StatusBarUtil {
    /** Adds the status bar's height to [view]'s top padding. */
    fun setPaddingSmart(activity: Activity, view: View) {
        // Looks up the platform dimension by name; an id of 0 means not found, and then no padding
        // is added.
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
        // Adds to the current top padding, so calling twice on one view pads twice.
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    @Suppress("DEPRECATION")
    fun darkMode(activity: Activity) {
        val decor = activity.window.decorView
        // ORs in the flag, keeping the others, so status bar icons draw dark.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
