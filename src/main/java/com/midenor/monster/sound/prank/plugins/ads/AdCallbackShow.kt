/*
 * Callback that reports ad display events, from showing through reward to closing.
 */
package com.midenor.monster.sound.prank.plugins.ads

interface AdCallbackShow {
    fun onShow(statusShow: AdSateShow)
}
