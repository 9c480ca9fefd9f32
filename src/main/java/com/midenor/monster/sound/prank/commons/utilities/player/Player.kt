/*
 * Lazily creates one Player on the first getInstance call and returns that same object on every
 * later call.
 */
package com.midenor.monster.sound.prank.commons.utilities.player

import android.media.AudioAttributes
import android.media.MediaPlayer

/**
 * The one MediaPlayer shared by the short click and notification sounds.
 */
class Player private constructor() : MediaPlayer() {

    /**
     * Lets callers write `audioAttributes = ...`; the value is handed to MediaPlayer.
     */
    var audioAttributes: AudioAttributes? = null
        /**
         * The JVM name keeps this setter from clashing with MediaPlayer's own setAudioAttributes.
         */
        @JvmName("setPlayerAudioAttributes")
        set(value) {
            field = value
            // A null is stored in the field but not passed on, so the player keeps its earlier
            // attributes.
            value?.let { setAudioAttributes(it) }
        }

    companion object {
        private var instance: Player? = null

        @JvmStatic
        fun getInstance(): Player {
            if (instance == null) {
                instance = Player()
            }
            return instance!!
        }
    }
}
