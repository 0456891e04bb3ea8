/*
 * Shows a centered popup with an image loaded from imgUrl and a save button that saves the same
 * URL to the device and then closes. The image height is 65% of the screen height, and
 * getMaxHeight caps the whole popup at 85%. For example, on a 2000px screen the image is 1300px
 * high and the popup at most 1700px.
 */
package com.syberix.drug.dialog

import android.content.Context
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.databinding.DialogInvitedImgLayoutBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.OptimizedImageSaver
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class DialogInvited(
    context: Context,
    private val imgUrl: String,
) : CenterPopupView(context) {

    private var binding: DialogInvitedImgLayoutBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_invited_img_layout
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogInvitedImgLayoutBinding.bind(popupImplView)
        binding?.apply {
            // Loads from the same URL that the save button later passes to the saver.
            ImageLoader.loadImage(context, imgUrl, qrCodeImg)

            // The height is changed on the existing params and then assigned back, so the view
            // picks up the new size.
            val layoutParams = qrCodeImg.layoutParams
            val screenHeight = XPopupUtils.getScreenHeight(context)
            layoutParams.height = (screenHeight * 0.65).toInt()

            qrCodeImg.layoutParams = layoutParams

            saveImg.onSingleClick {
                // Passes the URL, not the loaded image, so saving does not depend on the view
                // having finished loading.
                OptimizedImageSaver.saveNetworkImage(context, imgUrl)
                // Closes right after the save call returns.
                dismiss()
            }

        }
    }

    override fun onDismiss() {
        super.onDismiss()
        binding = null
    }

    override fun getMaxHeight(): Int {
        // Cuts the popup off at 85% of screen height.
        return (XPopupUtils.getScreenHeight(context) * .85f).toInt()
    }

}
