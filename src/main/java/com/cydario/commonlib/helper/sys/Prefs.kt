/*
 * Wraps an MMKV key-value store with typed reads and writes that fall back to fixed defaults when
 * a key is absent. Instances come only from the companion's with(), which caches one Prefs and
 * builds a new one when a different store ID is asked for; with() without an argument uses MMKV's
 * default store. Reads of double, float, long, boolean and Parcelable check contains first and
 * return the fallback without decoding when the key is missing, while int and string reads hand
 * the fallback straight to MMKV. Writes go directly to the wrapped store.
 */
package com.cydario.commonlib.helper.sys

import android.os.Parcelable
import android.util.Log
import com.tencent.mmkv.MMKV

/**
 * @function 处理基本数据
 */
class Prefs private constructor(private var mmkv: MMKV) {

    private constructor(preferencesName: String) : this(
        MMKV.mmkvWithID(
            preferencesName
        )
    )

    fun read(what: String): String {
        // An absent key yields the fallback given here; the !! turns any null result into an
        // exception instead of returning null.
        return mmkv.getString(what, DEFAULT_STRING_VALUE)!!
    }

    fun write(key: String, value: Any?) {
        // The runtime type picks the MMKV encode overload, since each smart-cast branch calls a
        // different one. Any other type is stored as its toString text, so a List of "a" and "b"
        // is saved as "[a, b]" and reads back only through read(), never as a list. A null value
        // goes through the else branch as a null String.
        when (value) {
            is Int -> {
                mmkv.encode(
                    key,
                    value
                )
            }
            is Boolean -> {
                mmkv.encode(
                    key,
                    value
                )
            }
            is Float -> {
                mmkv.encode(
                    key,
                    value
                )
            }
            is Double -> {
                mmkv.encode(
                    key,
                    value
                )
            }
            is Long -> {
                mmkv.encode(
                    key,
                    value
                )
            }
            is String -> {
                mmkv.encode(
                    key,
                    value
                )
            }
            is Parcelable -> {
                mmkv.encode(
                    key,
                    value
                )
            }
            else -> {
                mmkv.encode(
                    key,
                    value?.toString()
                )
            }
        }
    }

    fun readInt(key: String): Int {
        // Unlike the other typed reads, there is no contains check here; MMKV itself returns the
        // default when the key is absent.
        return mmkv.decodeInt(
            key,
            DEFAULT_INT_VALUE
        )
    }

    fun readInt(key: String, defaultInt: Int): Int {
        return mmkv.decodeInt(
            key,
            defaultInt
        )
    }

    fun writeInt(key: String, value: Int) {
        mmkv.encode(
            key,
            value
        )
    }

    fun readDouble(key: String): Double {
        // A missing key returns the fallback without touching decodeDouble, so a stored -1.0 and
        // an absent key both read as -1.0.
        return if (!contains(key)) {
            DEFAULT_DOUBLE_VALUE
        } else mmkv.decodeDouble(
            key,
            DEFAULT_DOUBLE_VALUE
        )
    }

    fun readDouble(key: String, defaultDouble: Double): Double {
        return if (!contains(key)) {
            defaultDouble
        } else mmkv.decodeDouble(
            key,
            defaultDouble
        )
    }

    fun writeDouble(key: String, value: Double) {
        mmkv.encode(
            key,
            value
        )
    }

    fun readFloat(key: String): Float {
        return if (!contains(key)) {
            DEFAULT_FLOAT_VALUE
        } else mmkv.decodeFloat(
            key,
            DEFAULT_FLOAT_VALUE
        )
    }

    fun readFloat(key: String, defaultFloat: Float): Float {
        return if (!contains(key)) {
            defaultFloat
        } else mmkv.decodeFloat(
            key,
            defaultFloat
        )
    }

    fun writeFloat(key: String, value: Float) {
        mmkv.encode(
            key,
            value
        )
    }

    fun readLong(key: String): Long {
        return if (!contains(key)) {
            DEFAULT_LONG_VALUE
        } else mmkv.decodeLong(
            key,
            DEFAULT_LONG_VALUE
        )
    }

    fun readLong(key: String, defaultLong: Long): Long {
        return if (!contains(key)) {
            defaultLong
        } else mmkv.decodeLong(
            key,
            defaultLong
        )
    }

    fun writeLong(key: String, value: Long) {
        mmkv.encode(
            key,
            value
        )
    }

    fun readBoolean(key: String): Boolean {
        return if (!contains(key)) {
            DEFAULT_BOOLEAN_VALUE
        } else mmkv.decodeBool(
            key,
            DEFAULT_BOOLEAN_VALUE
        )
    }

    fun readBoolean(key: String, defaultBoolean: Boolean): Boolean {
        return if (!contains(key)) {
            defaultBoolean
        } else mmkv.decodeBool(
            key,
            defaultBoolean
        )
    }

    fun writeBoolean(key: String, value: Boolean) {
        mmkv.encode(
            key,
            value
        )
    }

    /**
     * Null comes back both for an absent key and when decoding yields nothing, because null is
     * also the default handed to decodeParcelable.
     */
    fun <T : Parcelable> readParcelable(key: String, cls: Class<T>): T? {
        return if (contains(key)) {
            mmkv.decodeParcelable(
                key,
                cls,
                null
            )
        } else null
    }

    fun writeParcelable(key: String, value: Parcelable) {
        // The value is stored unconditionally, and encode's boolean success result is only written
        // to the error log.
        Log.e("TAG", "缓存用户信息" + mmkv.encode(key, value))
    }

    fun remove(key: String) {
        // Keys that are not present are skipped, so removing an unknown key does nothing.
        if (mmkv.contains(key)) {
            mmkv.remove(key)
        }
    }

    /**
     * As an operator this lets callers write key in prefs.
     */
    operator fun contains(key: String): Boolean {
        return mmkv.contains(key)
    }

    fun clear() {
        // Only the keys of this instance's store are wiped, not those of other IDs.
        mmkv.clear()
    }

    companion object {
        /**
         * Starts as the default store, so the first with() call for the default ID needs no lock.
         */
        private var mPrefs: Prefs =
            Prefs(MMKV.defaultMMKV())

        private const val DEFAULT_STRING_VALUE = ""
        private const val DEFAULT_BOOLEAN_VALUE = false
        /**
         * These -1 fallbacks match a stored -1, so callers that must tell them apart should use
         * contains or the overload with their own default.
         */
        private const val DEFAULT_INT_VALUE = -1
        private const val DEFAULT_LONG_VALUE = -1L
        private const val DEFAULT_FLOAT_VALUE = -1f
        private const val DEFAULT_DOUBLE_VALUE = -1.0

        fun with(): Prefs {
            // Looks up the default store by ID, so if another name replaced the cached Prefs, a
            // new one is built for the default ID.
            return with(MMKV.defaultMMKV().mmapID())
        }

        fun with(preferencesName: String): Prefs {
            // Only one Prefs is held at a time. Asking for a different name replaces it, so a
            // Prefs obtained earlier keeps using its own store. The second check inside the lock
            // stops two threads from both building one, and the Prefs returned is the one checked,
            // not whatever another thread has put in the field since.
            var prefs = mPrefs
            if (preferencesName != prefs.mmkv.mmapID()) {
                synchronized(Prefs::class.java) {
                    if (preferencesName != mPrefs.mmkv.mmapID()) {
                        mPrefs = Prefs(preferencesName)
                    }
                    prefs = mPrefs
                }
            }
            return prefs
        }
    }
}
