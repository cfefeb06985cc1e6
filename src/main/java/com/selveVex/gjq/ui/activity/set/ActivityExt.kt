/*
 * Starts activity T with the given pairs as intent extras, through Anko's startActivity.
 */
package com.selveVex.gjq.ui.activity.set

import android.app.Activity
import org.jetbrains.anko.startActivity

inline fun <reified T : Activity> Activity.startAct(vararg params: Pair<String, Any?>) = startActivity<T>(*params)
