/*
 * Sends debug messages to Android's log only while isLog is true, through one lazily created
 * shared instance.
 */
package com.midenor.monster.sound.prank.commons.utilities

import android.util.Log

class LogHelper {

    var isLog = true

    fun logAds(message: String) {
        if (isLog) {
            Log.d("MY_ADS", message)
        }
    }

    fun logDebug(message: String) {
        if (isLog) {
            Log.d(TAG, "$TAG: $message")
        }
    }

    companion object {
        private var instance: LogHelper? = null

        const val TAG = "LOG_DEBUG"

        fun get(): LogHelper {
            // Creates the instance on the first call, and later calls return that same object.
            if (instance == null) {
                instance = LogHelper()
            }
            return instance!!
        }
    }
}
