/*
 * Counts up in whole elapsed seconds over a fixed duration by turning each countdown tick into
 * seconds passed.
 */
package com.midenor.monster.sound.prank.commons.extensions

import android.os.CountDownTimer

abstract class CountUpTimer(private val duration: Long) :
    CountDownTimer(duration, INTERVAL_MS) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so a duration of 5000 with 3000 left gives 2.
        this.onTick((duration - millisUntilFinished).div(INTERVAL_MS).toInt())
    }

    override fun onFinish() {
        // Reports the full count, for example 5 for 5000.
        onTick(duration.div(INTERVAL_MS).toInt())
    }

    abstract fun onTick(totalSecond: Int)

    companion object {
        private const val INTERVAL_MS = 1000L
    }
}
