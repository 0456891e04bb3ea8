/*
 * Shows one points-redeemable goods item, loaded by the id passed in the intent extras. The fetch
 * fills the name, the first SKU's price, the banner images and a column of detail images, and
 * stores the SKU list. The submit button needs that stored list before it opens the order dialog.
 * Details load on every resume and on pull-to-refresh, and a failed load shows the error and
 * closes the screen.
 */
package com.syberix.drug.aty.integral

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.LinearLayout
import cc.taylorzhang.singleclick.onSingleClick
import com.drake.spannable.addSpan
import com.syberix.drug.adapter.BannerAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.DataGoodsDetails
import com.syberix.drug.bean.DataGoodsSku
import com.syberix.drug.databinding.ActivityIntegralGoodsDetailsBinding
import com.syberix.drug.dialog.DialogSubmitIntegralOrder
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import com.zhpan.bannerview.BannerViewPager
import rxhttp.wrapper.param.RxHttp

class IntegralGoodsDetailsActivity :
    BaseNoTitleActivity<ActivityIntegralGoodsDetailsBinding>(ActivityIntegralGoodsDetailsBinding::inflate) {

    private var mViewPager: BannerViewPager<Any>? = null
    /**
     * Read from the "id" extra; stays 0 when there are no extras.
     */
    private var goodsId: Long = 0
    /**
     * Null until a fetch returns a non-empty SKU list; a later empty list does not clear it.
     */
    private var goodsSku: ArrayList<DataGoodsSku>? = null
    override fun initData() {
        intent.extras?.let {
            goodsId = it.getLong("id")
        }
        binding.backImg.setOnClickListener {
            finish()
        }
        // Opens the web view screen with the "webUrl" and "title" extras it reads.
        binding.serviceText.onSingleClick {
            var bundle = Bundle()
            bundle.putString("webUrl", "https://service.example/")
            bundle.putString("title", "在线客服")
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        binding.detailsRefresh.setOnRefreshListener {
            initGoodsDetails()
        }
        // The banner is set up here; the fetch pushes data through mViewPager?., so banner data is
        // applied only once this has run.
        initBanner()
        binding.submitBtn.onSingleClick {
            // Ignores the tap until SKUs have loaded, which also keeps the !! below from failing.
            if (goodsSku.isNullOrEmpty()){
                return@onSingleClick
            }
            XPopup
                .Builder(this)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(false)
                .moveUpToKeyboard(false)
                .asCustom(
                    DialogSubmitIntegralOrder(
                        this,
                        goodsSku!!,
                        binding.goodsName.text.toString()
                    ) { skuData: DataGoodsSku ->

                    }
                )
                .show()
        }
    }

    /**
     * Refetches whenever the screen comes back into view, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        initGoodsDetails()
    }

    private fun initGoodsDetails(){
        RxHttp.postJson("/goods/details")
            .add("id", goodsId)
            .toObservableResponse(DataGoodsDetails::class.java)
            .lifeOnMain(this)
            .subscribe({
                binding.apply {
                    this.goodsName.text = it.name
                    this.detailsRefresh.finishRefresh()

                    // The price shows the first SKU with the points unit appended in a 12dp,
                    // normal-weight span.
                    if (!it.goods_sku.isNullOrEmpty()){
                        goodsSku = it.goods_sku
                        val skuItem = it.goods_sku.get(0)
                        this.goodsPriceText.text = skuItem.price.addSpan("积分", listOf(
                            AbsoluteSizeSpan(12, true),
                            StyleSpan(Typeface.NORMAL)
                        ))
                    }
                    // Slides are the goods pictures followed by each SKU's pictures in order, e.g.
                    // 2 goods pictures and 2 SKUs with 1 each give 4 slides.
                    var bannerList:ArrayList<Any> = ArrayList()
                    if (it.picture.isNotEmpty()){
                        bannerList.addAll(it.picture)
                    }
                    it.goods_sku.forEach {
                        bannerList.addAll(it.picture)
                    }
                    mViewPager?.refreshData(bannerList)

                    // Old detail images are cleared only when new ones arrive, so an empty list
                    // leaves the previous images shown.
                    if (!it.details.isNullOrEmpty()) {
                        this.detailsLayout.removeAllViews()
                        it.details?.forEach { d ->
                            val imageView = ImageView(this@IntegralGoodsDetailsActivity)
                            imageView.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            ImageLoader.loadImage(this@IntegralGoodsDetailsActivity, d, imageView)
                            // Each image fills the full width at its own content height.
                            imageView.scaleType = ImageView.ScaleType.FIT_XY
                            this.detailsLayout.addView(imageView)
                        }
                    }
                }
            }, {
                binding.detailsRefresh.finishRefresh()
                it.show()
                // Any load failure closes the screen, including a refresh after the page was
                // already shown.
                finish()
            })
    }

    /**
     * The banner is tied to the activity lifecycle, and its indicator sizes are set in
     * dp-converted pixels before create() builds it.
     */
    private fun initBanner(){
        mViewPager = binding.goodsBanner
        mViewPager?.apply {
            adapter = BannerAdapter(this@IntegralGoodsDetailsActivity)
            registerLifecycleObserver(lifecycle)
            setIndicatorSliderWidth(ScreenUtils.dpToPx(4),ScreenUtils.dpToPx(10))
            setIndicatorSliderGap(ScreenUtils.dpToPx(2))
            setIndicatorHeight(ScreenUtils.dpToPx(4))
            create()

        }
    }
}
