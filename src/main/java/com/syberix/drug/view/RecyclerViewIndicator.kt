/*
 * Draws a thumb inside a track that mirrors how far a RecyclerView or HorizontalScrollView has
 * scrolled. Each binding method records the orientation, queues a first sizing pass through
 * setupScrollTracking and registers a scroll listener. On every handled scroll, range, offset and
 * extent go to updateIndicatorPosition, which resizes the thumb and places it at the matching
 * position. Shared state is isHorizontal, rate and the cached thumb width or height, so the
 * orientation must be set before the queued sizing runs.
 */
package com.syberix.drug.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import com.syberix.drug.R

class RecyclerViewIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Used only for post(), which delays the first sizing until after layout.
     */
    private val mRootView: View
    /**
     * The thumb. Its layoutParams are cast to FrameLayout.LayoutParams, so the inflated layout
     * must put it directly inside a FrameLayout.
     */
    private val indView: View
    /**
     * Track pixels per content pixel along the current axis; setupScrollTracking and resizeThumb
     * both recompute it.
     */
    private var rate = 0f
    /**
     * Cached thumb length on each axis; it is compared to skip redundant resizes and subtracted
     * from the track length to get the maximum travel.
     */
    private var indViewWidth = 0
    private var indViewHeight = 0
    private var isHorizontal = true  // 判断是水平还是垂直滚动

    init {
        // Because inflate attaches the layout to this view, the findViewById calls search the
        // inflated children.
        val view = inflate(context, R.layout.app_viewpager_indicator, this)
        mRootView = view.findViewById(R.id.root)
        indView = view.findViewById(R.id.ind_view)
    }

    /**
     * Any orientation value other than RecyclerView.HORIZONTAL is treated as vertical. Each call
     * adds another scroll listener.
     */
    fun setWithRecyclerView(recyclerView: RecyclerView, orientation: Int) {
        // ✅ 记录是水平还是垂直
        isHorizontal = (orientation == RecyclerView.HORIZONTAL)

        setupScrollTracking {
            if (isHorizontal) {
                Triple(
                    recyclerView.computeHorizontalScrollRange(),
                    recyclerView.computeHorizontalScrollOffset(),
                    recyclerView.computeHorizontalScrollExtent()
                )
            } else {
                Triple(
                    recyclerView.computeVerticalScrollRange(),
                    recyclerView.computeVerticalScrollOffset(),
                    recyclerView.computeVerticalScrollExtent()
                )
            }
        }
        // The position is only updated from onScrolled, so until the list scrolls the thumb stays
        // where the layout put it.
        recyclerView.addOnScrollListener(createScrollListener())
    }

    fun setWithHorizontalScrollView(
        scrollView: HorizontalScrollView,
        isVisibilityCallBack: (Boolean) -> Unit = {}
    ) {
        isHorizontal = true  // ✅ 明确设置为水平

        setupScrollTracking {
            // The content width comes from the first child, so the scroll view must already hold
            // one.
            val range = scrollView.getChildAt(0).width
            // 内容未超出可见宽度时隐藏指示器
            val isHidden = range <= scrollView.width
            indView.visibility = if (isHidden) GONE else VISIBLE
            // The callback receives true when the thumb is hidden.
            isVisibilityCallBack.invoke(isHidden)
            Triple(range, scrollView.scrollX, scrollView.width)
        }

        // This listener fires for scroll changes anywhere in the view tree, which is why it
        // re-reads all three values itself.
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollRange = scrollView.getChildAt(0).width
            val scrollOffset = scrollView.scrollX
            val scrollExtent = scrollView.width
            val isHidden = scrollRange <= scrollExtent
            // The visibility and the callback change only when the hidden state actually flips.
            if (isHidden != (indView.visibility == GONE)) {
                indView.visibility = if (isHidden) GONE else VISIBLE
                isVisibilityCallBack.invoke(isHidden)
            }

            // 内容宽度超过可见宽度时才更新位置
            if (scrollRange > scrollExtent) {
                updateIndicatorPosition(scrollRange, scrollOffset, scrollExtent)
            }
        }
    }

    private fun setupScrollTracking(provider: () -> Triple<Int, Int, Int>) {
        // Posted so width and height are measured before the ratio is taken. isHorizontal must be
        // set before this runs, and the thumb size is first computed here. Example: width 300,
        // range 1200, extent 400 gives rate 0.25 and a 100 px thumb.
        mRootView.post {
            val (scrollRange, _, scrollExtent) = provider()
            // The posted block reads only range and extent, not offset, so it sizes the thumb but
            // does not place it.
            val params = indView.layoutParams as LayoutParams

            if (isHorizontal) {  // ✅ 根据方向更新
                // 水平滚动处理
                rate = (width / scrollRange.toFloat())
                indViewWidth = (scrollExtent * rate).toInt()
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.width = indViewWidth
            } else {
                // 垂直滚动处理
                rate = height / scrollRange.toFloat()
                indViewHeight = (scrollExtent * rate).toInt()
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = indViewHeight
            }

            indView.layoutParams = params
        }
    }

    private fun createScrollListener() =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val (scrollRange, scrollOffset, scrollExtent) = if (isHorizontal) {
                    Triple(
                        recyclerView.computeHorizontalScrollRange(),
                        recyclerView.computeHorizontalScrollOffset(),
                        recyclerView.computeHorizontalScrollExtent()
                    )
                } else {
                    Triple(
                        recyclerView.computeVerticalScrollRange(),
                        recyclerView.computeVerticalScrollOffset(),
                        recyclerView.computeVerticalScrollExtent()
                    )
                }
                updateIndicatorPosition(scrollRange, scrollOffset, scrollExtent)
            }
        }

    private fun updateIndicatorPosition(scrollRange: Int, scrollOffset: Int, scrollExtent: Int) {
        resizeThumb(scrollRange, scrollExtent)
        // 确保分母不会为 0
        val normalizedOffset = if (scrollRange > scrollExtent) {
            scrollOffset.toFloat() / (scrollRange - scrollExtent).toFloat()
        } else {
            0f
        }

        if (isHorizontal) {  // ✅ 根据方向处理
            // 水平滚动：更新左右位置
            val maxTranslation = width - indViewWidth
            val translation = (maxTranslation * normalizedOffset).toInt()
                .coerceIn(0, maxTranslation.coerceAtLeast(0))
            // Places the thumb directly with layout(), keeping its current top and bottom, and
            // does not touch its layout params.
            indView.layout(translation, indView.top, translation + indViewWidth, indView.bottom)
        } else {
            // 垂直滚动：更新上下位置
            val maxTranslation = height - indViewHeight
            val translation = (maxTranslation * normalizedOffset).toInt()
                .coerceIn(0, maxTranslation.coerceAtLeast(0))
            indView.layout(indView.left, translation, indView.right, translation + indViewHeight)
        }
    }

    private fun resizeThumb(scrollRange: Int, scrollExtent: Int) {
        // Skips resizing while there is no content range, which also avoids dividing by zero.
        if (scrollRange <= 0) return
        rate = (if (isHorizontal) width else height) / scrollRange.toFloat()
        val size = (scrollExtent * rate).toInt()
        val params = indView.layoutParams as LayoutParams
        // The layout params are reassigned only when the size changes, so a new layout is
        // requested only then.
        if (isHorizontal && size != indViewWidth) {
            indViewWidth = size
            params.width = size
            indView.layoutParams = params
        } else if (!isHorizontal && size != indViewHeight) {
            indViewHeight = size
            params.height = size
            indView.layoutParams = params
        }
    }
}
