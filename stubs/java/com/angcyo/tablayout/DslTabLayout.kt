// Stand-in for the DslTabLayout library's DslTabLayout: a row of tab views (its children), one selected, with an indicator.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

typealias IndexChangeAction = (fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) -> Unit

/**
 * This stub is a horizontal LinearLayout that gets equal tab widths from child weights, unlike the
 * library's DslTabLayout, which extends ViewGroup and measures and lays out its tabs itself.
 */
open class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val selectColor: Int
    private val deselectColor: Int
    private val indicatorWidth: Int
    private val indicatorHeight: Int
    private val equalWidth: Boolean
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val listeners = mutableListOf<IndexChangeAction>()

    val dslSelector = DslSelector()
    val currentItemIndex get() = dslSelector.dslSelectIndex

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.DslTabLayout)
        selectColor = a.getColor(R.styleable.DslTabLayout_tab_select_color, 0xFFEB5433.toInt())
        deselectColor = a.getColor(R.styleable.DslTabLayout_tab_deselect_color, 0xFF333333.toInt())
        indicatorPaint.color = a.getColor(R.styleable.DslTabLayout_tab_indicator_color, selectColor)
        val dp = resources.displayMetrics.density
        indicatorWidth = a.getDimensionPixelSize(R.styleable.DslTabLayout_tab_indicator_width, (20 * dp).toInt())
        indicatorHeight = a.getDimensionPixelSize(R.styleable.DslTabLayout_tab_indicator_height, (3 * dp).toInt())
        equalWidth = a.getBoolean(R.styleable.DslTabLayout_tab_item_is_equ_width, true)
        val defaultIndex = a.getInt(R.styleable.DslTabLayout_tab_default_index, 0)
        a.recycle()
        post { if (currentItemIndex < 0 && childCount > 0) setCurrentItem(defaultIndex.coerceIn(0, childCount - 1)) }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (equalWidth) (child.layoutParams as LayoutParams).apply { width = 0; weight = 1f }
        (child as? TextView)?.gravity = Gravity.CENTER
        child.setOnClickListener { setCurrentItem(indexOfChild(it), true, true) }
        updateTabs()
    }

    fun observeIndexChange(action: IndexChangeAction) {
        listeners += action
    }

    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index < 0 || index >= childCount) return
        val from = currentItemIndex
        dslSelector.dslSelectIndex = index
        updateTabs()
        if (notify) listeners.toList().forEach { it(from, index, from == index, fromUser) }
    }

    private fun updateTabs() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isSelected = i == currentItemIndex
            (child as? TextView)?.setTextColor(if (i == currentItemIndex) selectColor else deselectColor)
        }
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val tab = getChildAt(currentItemIndex) ?: return
        val center = (tab.left + tab.right) / 2f
        val w = minOf(indicatorWidth, tab.width) / 2f
        canvas.drawRect(center - w, (height - indicatorHeight).toFloat(), center + w, height.toFloat(), indicatorPaint)
    }
}

class DslSelector {
    var dslSelectIndex = -1
        internal set
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun DslTabLayout.observeIndexChange(action: IndexChangeAction) = observeIndexChange(action)
