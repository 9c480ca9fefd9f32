/*
 * The text is drawn in two passes with the same paint: a stroke pass in outlineColor, then the
 * ordinary fill pass over it. The stroke pass changes the paint style and the text colour, and
 * isDrawingOutline keeps those changes from asking for another frame.
 */
package com.midenor.monster.sound.prank.commons.extensions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.midenor.monster.sound.prank.R

/**
 * A text view that draws its text with an outline of outlineColor, outlineSize wide, under the
 * filled text. The android:shadow* attributes are applied by TextView itself.
 */
class TextOutlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var outlineColor = Color.TRANSPARENT
    private var outlineSize = 0f
    private var isDrawingOutline = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextOutlineView)
        outlineColor = typedArray.getColor(R.styleable.TextOutlineView_outlineColor, outlineColor)
        outlineSize = typedArray.getDimension(R.styleable.TextOutlineView_outlineSize, outlineSize)
        typedArray.recycle()
    }

    fun setOutlineColor(color: Int) {
        outlineColor = color
        invalidate()
    }

    override fun invalidate() {
        // Switching the text colour while drawing would otherwise schedule another draw.
        if (!isDrawingOutline) super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With the default outlineSize of 0, only the normal fill pass runs.
        if (outlineSize > 0f) {
            isDrawingOutline = true
            // Keeps the whole ColorStateList, so the colours for states such as pressed come back
            // unchanged after the outline pass.
            val textColor = textColors
            paint.style = Paint.Style.STROKE
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeWidth = outlineSize
            setTextColor(outlineColor)
            super.onDraw(canvas)
            // Set back to FILL before the second pass; the stroke width and round join stay on the
            // paint, but a fill does not use them.
            paint.style = Paint.Style.FILL
            setTextColor(textColor)
            isDrawingOutline = false
        }
        super.onDraw(canvas)
    }
}
