package com.syberix.drug.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

/**
 * An ExpandableListView that measures all its rows, so it shows at full height inside a scroll view.
 */
class NestedExpandableListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ExpandableListView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
