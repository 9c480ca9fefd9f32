/*
 * All three layers are drawn on one square, arcRect, which onSizeChanged fits inside the padding:
 * the whole sweep in arcPaint, the progress part in progressPaint, and a thumb at the end of the
 * progress. Every progress change, from the progress setter or from a touch, goes through
 * updateProgress, which clamps to 0..max, notifies the listener and redraws. onTouchEvent brackets
 * a drag with the start and stop tracking callbacks and turns each touch point into an angle along
 * the sweep, then into progress. Until the first onSizeChanged, arcRect is empty and radius is 0,
 * so drawing and touches have no usable geometry.
 */
package com.midenor.monster.sound.prank.commons.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.midenor.monster.sound.prank.R
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A seek bar bent into an arc: the arc, the part of it up to the progress, and a thumb at the
 * progress. Touching or dragging along the arc sets the progress. Angles are in degrees with 0 at
 * the top; startAngle and rotation move the start, sweepAngle is the arc's length.
 */
class SeekArc @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * During a drag the calls come as start, then any number of progress changes, then stop;
     * fromUser is true only for changes that come from touches.
     */
    interface OnSeekArcChangeListener {
        fun onProgressChanged(seekArc: SeekArc?, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekArc: SeekArc?)
        fun onStopTrackingTouch(seekArc: SeekArc?)
    }

    /**
     * Changing max only redraws and does not clamp currentProgress again, so the drawn share is
     * the old progress over the new max.
     */
    var max = 100
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Written only by updateProgress, which clamps it to 0..max as max stood at that moment.
     */
    private var currentProgress = 0
    var progress: Int
        get() = currentProgress
        set(value) {
            updateProgress(value, false)
        }

    /**
     * Degrees from the top; startAngle and arcRotation simply add, so startAngle 30 with rotation
     * 90 starts the arc 120° clockwise from the top.
     */
    private var startAngle = 0
    private var sweepAngle = 360
    private var arcRotation = 0
    private var clockwise = true
    private var touchInside = true
    private var thumb: Drawable? = null
    /**
     * Pixels by which the thumb is pulled in toward the centre; onDraw places the thumb at radius
     * minus this.
     */
    private var thumbOffset = 0f
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcRect = RectF()
    private var radius = 0f
    private var onSeekArcChangeListener: OnSeekArcChangeListener? = null

    init {
        // The default widths are in dp and become pixels: at density 3 the 2dp track is 6px and
        // the 4dp progress is 12px.
        val density = resources.displayMetrics.density
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekArc, defStyleAttr, 0)
        arcPaint.color = typedArray.getColor(R.styleable.SeekArc_arcColor, Color.LTGRAY)
        arcPaint.strokeWidth = typedArray.getDimension(R.styleable.SeekArc_arcWidth, 2 * density)
        progressPaint.color = typedArray.getColor(R.styleable.SeekArc_progressColor, Color.BLUE)
        progressPaint.strokeWidth = typedArray.getDimension(R.styleable.SeekArc_progressWidth, 4 * density)
        thumbPaint.color = progressPaint.color
        clockwise = typedArray.getBoolean(R.styleable.SeekArc_clockwise, clockwise)
        isEnabled = typedArray.getBoolean(R.styleable.SeekArc_enabled, true)
        // max is read before the progress is applied, so the clamp in updateProgress uses the
        // final max.
        max = typedArray.getInt(R.styleable.SeekArc_max, max)
        val startProgress = typedArray.getInt(R.styleable.SeekArc_progress, 0)
        arcRotation = typedArray.getInt(R.styleable.SeekArc_rotation, arcRotation)
        if (typedArray.getBoolean(R.styleable.SeekArc_roundEdges, false)) {
            arcPaint.strokeCap = Paint.Cap.ROUND
            progressPaint.strokeCap = Paint.Cap.ROUND
        }
        startAngle = typedArray.getInt(R.styleable.SeekArc_startAngle, startAngle)
        sweepAngle = typedArray.getInt(R.styleable.SeekArc_sweepAngle, sweepAngle)
        thumb = typedArray.getDrawable(R.styleable.SeekArc_thumb)
        thumbOffset = typedArray.getDimension(R.styleable.SeekArc_thumbOffset, 0f)
        touchInside = typedArray.getBoolean(R.styleable.SeekArc_touchInside, touchInside)
        typedArray.recycle()
        // Goes through updateProgress with fromUser false; no listener can be set yet, so no
        // callback runs.
        progress = startProgress
    }

    fun setOnSeekArcChangeListener(listener: OnSeekArcChangeListener?) {
        onSeekArcChangeListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Without a drawable, the thumb is the circle drawn in onDraw; its radius of 1.5 times the
        // progress width gives a diameter of three widths.
        val thumbSize = thumb?.let { maxOf(it.intrinsicWidth, it.intrinsicHeight).toFloat() }
            ?: (progressPaint.strokeWidth * 3)
        // Half of the thickest stroke or thumb is kept free at the edge: for 400x300 content and a
        // 48px thumb wider than both strokes, size is 300 and radius 150 - 24 = 126.
        val inset = maxOf(arcPaint.strokeWidth, progressPaint.strokeWidth, thumbSize) / 2
        val size = min(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom)
        radius = (size / 2f - inset).coerceAtLeast(0f)
        // The square is centred in the padded area, so the spare space on the longer side is split
        // evenly.
        val cx = paddingLeft + (w - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (h - paddingTop - paddingBottom) / 2f
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A negative sweep makes drawArc run counter-clockwise from the same start.
        val direction = if (clockwise) 1 else -1
        // Canvas angles start at three o'clock; the arc's 0 is at the top.
        val arcStart = (startAngle + arcRotation - 90).toFloat()
        // The share of the sweep: progress 25 of max 100 on a 270° sweep gives 67.5°; with max 0
        // no progress arc is drawn.
        val progressSweep = if (max > 0) progress.toFloat() / max * sweepAngle else 0f
        canvas.drawArc(arcRect, arcStart, sweepAngle.toFloat() * direction, false, arcPaint)
        canvas.drawArc(arcRect, arcStart, progressSweep * direction, false, progressPaint)

        // The thumb sits at the end of the progress arc; because y grows downward, cos and sin of
        // a canvas angle step clockwise on screen, matching drawArc.
        val thumbAngle = Math.toRadians((arcStart + progressSweep * direction).toDouble())
        val thumbRadius = radius - thumbOffset
        val thumbX = arcRect.centerX() + (thumbRadius * cos(thumbAngle)).toFloat()
        val thumbY = arcRect.centerY() + (thumbRadius * sin(thumbAngle)).toFloat()
        val drawable = thumb
        if (drawable != null) {
            val halfW = drawable.intrinsicWidth / 2
            val halfH = drawable.intrinsicHeight / 2
            // The bounds centre the drawable's intrinsic size on the thumb point.
            drawable.setBounds(thumbX.toInt() - halfW, thumbY.toInt() - halfH, thumbX.toInt() + halfW, thumbY.toInt() + halfH)
            drawable.draw(canvas)
        } else {
            canvas.drawCircle(thumbX, thumbY, progressPaint.strokeWidth * 1.5f, thumbPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled arc returns false and so does not consume the gesture.
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                onSeekArcChangeListener?.onStartTrackingTouch(this)
                updateOnTouch(event)
            }
            MotionEvent.ACTION_MOVE -> updateOnTouch(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onSeekArcChangeListener?.onStopTrackingTouch(this)
                isPressed = false
            }
        }
        // Claiming every action keeps the move and up events of the drag coming to this view.
        return true
    }

    /**
     * Touches off the arc's sweep are ignored; with touchInside false, so are touches near the
     * centre.
     */
    private fun updateOnTouch(event: MotionEvent) {
        val dx = event.x - arcRect.centerX()
        val dy = event.y - arcRect.centerY()
        // With touchInside false, points closer than half the radius are ignored: radius 126
        // rejects touches within 63px of the centre.
        if (!touchInside && hypot(dx, dy) < radius / 2) return
        isPressed = true
        val arcStart = startAngle + arcRotation - 90
        // atan2 gives the touch's canvas angle, with 0 at three o'clock; subtracting the same
        // start that onDraw uses measures the angle from the arc's start.
        var angle = Math.toDegrees(atan2(dy, dx).toDouble()) - arcStart
        // A counter-clockwise arc grows the other way, so the angle is mirrored.
        if (!clockwise) angle = -angle
        // Wraps the angle into 0..360, since % keeps the sign of the dividend: -30 becomes (-30 +
        // 360) % 360 = 330.
        angle = ((angle % 360) + 360) % 360
        // Touches in the gap after the sweep change nothing instead of snapping to an end: on a
        // 270° sweep an angle of 300 is dropped.
        if (sweepAngle <= 0 || angle > sweepAngle) return
        // Angle 135 on a 270° sweep with max 100 gives progress 50.
        updateProgress((angle / sweepAngle * max).roundToInt(), true)
    }

    private fun updateProgress(value: Int, fromUser: Boolean) {
        // maxOf keeps the upper bound at 0 or above, so coerceIn never gets an empty range, even
        // with a negative max.
        val newProgress = value.coerceIn(0, maxOf(max, 0))
        // The listener runs before currentProgress is stored, so reading progress inside
        // onProgressChanged still gives the previous value.
        onSeekArcChangeListener?.onProgressChanged(this, newProgress, fromUser)
        currentProgress = newProgress
        invalidate()
    }
}
