/*
 * Supplies pages to a banner view. It inflates layout_banner for every view type and loads each
 * page's data into its bannerImage through ImageLoader.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.widget.ImageView
import com.syberix.drug.R
import com.syberix.drug.utils.ImageLoader
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter(private val context: Context) : BaseBannerAdapter<Any>() {

    override fun bindData(baseViewHolder: BaseViewHolder<Any>?, data: Any?, position: Int, pageSize: Int) {
        // Both non-null assertions throw if the page data or the bannerImage view is null.
        ImageLoader.loadImage(context, data!!, baseViewHolder?.findViewById<ImageView>(R.id.bannerImage)!!)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_banner
    }
}
