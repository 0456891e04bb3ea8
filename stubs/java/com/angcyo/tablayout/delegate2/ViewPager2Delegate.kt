// Stand-in for the DslTabLayout library's ViewPager2Delegate: keeps a DslTabLayout and a ViewPager2 on the same index.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout

open class ViewPager2Delegate(val viewPager: ViewPager2, val dslTabLayout: DslTabLayout?) : ViewPager2.OnPageChangeCallback() {
    init {
        viewPager.registerOnPageChangeCallback(this)
        dslTabLayout?.observeIndexChange { _, toIndex, _, fromUser ->
            if (fromUser && viewPager.currentItem != toIndex) viewPager.setCurrentItem(toIndex, true)
        }
    }

    override fun onPageSelected(position: Int) {
        if (dslTabLayout?.currentItemIndex != position) dslTabLayout?.setCurrentItem(position, true, false)
    }

    companion object {
        @JvmStatic
        fun install(viewPager: ViewPager2, dslTabLayout: DslTabLayout?) =
            ViewPager2Delegate(viewPager, dslTabLayout)
    }
}
