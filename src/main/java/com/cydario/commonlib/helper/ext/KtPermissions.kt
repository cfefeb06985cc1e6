/*
 * Asks for the camera permission through RxPermissions. If it is granted, the first function runs
 * the caller's block and the second opens ScannerActivity for a result with request code 888. If
 * it is denied, both show the same toast.
 */
package com.cydario.commonlib.helper.ext

import android.Manifest.permission
import androidx.fragment.app.FragmentActivity
import com.example.qrcode.ScannerActivity
import com.tbruyelle.rxpermissions3.RxPermissions
import com.cydario.commonlib.helper.logger.toast
import org.jetbrains.anko.startActivityForResult

/**
 * 申请相机权限，授权成功后执行callSucc，否则提示没有权限
 * @receiver FragmentActivity
 * @param callSucc Function0<Unit>
 */
inline fun FragmentActivity.requestCameraPermission(
    crossinline callSucc: () -> Unit
) {
    // The check runs when the request's Observable emits, not during this call, so callSucc may
    // run later. It is inlined into that subscriber lambda, which is why it must be crossinline.
    RxPermissions(this).request(permission.CAMERA).subscribe {
        if (it) {
            callSucc()
        } else {
            toast("没有相机权限哦!")
        }
    }
}

/**
 * 启动扫描
 * @receiver FragmentActivity
 * @return Unit
 */
fun FragmentActivity.requestScan() {
    RxPermissions(this).request(permission.CAMERA).subscribe {
        if (it) {
            // The scan result comes back to this activity's onActivityResult under request code
            // 888.
            this.startActivityForResult<ScannerActivity>(888)
        } else {
            toast("没有相机权限哦!")
        }
    }
}
