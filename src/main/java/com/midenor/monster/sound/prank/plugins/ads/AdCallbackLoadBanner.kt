/*
 * Callback that reports a banner load result and its view, which may be null.
 */
package com.midenor.monster.sound.prank.plugins.ads

import android.view.View

interface AdCallbackLoadBanner {
    fun onLoad(statusLoad: AdSateLoad, bnView: View?)
}
