/*
 * Loads one sound into the player shared through PlayerManager, then switches to the main
 * dispatcher to hide MainActivity's loading indicator.
 */
package com.midenor.monster.sound.prank.screens.skibidisound.skibidisoundplay

import android.util.Log
import com.midenor.monster.sound.prank.commons.utilities.player.PlayerManager
import com.midenor.monster.sound.prank.data.models.SoundModel
import com.midenor.monster.sound.prank.screens.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prepares the chosen sound in the shared player. Called off the main thread; the loading
 * indicator is hidden afterwards whether or not preparing failed.
 */
suspend fun initializeViewsSoundPlay(model: SoundModel, fragment: SkibidiSoundPlayFragment) {
    try {
        // If the shared player is null, nothing is prepared and only the indicator is hidden.
        PlayerManager.shared.mediaPlayerInstance?.let { player ->
            player.reset()
            // reset above returns the player to idle, which setDataSource needs after an earlier
            // sound; model.sound is appended to the fixed prefix as is.
            player.setDataSource("https://media.example" + model.sound)
            player.prepare()
        }
    } catch (ex: Exception) {
        // Any failure is only logged with its message, and the player may be left unprepared.
        Log.d(SkibidiSoundPlayFragment::class.java.name, "loadSound: ${ex.message}")
    }
    withContext(Dispatchers.Main) {
        // The fragment may be detached by now, so the nullable activity is used.
        val currentActivity = fragment.activity
        if (currentActivity is MainActivity) {
            currentActivity.showLoading(false)
        }
    }
}
