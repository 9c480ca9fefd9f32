/*
 * Each play call takes the one MediaPlayer back to idle, points it at an asset, prepares it on the
 * calling thread and starts it. stop only stops playback, so the next play can reuse the same
 * player.
 */
package com.midenor.monster.sound.prank.commons.utilities.player

import android.media.MediaPlayer
import com.blankj.utilcode.util.Utils

/**
 * Owns the media player the sound screens share. The player is made once and kept, so after
 * stop() it can be reset and given a new source.
 */
class PlayerManager private constructor() {
    var mediaPlayerInstance: MediaPlayer? = MediaPlayer()

    /**
     * Plays a file from the app's assets, such as "fakecall/ringstone.mp3". Failures only print a
     * stack trace.
     */
    fun play(assetPath: String, loop: Boolean) {
        try {
            mediaPlayerInstance?.let { player ->
                player.reset()
                // The offset and length select the asset's bytes within the file the descriptor
                // opens; use closes the descriptor once the source is set.
                Utils.getApp().assets.openFd(assetPath).use { afd ->
                    player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                }
                player.isLooping = loop
                player.prepare()
                player.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stop() {
        try {
            mediaPlayerInstance?.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        val shared = PlayerManager()
    }
}
