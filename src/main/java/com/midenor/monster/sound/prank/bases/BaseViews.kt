/*
 * Setup hooks that the base activity and fragment call, views first, then events.
 */
package com.midenor.monster.sound.prank.bases

interface BaseViews {
    fun initializeViews()
    fun initializeEvents()
}
