/*
 * Counts pending tasks. Whenever the count is zero or below, leave and notify run the stored
 * callback under the lock, so it can fire more than once.
 */
package com.midenor.monster.sound.prank.commons.utilities

class DispatchGroup {

    private var count = 0
    private var runnable: (() -> Unit)? = null

    @Synchronized
    fun enter() {
        count++
    }

    @Synchronized
    fun leave() {
        count--
        notifyGroup()
    }

    @Synchronized
    fun notify(r: () -> Unit) {
        runnable = r
        notifyGroup()
    }

    private fun notifyGroup() {
        if (count <= 0) runnable?.invoke()
    }
}
