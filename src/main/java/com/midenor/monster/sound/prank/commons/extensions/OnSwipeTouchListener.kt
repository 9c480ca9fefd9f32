/*
 * Every touch event on the view goes straight to one GestureDetector. Its inner listener works out
 * the gesture and calls the open callbacks: a tap calls onSingleClickUp and a qualifying fling
 * calls onSwipeTop. onTouch returns the detector's answer, so the view consumes only the events
 * the listener reports as handled.
 */
package com.midenor.monster.sound.prank.commons.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Turns touches on a view into an upward swipe or a single tap. Subclasses override the callbacks
 * they need.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private val gestureDetector = GestureDetector(context, GestureListener())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeTop() {}

    open fun onSingleClickUp() {}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        // Returning true here lets the detector see the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onSingleClickUp()
            return true
        }

        /**
         * A fling counts as a swipe up when it is mostly vertical, moves up far enough and fast
         * enough.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Without a start event there is no distance to measure, so the fling is left
            // unhandled.
            if (e1 == null) return false
            val diffY = e2.y - e1.y
            val diffX = e2.x - e1.x
            // Example: a fling from y 500 to y 350 while x moves 40 gives diffY -150, which is
            // larger than 40 and below -100, so with velocityY -800 it is a swipe up; a downward
            // fling has a positive diffY and never counts.
            if (abs(diffY) > abs(diffX) && diffY < -SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                onSwipeTop()
                return true
            }
            return false
        }
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
