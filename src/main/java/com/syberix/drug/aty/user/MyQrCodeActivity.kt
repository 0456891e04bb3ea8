/*
 * Shows the signed-in user's referral code and a QR code for their share link, and builds a
 * savable image of that code placed on a background picture. A single profile request fills the
 * two fields `shareUrl` and `scaledCombinedBitmap`, which the click handlers and the permission
 * callback then read. Until that response arrives, the share button copies an empty string and the
 * save button only shows a toast. Saving is handed to `OptimizedImageSaver`, and the permission
 * result is routed back to it.
 */
package com.syberix.drug.aty.user

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivityMyQrCodeBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.OptimizedImageSaver
import com.syberix.drug.utils.ScreenUtils
import com.syberix.drug.utils.Utils
import com.king.zxing.util.CodeUtils
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

class MyQrCodeActivity : BaseActivity<ActivityMyQrCodeBinding>
    (ActivityMyQrCodeBinding::inflate) {
    /**
     * Stays null until the profile request succeeds, so both the save button and the permission
     * callback check it before use.
     */
    private var scaledCombinedBitmap: Bitmap? = null
    /**
     * Empty until the profile response arrives, so tapping share before then copies empty text.
     */
    private var shareUrl = ""

    override fun initData() {
        baseTitleBar.setTitle("我的二维码")
        // The request is asynchronous, so the click listeners below are registered before any
        // profile data is present.
        profile()

        binding.myReferralCode.onSingleClick {
            Utils.copyToClipboard(this, binding.myReferralCode.text.toString())
        }
        binding.shareBtn.onSingleClick {
            Utils.copyToClipboard(this, shareUrl)
        }
        binding.saveBtn.onSingleClick {
            // If the profile request is still pending or has failed, this shows a toast instead of
            // saving.
            if (scaledCombinedBitmap != null) {
                OptimizedImageSaver.saveBitmapImage(
                    this,
                    scaledCombinedBitmap!!,
                    "我的二维码_${System.currentTimeMillis()}.png"
                )
            } else {
                showToast("二维码尚未加载完成")
            }
        }
    }

    /**
     * 重写此方法以处理权限请求结果
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only when a bitmap exists is the grant result passed on; the file name gets a fresh
        // timestamp, so it can differ from the one built in the click handler.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 使用工具类处理Bitmap保存的权限结果
        if (scaledCombinedBitmap != null) {
            OptimizedImageSaver.handleBitmapPermissionResult(
                this, requestCode, grantResults,
                scaledCombinedBitmap!!, "我的二维码_${System.currentTimeMillis()}.png"
            )
        }
    }

    private fun profile() {
        RxHttp
            .postJson("/user/profile")
            .toObservableResponse<Profile>()
            .lifeOnMain(this)
            .subscribe({
                binding.myReferralCode.setText(it.referral_code)
                shareUrl = it.share_url
                //二维码的背景图片
                val bgBitmap = BitmapFactory
                    .decodeResource(resources, R.mipmap.icon_qr_code_bg)
                //生成二维码图片
                val codeBitmap = CodeUtils.createQRCode(
                    it.share_url,
                    ScreenUtils.designDpToPx(146),
                    Color.parseColor("#000000")
                )
                // The same QR bitmap is both shown on screen here and composited below, so the
                // saved image matches the displayed code.
                ImageLoader.loadRoundedImage(this, codeBitmap, binding.qrCodeImg, 22)
                //将二维码图片合成到背景图片上
                //左边距点的x坐标
                val leftX_ = ScreenUtils.designDpToPx(115)
                //上边距y坐标
                val topY_ = ScreenUtils.designDpToPx(317)
                // The point is the QR code's top-left offset inside the background, in pixels
                // converted from design dp.
                scaledCombinedBitmap = Utils.combineImagesWithScaling(
                    bgBitmap, codeBitmap, Point(leftX_, topY_)
                )

            }, {
                // Request and parse errors are handed to the project's `show` extension, and
                // `scaledCombinedBitmap` stays null.
                show(it)
            })
    }
}
