// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3), which no registry serves: answers
// with each permission's real granted state, asking the system for those not granted yet.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

class RxPermissions(private val activity: FragmentActivity) {

    private fun check(permissions: Array<out String>): List<Permission> {
        val missing = permissions.filter { !isGranted(it) }
        // The system dialog answers later, so a permission asked for here still counts as not
        // granted, whereas RxPermissions waits for the user's answer before emitting.
        if (missing.isNotEmpty()) ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 42)
        return permissions.map {
            Permission(it, isGranted(it), ActivityCompat.shouldShowRequestPermissionRationale(activity, it))
        }
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun request(vararg permissions: String): Observable<Boolean> =
        Observable.fromCallable { check(permissions).all { it.granted } }

    fun requestEachCombined(vararg permissions: String): Observable<Permission> =
        Observable.fromCallable {
            val each = check(permissions)
            Permission(
                each.joinToString(", ") { it.name },
                each.all { it.granted },
                each.any { it.shouldShowRequestPermissionRationale }
            )
        }
}
