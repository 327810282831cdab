// Stand-in for RxPermissions (RxJava 2, not served).
package com.tbruyelle.rxpermissions2

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.Fragment
import io.reactivex.Observable

class Permission(val name: String, val granted: Boolean, val shouldShowRequestPermissionRationale: Boolean)

class RxPermissions(private val fragment: Fragment) {
    /** One answer for the whole set: granted when every permission is. */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = fragment.requireActivity().activityResultRegistry.register("RxPermissions", RequestMultiplePermissions()) {
            launcher.unregister()
            val denied = permissions.filter { name -> it[name] != true }
            emitter.onNext(Permission(permissions.joinToString(), denied.isEmpty(),
                denied.any { name -> fragment.shouldShowRequestPermissionRationale(name) }))
            emitter.onComplete()
        }
        launcher.launch(arrayOf(*permissions))
    }
}
