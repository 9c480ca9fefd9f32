/*
 * Only the screen-off action sets the shared AdsOpenHelper flag. Any other action or a null intent
 * is ignored, and nothing here ever clears the flag.
 */
package com.midenor.monster.sound.prank.plugins.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Marks that the screen went off, so the next foreground shows the open ad after a short delay.
 */
class BrcScrOffForOpenAd : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_SCREEN_OFF) {
            AdsOpenHelper.get().isScrOff = true
        }
    }
}
