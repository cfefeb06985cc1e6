/*
 * Groups Android runtime permissions into named arrays that can be passed straight to a permission
 * request. Each group holds one to three manifest permission names. Storage, phone, SMS, location,
 * contacts and calendar pair related permissions, while camera, microphone and sensors hold one
 * each.
 */
package com.cydario.commonlib.tri.permission

import android.Manifest

object PermissionConstant {
    object Group {
        val CAMERA = arrayOf(Manifest.permission.CAMERA)
        val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val PHONE = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE)
        val MICROPHONE = arrayOf(Manifest.permission.RECORD_AUDIO)
        val SMS = arrayOf(Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS)
        val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val CONTACTS = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val CALENDAR = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val SENSORS = arrayOf(Manifest.permission.BODY_SENSORS)
    }
}
