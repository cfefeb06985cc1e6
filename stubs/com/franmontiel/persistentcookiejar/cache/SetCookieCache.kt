// Stand-in for PersistentCookieJar's SetCookieCache: the cookies in memory, one per name,
// domain and path.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache {
    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(list: Collection<Cookie>) = list.forEach { cookies[key(it)] = it }
    fun removeAll(list: Collection<Cookie>) = list.forEach { cookies.remove(key(it)) }
    fun all(): List<Cookie> = cookies.values.toList()

    companion object {
        fun key(c: Cookie) = (if (c.secure()) "https" else "http") + "://" + c.domain() + c.path() + "|" + c.name()
    }
}
