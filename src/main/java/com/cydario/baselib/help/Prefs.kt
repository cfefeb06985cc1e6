/*
 * Wraps an MMKV key-value store with typed reads and writes that fall back to defaults when a key
 * is absent: -1 for numbers, false for booleans and an empty string for text. A single shared
 * instance lives in the companion, and with() returns it for the default store or replaces it when
 * another store ID is asked for. The companion builds a default instance when the class loads, so
 * MMKV must be initialised before Prefs is first used.
 */
package com.cydario.baselib.help

import android.os.Parcelable
import android.util.Log
import com.tencent.mmkv.MMKV

class Prefs private constructor(preferencesName: String?) {
    private var mmkv: MMKV
    fun read(what: String): String {
        return mmkv.getString(what, DEFAULT_STRING_VALUE)!!
    }

    fun write(key: String, value: Any?) {
        // Dispatches on the runtime type to the matching encode overload; any other non-null value
        // is stored as its toString text.
        when (value) {
            is Int ->
                mmkv.encode(key, value)
            is Boolean ->
                mmkv.encode(key, value)
            is Float ->
                mmkv.encode(key, value)
            is Double ->
                mmkv.encode(key, value)
            is Long ->
                mmkv.encode(key, value)
            is String ->
                mmkv.encode(key, value)
            is Parcelable ->
                mmkv.encode(key, value)
            else ->
                mmkv.encode(key, value?.toString())
        }
    }

    /**
     * Unlike the other typed reads, this asks MMKV directly without checking contains first.
     */
    fun readInt(key: String): Int {
        return mmkv.decodeInt(key, DEFAULT_INT_VALUE)
    }

    fun readInt(key: String, defaultInt: Int): Int {
        return mmkv.decodeInt(key, defaultInt)
    }

    fun writeInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun readDouble(key: String): Double {
        return if (contains(key)) mmkv.decodeDouble(key, DEFAULT_DOUBLE_VALUE) else DEFAULT_DOUBLE_VALUE
    }

    fun readDouble(key: String, defaultDouble: Double): Double {
        return if (contains(key)) mmkv.decodeDouble(key, defaultDouble) else defaultDouble
    }

    fun writeDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    fun readFloat(key: String): Float {
        return if (contains(key)) mmkv.decodeFloat(key, DEFAULT_FLOAT_VALUE) else DEFAULT_FLOAT_VALUE
    }

    fun readFloat(key: String, defaultFloat: Float): Float {
        return if (contains(key)) mmkv.decodeFloat(key, defaultFloat) else defaultFloat
    }

    fun writeFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    fun readLong(key: String): Long {
        return if (contains(key)) mmkv.decodeLong(key, DEFAULT_LONG_VALUE) else DEFAULT_LONG_VALUE
    }

    fun readLong(key: String, defaultLong: Long): Long {
        return if (contains(key)) mmkv.decodeLong(key, defaultLong) else defaultLong
    }

    fun writeLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun readBoolean(key: String): Boolean {
        return if (contains(key)) mmkv.decodeBool(key, DEFAULT_BOOLEAN_VALUE) else DEFAULT_BOOLEAN_VALUE
    }

    fun readBoolean(key: String, defaultBoolean: Boolean): Boolean {
        return if (contains(key)) mmkv.decodeBool(key, defaultBoolean) else defaultBoolean
    }

    fun writeBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    /**
     * Returns null for an absent key; otherwise it returns what MMKV decodes, with null as the
     * fallback.
     */
    fun <T : Parcelable> readParcelable(key: String, cls: Class<T>): T? {
        return if (contains(key)) mmkv.decodeParcelable(key, cls, null) else null
    }

    fun writeParcelable(key: String, value: Parcelable) {
        Log.e("TAG", "缓存用户信息" + mmkv.encode(key, value))
    }

    fun remove(key: String) {
        if (mmkv.contains(key)) {
            mmkv.remove(key)
        }
    }

    /**
     * As an operator it also allows writing "key in prefs".
     */
    operator fun contains(key: String): Boolean {
        return mmkv.contains(key)
    }

    fun clear() {
        mmkv.clear()
    }

    companion object {
        private const val DEFAULT_STRING_VALUE = ""
        /**
         * Numeric reads return -1 for absent keys, so a stored -1 cannot be told apart from a
         * missing key without calling contains.
         */
        private const val DEFAULT_INT_VALUE = -1
        private const val DEFAULT_DOUBLE_VALUE = -1.0
        private const val DEFAULT_FLOAT_VALUE = -1f
        private const val DEFAULT_LONG_VALUE = -1L
        private const val DEFAULT_BOOLEAN_VALUE = false
        @JvmStatic
        private var mPrefs = Prefs(null)
        /**
         * Resolves the default store's ID, so the shared instance is switched back to the default
         * store if another store was in use.
         */
        fun with(): Prefs {
            val preferencesName = MMKV.defaultMMKV().mmapID()
            return with(preferencesName)
        }

        /**
         * Returns the shared instance unchanged when its ID already matches preferencesName;
         * otherwise it makes a new instance for that ID.
         */
        fun with(preferencesName: String): Prefs {
            // Checked again under the lock so that only one replacement is made; any Prefs
            // returned earlier keeps its own ID, and the one returned is the one checked.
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

    init {
        // A null name selects the default store; otherwise the store with that ID is opened.
        mmkv = if (preferencesName == null) {
            MMKV.defaultMMKV()
        } else {
            MMKV.mmkvWithID(preferencesName)
        }
    }
}
