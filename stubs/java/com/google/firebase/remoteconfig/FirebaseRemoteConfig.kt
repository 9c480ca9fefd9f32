// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: no server. Values come only from
// setDefaultsAsync; fetchAndActivate completes at once. A key with no value answers "" from
// getString, false from getBoolean and 0 from getLong, as the real client does.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, Any>()

    /**
     * Settings are ignored here, unlike Firebase.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        values.putAll(defaults)
        return Tasks.forResult(null)
    }

    /**
     * Always true here; Firebase answers false when nothing new was activated.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun getString(key: String): String = values[key]?.toString() ?: ""

    fun getBoolean(key: String): Boolean = when (val value = values[key]) {
        null -> false
        is Boolean -> value
        else -> value.toString().lowercase() in listOf("1", "true", "t", "yes", "y", "on")
    }

    fun getLong(key: String): Long = when (val value = values[key]) {
        null -> 0L
        is Number -> value.toLong()
        else -> value.toString().toLongOrNull() ?: 0L
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
