/*
 * Reads the wall clock in milliseconds, or in whole seconds since the epoch.
 */
package com.midenor.monster.sound.prank.plugins.ads.utils

object TimeUtils {
    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    fun currentTimeSecond(): Int {
        return (System.currentTimeMillis() / 1000).toInt()
    }
}
