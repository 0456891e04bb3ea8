/*
 * Feeds a banner view with animated drawables chosen by each item's id, and keeps those drawables
 * in a map so the host can pause or resume them together. bindData stores each holder's
 * AnimationDrawable under the hash of the holder's view and immediately matches it to the
 * isResumed flag. pauseAnim and resumeAnim set that flag and then walk the map.
 */
package com.syberix.drug.adapter

import android.graphics.drawable.AnimationDrawable
import android.util.SparseArray
import android.widget.ImageView

import com.syberix.drug.R
import com.syberix.drug.bean.DataImAty
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class ImAtyBannerAdapter : BaseBannerAdapter<DataImAty>() {
    private val animationMap = SparseArray<AnimationDrawable>()
    private var isResumed = true

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_im_aty_banner
    }

    override fun bindData(
        holder: BaseViewHolder<DataImAty>,
        data: DataImAty,
        position: Int,
        pageSize: Int
    ) {
        val itemBanner = holder.findViewById<ImageView>(R.id.itemBanner)
        // 释放旧动画
        animationMap.remove(holder.itemView.hashCode())

        // Only ids 0, 1 and 2 set an image; for any other id the view keeps its current drawable,
        // and that drawable is stored instead.
        when (data.id) {
            0 -> itemBanner.setImageResource(R.drawable.loading_banner_new_animation)
            1 -> itemBanner.setImageResource(R.drawable.loading_banner_eggs_animation)
            2 -> itemBanner.setImageResource(R.drawable.loading_banner_task_animation)
        }

        // 存储动画
        val drawable = itemBanner.drawable as? AnimationDrawable
        // Keying by the item view's hash means rebinding the same holder replaces its entry
        // instead of adding a new one.
        animationMap.put(holder.itemView.hashCode(), drawable)

        // 立即同步状态
        if (isResumed) {
            drawable?.start()
        } else {
            drawable?.stop()
        }
    }

    fun pauseAnim() {
        isResumed = false
        // Entries can be null when the drawable is not an AnimationDrawable, hence the safe call
        // here and in resumeAnim.
        for (i in 0 until animationMap.size()) {
            animationMap.valueAt(i)?.stop()
        }
    }

    fun resumeAnim() {
        isResumed = true
        for (i in 0 until animationMap.size()) {
            animationMap.valueAt(i)?.start()
        }
    }
}
