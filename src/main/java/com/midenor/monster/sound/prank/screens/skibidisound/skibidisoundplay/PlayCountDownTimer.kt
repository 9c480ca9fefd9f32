/*
 * Takes the delay in milliseconds and ticks every 1000 ms, writing to the views through
 * fragment.binding on each tick and at the end.
 */
package com.midenor.monster.sound.prank.screens.skibidisound.skibidisoundplay

import android.os.CountDownTimer
import android.view.View

/**
 * Sleep timer of the skibidi player: counts down in textTimer once a second, then clears the label
 * and presses the play button, so the sound starts when the time is up.
 */
class PlayCountDownTimer(
    private val fragment: SkibidiSoundPlayFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // The first tick comes almost at once, so the floored seconds are shifted up by one: a
        // 5000 ms timer shows 5 down to 1.
        fragment.binding.textTimer.text = (millisUntilFinished / 1000 + 1).toString()
    }

    override fun onFinish() {
        // At the end the label is cleared and made INVISIBLE, which keeps its space in the layout,
        // before the click is simulated.
        fragment.binding.textTimer.text = ""
        fragment.binding.textTimer.visibility = View.INVISIBLE
        fragment.binding.buttonPlaySound.performClick()
    }
}
