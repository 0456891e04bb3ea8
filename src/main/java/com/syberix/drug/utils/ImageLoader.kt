/*
 * Wraps Glide so that each call issues one request bound to the given context and target view. The
 * variants differ only in the transformations they chain: a circle crop, uniform rounded corners,
 * a center crop before rounding, or rounding chosen per corner.
 */
package com.syberix.drug.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Image loading through Glide. The source may be a URL, a Bitmap or anything else Glide loads.
 */
object ImageLoader {

    fun loadImage(context: Context, src: Any?, imageView: ImageView) {
        Glide.with(context).load(src).into(imageView)
    }

    fun loadCircleImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).circleCrop().into(imageView)
    }

    fun loadCircleImage(context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
        // placeholder is shown while loading, and error is shown if the load fails.
        Glide.with(context).load(url).circleCrop().placeholder(placeholder).error(error).into(imageView)
    }

    fun loadRoundedImage(context: Context, src: Any?, imageView: ImageView, radius: Int) {
        Glide.with(context).load(src).transform(RoundedCorners(radius)).into(imageView)
    }

    fun loadCenterCropRoundedImage(context: Context, url: String?, imageView: ImageView, radius: Int) {
        // CenterCrop runs first, so the corners are cut from the image already cropped to the
        // view's bounds.
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
    }

    fun loadSpecificRoundedImage(
        context: Context, url: String?, imageView: ImageView, radius: Int,
        topLeft: Boolean, topRight: Boolean, bottomLeft: Boolean, bottomRight: Boolean
    ) {
        // Each enabled corner gets the full radius and each disabled one gets 0.
        fun r(on: Boolean) = if (on) radius.toFloat() else 0f
        // GranularRoundedCorners takes corners in the order top-left, top-right, bottom-right,
        // bottom-left, hence the argument order. For example, radius 8 with only the top corners
        // enabled gives 8, 8, 0, 0.
        Glide.with(context).load(url)
            .transform(CenterCrop(), GranularRoundedCorners(r(topLeft), r(topRight), r(bottomRight), r(bottomLeft)))
            .into(imageView)
    }
}
