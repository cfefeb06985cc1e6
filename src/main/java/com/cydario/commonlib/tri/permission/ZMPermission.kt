/*
 * Wraps RxPermissions for one FragmentActivity, where a request call builds a permission
 * Observable and stores it, and a later subscribe call starts it and hands the result to a
 * callback. Two independent flows exist: a Boolean one for all-or-nothing results, and a combined
 * Permission one that can divert permanently denied results to a dialog leading to the app's
 * system settings page. The group helpers chain both steps for a preset permission list, so
 * callers supply only a callback.
 */
package com.cydario.commonlib.tri.permission

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import com.cydario.commonlib.R
import io.reactivex.rxjava3.core.Observable

/**
 *@描述: 权限请求工具类
 */
class ZMPermission(private val activity: FragmentActivity) {
    /**
     * Pending all-granted result from the last request call; each request replaces it, and it
     * stays null until the first one, so calling subscribe before request does nothing.
     */
    private var mObservable : Observable<Boolean>? = null
    /**
     * Pending combined result from the last requestEachCombined call, kept apart from mObservable
     * so the two flows never overwrite each other.
     */
    private var mObservableEachCombined : Observable<Permission>? = null


    @SuppressLint("CheckResult")
    fun request(vararg permissions: String): ZMPermission {
        // This only builds the Observable, since RxPermissions shows the system prompt once it is
        // subscribed, which is why the instance is returned for chaining into subscribe.
        mObservable = RxPermissions(activity).request(*permissions)
        return this
    }


    @SuppressLint("CheckResult")
    fun requestEachCombined(vararg permissions: String): ZMPermission {
        // The combined stream reports all listed permissions as one Permission, which is granted
        // only if every one of them was granted.
        mObservableEachCombined = RxPermissions(activity).requestEachCombined(*permissions)
        return this
    }

    fun subscribeEachCombined(
            isSetting: Boolean = true,
            block: (permission: Permission) -> Unit) {
        mObservableEachCombined?.subscribe {
            // A denial without rationale means the system will no longer prompt, so with isSetting
            // true the user is sent toward settings and block is not called; e.g. granted=false
            // and rationale=false opens the dialog, while rationale=true reaches block.
            if (isSetting && !it.granted && !it.shouldShowRequestPermissionRationale) {
                showTipDialog()
            } else {
                block(it)
            }
        }
    }

    private fun showTipDialog() {
        AlertDialog.Builder(activity)
                .setTitle(R.string.base_dialog_msg_title)
                .setMessage(R.string.base_setting_permission_msg)
                .setPositiveButton(R.string.base_to_setting) { dialog, _ ->
                    toSelfSetting()
                    // Dismisses after the settings screen has been launched, so the dialog is gone
                    // when the user returns.
                    dialog.dismiss()
                }.setNegativeButton(R.string.base_btn_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
    }

    private fun toSelfSetting() {
        val intent = Intent()
        // The flag lets the settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD -> {
                intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds the URI package:<packageName>, which tells the details screen which app
                // to show.
                intent.data = Uri.fromParts("package", activity.packageName, null)
            }
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO -> {
                intent.action = Intent.ACTION_VIEW
                intent.setClassName(
                        "com.android.settings", "com.android.setting.InstalledAppDetails"
                )
                intent.putExtra("com.android.settings.ApplicationPkgName", activity.packageName)
            }
        }
        // The intent keeps the action and data chosen by whichever when branch matched the running
        // SDK level.
        activity.startActivity(intent)
    }

    fun subscribe(block:(Boolean)->Unit){
        // The callback receives true only when every requested permission was granted.
        mObservable?.subscribe{
            block(it)
        }
    }

    fun requestStorage(block: (result: Boolean) -> Unit){
        // Each group helper spreads a preset array from PermissionConstant.Group into request and
        // subscribes at once, so the prompt appears as soon as it is called.
        request(*PermissionConstant.Group.STORAGE).subscribe {
            block(it)
        }
    }

    fun requestPhone(block: (result: Boolean) -> Unit){
        request(*PermissionConstant.Group.PHONE).subscribe {
            block(it)
        }
    }

    fun requestMicrophone(block: (result: Boolean) -> Unit){
        request(*PermissionConstant.Group.MICROPHONE).subscribe {
            block(it)
        }
    }

    fun requestSms(block: (result: Boolean) -> Unit){
        request(*PermissionConstant.Group.SMS).subscribe {
            block(it)
        }
    }

    fun requestLocation(block: (result: Boolean) -> Unit){
        request(*PermissionConstant.Group.LOCATION).subscribe {
            block(it)
        }
    }

    fun requestContacts(block: (result: Boolean) -> Unit){
        request(*PermissionConstant.Group.CONTACTS).subscribe {
            block(it)
        }
    }

    fun requestCamera(block: (result: Boolean) -> Unit){
        request(*PermissionConstant.Group.CAMERA).subscribe {
            block(it)
        }
    }


    fun requestCalendar(block: (result: Boolean) -> Unit){
        request(*PermissionConstant.Group.CALENDAR).subscribe {
            block(it)
        }
    }

    fun requestSensors(block: (result: Boolean) -> Unit){
        request(*PermissionConstant.Group.SENSORS).subscribe {
            block(it)
        }
    }






    fun requestStorageEachCombined(block: (permission: Permission) -> Unit){
        // This uses the default isSetting=true, so a permanently denied group opens the settings
        // dialog instead of reaching block.
        requestEachCombined(*PermissionConstant.Group.STORAGE).subscribeEachCombined {
            block(it)
        }
    }

    fun requestPhoneEachCombined(block: (permission: Permission) -> Unit){
        requestEachCombined(*PermissionConstant.Group.PHONE).subscribeEachCombined {
            block(it)
        }
    }

    fun requestMicrophoneEachCombined(block: (permission: Permission) -> Unit){
        requestEachCombined(*PermissionConstant.Group.MICROPHONE).subscribeEachCombined {
            block(it)
        }
    }

    fun requestSmsEachCombined(block: (permission: Permission) -> Unit){
        requestEachCombined(*PermissionConstant.Group.SMS).subscribeEachCombined {
            block(it)
        }
    }

    fun requestLocationEachCombined(block: (permission: Permission) -> Unit){
        requestEachCombined(*PermissionConstant.Group.LOCATION).subscribeEachCombined {
            block(it)
        }
    }

    fun requestContactsEachCombined(block: (permission: Permission) -> Unit){
        requestEachCombined(*PermissionConstant.Group.CONTACTS).subscribeEachCombined {
            block(it)
        }
    }

    fun requestCameraEachCombined(block: (permission: Permission) -> Unit){
        requestEachCombined(*PermissionConstant.Group.CAMERA).subscribeEachCombined {
            block(it)
        }
    }


    fun requestCalendarEachCombined(block: (permission: Permission) -> Unit){
        requestEachCombined(*PermissionConstant.Group.CALENDAR).subscribeEachCombined {
            block(it)
        }
    }

    /**
     * Like the other combined helpers, a later call replaces mObservableEachCombined but does not
     * cancel an earlier subscription.
     */
    fun requestSensorsEachCombined(block: (permission: Permission) -> Unit){
        requestEachCombined(*PermissionConstant.Group.SENSORS).subscribeEachCombined {
            block(it)
        }
    }
}
