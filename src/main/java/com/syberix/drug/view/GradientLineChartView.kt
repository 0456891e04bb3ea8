/*
 * Lays out the ChartData from setData inside the view minus padding, a 20dp margin and one text
 * height at the top and bottom. Points are spaced evenly in list order, and prices are scaled
 * linearly between the list's minimum and maximum. onDraw draws the gradient fill, then the line
 * over it, then each point with its price above and its date below. setData and
 * setNormalPointDrawable both invalidate to trigger a redraw.
 */
package com.syberix.drug.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.syberix.drug.bean.ChartData
import com.syberix.drug.utils.ScreenUtils

/**
 * Price history chart: a line through the prices over a gradient fill, a point at each price, its price above and its date below.
 */
class GradientLineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val lineColor = Color.parseColor("#EB5433")
    /**
     * Owned copy: setData replaces its contents, so later changes to the caller's list are not
     * drawn.
     */
    private val data = ArrayList<ChartData>()
    private var pointDrawable: Drawable? = null
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor; style = Paint.Style.STROKE; strokeWidth = ScreenUtils.dp2px(2f).toFloat()
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666"); textSize = ScreenUtils.dp2px(10f).toFloat(); textAlign = Paint.Align.CENTER
    }

    fun setData(list: List<ChartData>) {
        data.clear()
        data.addAll(list)
        invalidate()
    }

    fun setNormalPointDrawable(@DrawableRes resId: Int) {
        pointDrawable = ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data.isEmpty()) return
        val pad = ScreenUtils.dp2px(20f).toFloat()
        val text = textPaint.textSize
        val left = paddingLeft + pad
        val right = width - paddingRight - pad
        // The extra text height leaves room for the price labels above the highest point.
        val top = paddingTop + pad + text
        val bottom = height - paddingBottom - pad - text
        val max = data.maxOf { it.price }
        val min = data.minOf { it.price }
        // Example: with 300px between left and right and 4 prices, step is 100 and the x values
        // are left, +100, +200, +300. A single price is drawn at the horizontal center.
        val step = if (data.size > 1) (right - left) / (data.size - 1) else 0f
        val xs = data.indices.map { if (data.size > 1) left + it * step else (left + right) / 2 }
        // The maximum maps to top and the minimum to bottom. With min 10 and max 20, a price of 15
        // lands midway. When all prices are equal, every point sits at the vertical center, which
        // avoids dividing by zero.
        val ys = data.map { if (max > min) bottom - (it.price - min) / (max - min) * (bottom - top) else (top + bottom) / 2 }

        val line = Path()
        xs.indices.forEach { if (it == 0) line.moveTo(xs[it], ys[it]) else line.lineTo(xs[it], ys[it]) }
        // The fill copies the line and closes it down to the bottom edge, so the gradient covers
        // only the area under the line.
        val fill = Path(line).apply { lineTo(xs.last(), bottom); lineTo(xs.first(), bottom); close() }
        // Rebuilt on each draw because top and bottom depend on the current size. The gradient
        // fades from translucent line color at top to transparent at bottom.
        fillPaint.shader = LinearGradient(0f, top, 0f, bottom, Color.argb(120, 235, 84, 51), Color.TRANSPARENT, Shader.TileMode.CLAMP)
        canvas.drawPath(fill, fillPaint)
        // Drawn after the fill so the line stays visible on top of it.
        canvas.drawPath(line, linePaint)

        val r = ScreenUtils.dp2px(4f)
        xs.indices.forEach {
            val x = xs[it]; val y = ys[it]
            val point = pointDrawable
            if (point != null) {
                point.setBounds((x - r).toInt(), (y - r).toInt(), (x + r).toInt(), (y + r).toInt())
                point.draw(canvas)
            } else {
                // Without a drawable, each point is a 4dp circle stroked with the line paint.
                canvas.drawCircle(x, y, r.toFloat(), linePaint)
            }
            // The baseline is raised by the point radius plus half a text height, so the price
            // clears the point.
            canvas.drawText(data[it].price.toString(), x, y - r - text / 2, textPaint)
            // Dates share one row below the plot area, whatever each point's height.
            canvas.drawText(data[it].date, x, bottom + pad / 2 + text, textPaint)
        }
    }
}
