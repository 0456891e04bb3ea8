/*
 * Shows one product's details. The id from the launching extras drives a /goods/details request on
 * every resume and on each pull-to-refresh, and its response fills the name, banner, price,
 * price-history chart and a column of detail images. At start, a separate profile request stores
 * the user's VIP flag and adjusts the VIP strip; setPrice reads that flag, so the highlighted
 * price depends on which response arrived first. The cart and buy buttons open the same order
 * dialog with the whole SKU list and differ only in mode 1 or 2.
 */
package com.syberix.drug.aty

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cc.taylorzhang.singleclick.onSingleClick
import com.drake.spannable.addSpan
import com.syberix.drug.R
import com.syberix.drug.adapter.BannerAdapter
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.ChartData
import com.syberix.drug.bean.DataGoodsDetails
import com.syberix.drug.bean.DataGoodsSku
import com.syberix.drug.bean.EventCarChange
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivityGoodsDetailsBinding
import com.syberix.drug.dialog.DialogSubmitOrder
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import com.zhpan.bannerview.BannerViewPager
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class GoodsDetailsActivity:
    BaseNoTitleActivity<ActivityGoodsDetailsBinding>
        (ActivityGoodsDetailsBinding::inflate){
    /**
     * This is 0 when the extras bundle is missing or has no "id", and it is sent unchanged to the
     * details request.
     */
    private var goodsId :Long= 0
    /**
     * This stays null until a details response brings at least one SKU, and a later empty SKU list
     * keeps the previous value. Both order buttons do nothing while it is null or empty.
     */
    private  var goodsSku: ArrayList<DataGoodsSku> ? = null
    /**
     * It is assigned in initBanner, and each details response refreshes it, so the banner must be
     * built before the first response arrives.
     */
    private lateinit var mViewPager : BannerViewPager<Any>
    /**
     * Each details response overwrites it, and it is passed on to the order dialog.
     */
    private var isSubsidy = 1
    override fun initData() {
        val extras = intent.extras
        if (extras != null){
            goodsId = extras.getLong("id")
        }
        // The profile and details requests run independently and may complete in either order.
        profile()
        binding.backImg.setOnClickListener{
            finish()
        }
        binding.serviceText.onSingleClick {
            // Opens the in-app web view on a fixed support page titled as online customer service.
            val bundle = Bundle()
            bundle.putString("webUrl","https://support.example/")
            bundle.putString("title", "在线客服")
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding.carImg.onSingleClick {
            // Posts a cart event and closes this screen, leaving the switch to the cart to
            // whichever subscriber handles EventCarChange.
            EventBus.getDefault().post(EventCarChange("chooseCar"))
            finish()
        }
        //加入购物车
        binding.addCarBtn.onSingleClick {
            // Mode 1 opens the order dialog for adding to the cart. The last argument is true when
            // vipImg1 is hidden, which profile sets for level ids 3 and 4.
            if (goodsSku != null && goodsSku!!.isNotEmpty()){
                XPopup.Builder(this) .isDestroyOnDismiss(true)
                    .moveUpToKeyboard(false)
                    .autoFocusEditText(false)
                    .asCustom(
                        DialogSubmitOrder(
                            this,
                            1,
                            goodsSku!!,
                            isSubsidy,
                            binding.goodsName.text.toString(),
                            binding.vipImg1.visibility == View.GONE
                        ){
                        }
                    )
                    .show()
            }
        }
        //立即购买
        binding.submitBtn.onSingleClick {
            // This is the same dialog in mode 2, for immediate purchase. The empty trailing lambda
            // means nothing runs here when the dialog calls back.
            if (goodsSku != null && goodsSku!!.isNotEmpty()){
                XPopup.Builder(this) .isDestroyOnDismiss(true)
                    .moveUpToKeyboard(false)
                    .autoFocusEditText(false)
                    .asCustom(
                        DialogSubmitOrder(
                            this,
                            2,
                            goodsSku!!,
                            isSubsidy,
                            binding.goodsName.text.toString(),
                            binding.vipImg1.visibility == View.GONE
                        ){
                        }
                    )
                    .show()
            }
        }
        // Pull-to-refresh reloads the details, and both the success and error paths call
        // finishRefresh so the spinner always stops.
        binding.detailsRefresh.setOnRefreshListener {
            initGoodsDetails()
        }
        initBanner()

        // Reports task id 2 as finished each time initData runs; a success is ignored and only
        // errors are shown.
        taskFinish()
    }

    private fun taskFinish(){
        RxHttp.postJson("/task/finish")
            .add("id", 2)
            .toObservableResponse<String>(String::class.java)
            .lifeOnMain(this)
            .subscribe({

            },{
                it.show()
            })
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume brings prices and SKUs up to date after returning from other
        // screens.
        initGoodsDetails()
    }

    private fun initGoodsDetails(){
        RxHttp.postJson("/goods/details")
            .add("id", goodsId)
            .toObservableResponse<DataGoodsDetails>(DataGoodsDetails::class.java)
            .lifeOnMain(this)
            .subscribe({ data->
                binding.goodsName.text = data.name
                binding.detailsRefresh.finishRefresh()
                isSubsidy = data.is_subsidy
                // Only the first SKU sets the shown price and chart. For example, with SKUs [A,
                // B], A's price and history are displayed while both are offered in the dialog.
                if (!data.goods_sku.isEmpty()){
                    goodsSku = data.goods_sku
                    val sku = data.goods_sku[0]
                    setPrice(sku.price,sku.vip_price)
                    goodsSkuPriceLogsList(sku.id)
                }

                // Banner slides are the product pictures first, then each SKU's pictures in SKU
                // order. For example, two product pictures plus one SKU with three pictures give
                // five slides.
                val listData: MutableList<Any> = ArrayList<Any>()

                if (!data.picture.isEmpty()){
                    listData.addAll(data.picture)
                }
                for (it in data.goods_sku){
                    listData.addAll(it.picture)
                }

                mViewPager.refreshData(listData)

                // The detail images are rebuilt only for a non-empty list, so an empty list leaves
                // images from an earlier load in place.
                if (!data.details.isEmpty()){
                    binding.detailsLayout.removeAllViews()
                    for (it in data.details){
                        val imgView = ImageView(this)
                        imgView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )

                        ImageLoader.loadImage(this,it,imgView)

                        // FIT_XY stretches the image to fill the view without keeping its aspect
                        // ratio.
                        imgView.scaleType = ImageView.ScaleType.FIT_XY

                        binding.detailsLayout.addView(imgView)
                    }
                }
            },{
                binding.detailsRefresh.finishRefresh()
                it.show()
                // A failed load closes the screen, since there is no product to show.
                finish()
            })
    }

    private fun initBanner() {
        // This cast is unchecked; the adapter set next supplies views for the mixed picture list.
        mViewPager = binding.goodsBanner as BannerViewPager<Any>
        mViewPager.setAdapter(BannerAdapter(this))
        mViewPager.registerLifecycleObserver(lifecycle)
        mViewPager.setIndicatorSliderWidth(ScreenUtils.dpToPx( 4), ScreenUtils.dpToPx(10))
        mViewPager.setIndicatorSliderGap(ScreenUtils.dpToPx(2))
        mViewPager.setIndicatorHeight(ScreenUtils.dpToPx(4))
        // create() is called after all the indicator settings, so they are in place when the
        // banner is built.
        mViewPager.create()
    }

    /**
     * Highlights the price the user pays. A VIP sees "VIP价¥" followed by vipPrice in bold 24dp,
     * with the regular price on the second line; other users see the reverse.
     */
    private fun setPrice(price : String,vipPrice : String){
        if (AccountManager.getInstance().isUserVip()){
            binding.goodsPrice.text = "VIP价¥".addSpan(
                vipPrice, listOf(
                    AbsoluteSizeSpan(24,true),
                    StyleSpan(Typeface.BOLD)
                )
            )

            binding.vipPriceText.text = "原价¥$price"
        }else{
            binding.goodsPrice.text = "原价¥".addSpan(
                price, listOf(
                    AbsoluteSizeSpan(24,true),
                    StyleSpan(Typeface.BOLD)
                )
            )

            binding.vipPriceText.text = "VIP价¥$vipPrice"
        }

        // OR keeps the existing paint flags and adds strike-through, and this runs in both
        // branches.
        binding.vipPriceText.paintFlags = binding.vipPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun profile(){
        // Refreshes the stored VIP flag from the profile level id. setPrice reads that flag, so a
        // details response that lands first shows prices for the previous flag.
        RxHttp.postJson("/user/profile")
            .toObservableResponse(Profile::class.java)
            .lifeOnMain(this)
            .subscribe({ data ->
                AccountManager.getInstance().setUserVip(AccountManager.getInstance().getVipLevel(data.level.id))

                // Ids 1 and 2 show vipImg1 with the plain VIP label and no padding. Ids 3 and 4
                // hide vipImg1, show the already-VIP label and indent by 20dp. Other ids leave the
                // strip unchanged, and both handled cases disable the open-VIP layout.
                when(data.level.id){
                    1,2 -> {
                        binding.openVipLayout.isEnabled = false
                        binding.vipImg1.visibility = View.VISIBLE
                        binding.openVipLayout.setPadding(0,0,0,0)
                        binding.openVipLayout.gravity = Gravity.CENTER_VERTICAL
                        binding.vipImg3.visibility = View.GONE
                        binding.vipImg2.setImageResource(R.mipmap.icon_vip_text)
                    }

                    3,4 -> {
                        binding.openVipLayout.isEnabled = false
                        binding.openVipLayout.gravity = Gravity.CENTER
                        binding.vipImg1.visibility = View.GONE
                        binding.vipImg3.visibility = View.GONE
                        binding.vipImg2.setImageResource(R.mipmap.icon_already_vip_text)
                        binding.openVipLayout.setPadding(
                            ScreenUtils.dpToPx(20),0,0,0
                        )
                    }

                }
            },{
                it.show()
            })
    }

    //商品价格列表
    private fun goodsSkuPriceLogsList(goodsSkuId : Long){
        // Loads one SKU's price history. An empty list hides the chart, and a non-empty one shows
        // it with the point and background images.
        RxHttp.postJson("/goods_sku_price_logs/list")
            .add("goods_sku_id", goodsSkuId)
            .toObservableResponseList(ChartData::class.java)
            .lifeOnMain(this)
            .subscribe({ data ->
                if (data.isEmpty()){
                    binding.chartView.visibility = View.GONE
                }else{
                    binding.chartView.visibility = View.VISIBLE
                    binding.chartView.setData(data)
                    binding.chartView.setNormalPointDrawable(R.mipmap.icon_chart_normal_circle)
                    binding.chartView.setBackgroundResource(R.mipmap.icon_chart_view_bg)
                }
            },{
                it.show()
            })
    }
}
