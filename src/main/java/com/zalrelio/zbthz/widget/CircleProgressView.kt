/*
 * Draws a light grey full ring and, over it, a green arc whose sweep follows progress.
 */
package com.zalrelio.zbthz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise with progress (0 to 100).
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // A 6dp stroke converted to pixels: at density 3 this gives 18px.
        strokeWidth = 6 * resources.displayMetrics.density
    }
    private val oval = RectF()
    var progress = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke keeps the whole stroke inside the view bounds.
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.parseColor("#24C873")
        // The arc starts at -90 degrees, the top. 360 * progress / 100 uses integer division, so
        // progress 33 gives 11880 / 100 = 118 degrees.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, paint)
    }
}
