/*
 * Reified shortcuts over Anko's startActivity and startActivityForResult, with the pairs becoming
 * intent extras.
 */
package com.selveVex.gjq.ui.view

import android.app.Activity
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

inline fun <reified T : Activity> Activity.openActivity(vararg params: Pair<String, Any?>) =
    startActivity<T>(*params)

/**
 * requestCode comes back with the result in the calling activity's onActivityResult.
 */
inline fun <reified T : Activity> Activity.openActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    startActivityForResult<T>(requestCode, *params)
