package com.selveVex.gjq

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app as Android would, under Robolectric: App, then LaunchActivity, then each screen
 * that the app starts in turn; then prints the screen the user sees. Not part of `mvn test`:
 *
 *   mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dalbum.server=URL]
 *
 * Without -Dalbum.server it starts the backend stand-in itself.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        if (System.getProperty("album.server") == null) Backend.server
        var current: Activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val quietUntil = { System.currentTimeMillis() + 2500 }
        var until = quietUntil()
        while (System.currentTimeMillis() < until) {
            idle()
            val next: Intent? = nextStarted()
            val cls = next?.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
            if (cls != null && Activity::class.java.isAssignableFrom(cls)) {
                @Suppress("UNCHECKED_CAST")
                current = Robolectric.buildActivity(cls as Class<Activity>, next).setup().get()
                until = quietUntil()
            }
            Thread.sleep(20)
        }
        println("Screen: ${current.javaClass.simpleName}")
        println(texts(current.window.decorView).joinToString("\n") { "  $it" })
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            println("Dialog:")
            println(texts(dialog.window!!.decorView).joinToString("\n") { "  $it" })
        }
    }

    private fun texts(root: android.view.View): List<String> = root.all().filter { it.isShown }.mapNotNull {
        when {
            it is EditText -> "[${it.text.ifEmpty { it.hint ?: "" }}]"
            it is TextView && it.text.isNotBlank() -> it.text.toString()
            else -> null
        }
    }
}
