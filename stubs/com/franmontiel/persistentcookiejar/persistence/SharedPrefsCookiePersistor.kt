// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor: persistent cookies kept in
// SharedPreferences, so that they outlive a restart.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import okhttp3.Cookie
import okhttp3.HttpUrl

class SharedPrefsCookiePersistor(context: Context) {
    private val prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> = prefs.all.mapNotNull { (key, value) ->
        val url = HttpUrl.parse(key.substringBefore("|"))
        // Each cookie is stored as its Set-Cookie text and read back with Cookie.parse against the
        // URL in its key, unlike the library, which serializes every cookie field.
        if (url == null || value !is String) null else Cookie.parse(url, value)
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val edit = prefs.edit()
        cookies.forEach { edit.putString(SetCookieCache.key(it), it.toString()) }
        edit.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val edit = prefs.edit()
        cookies.forEach { edit.remove(SetCookieCache.key(it)) }
        edit.apply()
    }
}
