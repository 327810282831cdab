package com.wx.camera.hifun.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PermissionUtil {
    /** Opens this app's page in the system settings. */
    fun GoToSetting(activity: Activity?) {
        activity?.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
