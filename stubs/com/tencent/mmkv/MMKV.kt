// Stand-in for MMKV (com.tencent.mmkv): the served AAR holds only Android native libraries, which
// cannot load here. Each MMKV ID is kept in the SharedPreferences file of that name.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val id: String) {
    /**
     * Without MMKV.initialize() first this throws a NullPointerException, where MMKV throws
     * IllegalStateException.
     */
    private val prefs: SharedPreferences = context!!.getSharedPreferences("mmkv_$id", Context.MODE_PRIVATE)

    fun mmapID() = id

    fun encode(key: String, value: String?) = put { putString(key, value) }
    fun encode(key: String, value: Int) = put { putInt(key, value) }
    fun encode(key: String, value: Long) = put { putLong(key, value) }
    fun encode(key: String, value: Float) = put { putFloat(key, value) }
    fun encode(key: String, value: Double) = put { putLong(key, value.toRawBits()) }
    fun encode(key: String, value: Boolean) = put { putBoolean(key, value) }
    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return put { remove(key) }
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return put { putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)) }
        } finally {
            parcel.recycle()
        }
    }

    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)
    fun decodeInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)
    fun decodeLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)
    fun decodeFloat(key: String, defaultValue: Float) = prefs.getFloat(key, defaultValue)
    fun decodeDouble(key: String, defaultValue: Double) =
        if (prefs.contains(key)) Double.fromBits(prefs.getLong(key, 0)) else defaultValue
    fun decodeBool(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    fun <T : Parcelable> decodeParcelable(key: String, cls: Class<T>, defaultValue: T?): T? {
        val text = prefs.getString(key, null) ?: return defaultValue
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = cls.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    operator fun contains(key: String) = prefs.contains(key)
    fun remove(key: String) { prefs.edit().remove(key).commit() }
    fun clear() { prefs.edit().clear().commit() }

    private fun put(edit: SharedPreferences.Editor.() -> Unit): Boolean = prefs.edit().apply(edit).commit()

    companion object {
        private const val DEFAULT_ID = "mmkv.default"
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            // The returned folder is only a path: values go to SharedPreferences files named mmkv_
            // plus the ID, not under it as MMKV's own files do.
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV() = MMKV(DEFAULT_ID)

        @JvmStatic
        fun mmkvWithID(id: String) = MMKV(id)
    }
}
