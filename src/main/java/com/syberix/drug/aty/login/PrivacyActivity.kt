/*
 * Shows a document page as a vertical stack of server-provided images, chosen by the integer
 * location passed in the launching intent's extras. initData reads location and showSelect and
 * sets the title bar text. In showSelect mode it also wires two tab buttons that switch location
 * to 2 or 3 and reload. getPicturesList posts the current location to the pictures endpoint.
 * showImages then rebuilds the layout from scratch, loading each bitmap with Glide and sizing its
 * view to the screen width, and tapping an image with a non-empty url opens it in WebViewActivity.
 */
package com.syberix.drug.aty.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import cc.taylorzhang.singleclick.onSingleClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataBanner
import com.syberix.drug.databinding.ActivityPrivacyBinding
import com.rxjava.rxlife.lifeOnMain

import rxhttp.wrapper.param.RxHttp

/**
* 隐私、协议、关于我们等
 */
class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>(ActivityPrivacyBinding::inflate) {

    // location 1:APP用户协议 ，12:用户注销协议 ，2、VIP专属权益， 3、合伙人专属权益 ， 4、商户服务介绍，5、商户合伙人计划 ，6、关于我们，7、旅游计划详情
   // location 8:App隐私政策 ，'showSelect'=>传是否需要显示vip和合伙人选项
    private var location = 1
    private var tabSelect = 1 // 1:vip, 2:我的合伙人


    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {

        // Without extras, location stays 1 and the title is left unchanged, but the image list is
        // still fetched below.
        val b = intent.extras
        if (b!=null){
            location = b.getInt("location",1)
            // getBoolean yields false when the key is missing, so the title then follows location;
            // a location outside the listed cases leaves the title unchanged.
            val titleShow = b.getBoolean("showSelect")
            if (titleShow){
                baseTitleBar.setTitle("详细规则")
            } else {
                when (location) {
                    1 -> baseTitleBar.setTitle("APP用户协议")
                    2 -> baseTitleBar.setTitle("VIP专属权益说明")
                    3 -> baseTitleBar.setTitle("合伙人专属权益说明")
                    4 -> baseTitleBar.setTitle("商户服务介绍")
                    5 -> baseTitleBar.setTitle("商户合伙人计划")
                    6 -> baseTitleBar.setTitle("关于我们")
                    7 -> baseTitleBar.setTitle("旅游计划详情")
                    8 -> baseTitleBar.setTitle("App隐私政策")
                    12 -> baseTitleBar.setTitle("用户注销协议")
                }
            }

            // 显示tab切换按钮
            if (titleShow){
                // In tab mode, selectImg marks the active tab, and each tap swaps its image, sets
                // location (2 for VIP, 3 for partner) and reloads; location must be set before
                // getPicturesList reads it.
                binding.selectImg.visibility = View.VISIBLE
                binding.vipSelect.setOnClickListener {
                    binding.selectImg.setImageResource(R.mipmap.icon_vip_product_select)
                    tabSelect = 1
                    location = 2
                    getPicturesList()
                }

                binding.partnerSelect.setOnClickListener {
                    binding.selectImg.setImageResource(R.mipmap.icon_partner_product_select)
                    tabSelect = 2
                    location = 3
                    getPicturesList()
                }
            }


        }

        // Runs once on start with the location from extras; the tab taps repeat it later with a
        // new location.
        getPicturesList()

    }

    /* 获取协议图片列表*/
    private fun getPicturesList() {
        // location is read while the request is built, so each call fetches the set for the value
        // current at that moment; the callbacks below touch views, which lifeOnMain delivers on
        // the main thread.
        RxHttp.postJson("/looping_pictures/list")
            .add("location",location)
            .toObservableResponseList(DataBanner::class.java)
            .lifeOnMain(this)
            .subscribe({

                // An empty result clears the layout, so no previously shown images stay.
                if (it.isNotEmpty()){
                    // Any non-empty result fully replaces the stack, because showImages clears the
                    // layout before adding views.
                    showImages(it)
                } else {
                    binding.imgLayout.removeAllViews()
                }

            },{
                // A failed request passes the error to show and leaves whatever images are already
                // displayed.
                show(it)
            })

    }

    /*展示图片到布局上*/
    @SuppressLint("ClickableViewAccessibility")
    private fun showImages(data:List<DataBanner>){

        // Clearing first makes a tab switch replace the previous images instead of appending to
        // them.
        binding.imgLayout.removeAllViews()
        for (item in data){
            // 创建ImageView
            val imageView = ImageView(this).apply {
                // The WRAP_CONTENT height is only initial; once the bitmap arrives,
                // onResourceReady replaces these params with an explicit pixel height.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                adjustViewBounds = true  // 启用adjustViewBounds
                scaleType = ImageView.ScaleType.FIT_CENTER
                // Only images whose url is non-empty react, opening that url in WebViewActivity
                // through the webUrl and title extras.
                onSingleClick {
                    val url = item.url
                    if(url.isNotEmpty()){
                        val b = Bundle()
                        b.putString("webUrl",url)
                        b.putString("title","第三方隐私政策")
                        val i = Intent(this@PrivacyActivity, WebViewActivity::class.java)
                        i.putExtras(b)
                        startActivity(i)
                    }


                }
            }

            // With both caches off, every reload downloads each image again. The view is added to
            // the layout right away and stays empty until the bitmap arrives; loads may finish in
            // any order, but each image keeps its list position because views are added in list
            // order.
            Glide.with(this).asBitmap().load(item.src)
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用磁盘缓存
                .skipMemoryCache(true)             // 禁用内存缓存
                .into(object : CustomTarget<Bitmap>() {
                    // Height is screen width times height/width. For example, a 1000x2500 bitmap
                    // on a 1080-px-wide screen gives a ratio of 2.5 and a height of 2700 px.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // 获取屏幕宽度
                        val screenWidth = resources.displayMetrics.widthPixels

                        // 获取图片的原始宽高比
                        val aspectRatio = resource.height.toFloat() / resource.width.toFloat()

                        // 计算图片在屏幕宽度下的实际显示高度
                        val imageHeight = (screenWidth * aspectRatio).toInt()

                        // 更新ImageView的布局参数
                        imageView.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            imageHeight
                        )

                        // 设置图片
                        imageView.setImageBitmap(resource)
                    }

                    // CustomTarget declares this method abstract, so an override is required; it
                    // is left empty here.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

            // 将ImageView添加到容器中
            binding.imgLayout.addView(imageView)
        }

    }



}
