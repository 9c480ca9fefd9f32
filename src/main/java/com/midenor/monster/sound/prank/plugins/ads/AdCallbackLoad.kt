/*
 * Callback that reports whether an ad load succeeded or failed.
 */
package com.midenor.monster.sound.prank.plugins.ads

interface AdCallbackLoad {
    fun onLoad(statusLoad: AdSateLoad)
}
