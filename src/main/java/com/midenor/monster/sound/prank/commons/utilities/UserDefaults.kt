/*
 * Settings live in one private SharedPreferences file behind the shared standard instance and are
 * read and written with index syntax, such as UserDefaults.standard[key] = value. Until load has
 * run, preferences is null, so every get returns its default and every set is dropped.
 */
package com.midenor.monster.sound.prank.commons.utilities

import android.content.Context
import android.content.SharedPreferences

/**
 * Key/value store kept in SharedPreferences. A value comes back with the type it was stored with,
 * and a key never stored (or stored as null) gives the default passed to get.
 */
class UserDefaults {
    private var preferences: SharedPreferences? = null

    /**
     * Opens the preferences file; MainApplication calls it before anything reads a value.
     */
    fun load(context: Context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    operator fun get(key: String?, default: Any?): Any? {
        // The default's type is not used: an Int stored under the key comes back as an Int even
        // when a Long default is passed.
        return preferences?.all?.get(key) ?: default
    }

    /**
     * Written with apply(), so it can be called from any thread without blocking on the disk.
     */
    operator fun set(key: String?, value: Any?) {
        val editor = preferences?.edit() ?: return
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "UserDefaults"

        @JvmStatic
        val standard = UserDefaults()
    }
}
