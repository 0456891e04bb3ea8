/*
 * Renders product search results as cards with a rounded picture, a name, both tags made visible,
 * and two prices whose roles swap with the account state. Logged-out or non-VIP users see the
 * regular price large and the VIP price struck through beside it. Logged-in VIP users see the VIP
 * price large and the regular price struck through. Both amounts go through MoneyUtils, which
 * turns fen amounts into yuan text.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.graphics.Paint
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.spannable.addSpan
import com.syberix.drug.bean.MainGoodsData
import com.syberix.drug.databinding.ItemCountriesGoodsBinding
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.MoneyUtils
import com.syberix.drug.utils.ScreenUtils

class CountriesSearchAdapter : BaseQuickAdapter<MainGoodsData, CountriesSearchAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: MainGoodsData?) {
        val binding = holder.binding
        item?.let {
            // Rounds all four corners at 8dp, converted to pixels for the device density.
            ImageLoader.loadSpecificRoundedImage(context,it.picture,binding.itemGoodsPic,ScreenUtils.dpToPx(8),true,true,true,true)
            binding.nameText.text=it.name
            binding.memberDiscountTag.visibility=View.VISIBLE
            binding.shoppingGoldTag.visibility=View.VISIBLE
            // A missing or empty token counts as logged out, so the VIP branch needs both a token
            // and the VIP flag.
            if(AccountManager.getInstance().token.isNullOrEmpty() || !AccountManager.getInstance().isUserVip){
                binding.priceText.setTextColor("#FF441F".toColorInt())
                binding.vipPriceText.setTextColor("#F4A418".toColorInt())
                val ultimatePrice=MoneyUtils.fenToYuanOptimal(it.price)
                // Puts the yuan sign before the amount and sizes only the amount at 16, where the
                // true flag makes that size density-independent. The sign keeps the view's own
                // text size.
                binding.priceText.text="￥".addSpan(ultimatePrice,AbsoluteSizeSpan(16,true))
                MoneyUtils.setMoneyWithSymbol(binding.vipPriceText,it.vip_price)
            }else{
                binding.priceText.setTextColor("#FF441F".toColorInt())
                binding.vipPriceText.setTextColor("#F4A418".toColorInt())
                val ultimatePrice=MoneyUtils.fenToYuanOptimal(it.vip_price)
                binding.priceText.text="￥".addSpan(ultimatePrice,AbsoluteSizeSpan(16,true))
                MoneyUtils.setMoneyWithSymbol(binding.vipPriceText,it.price)
            }
            // Strike-through is OR-ed into the existing flags on every bind after either branch,
            // so the secondary price is always crossed out and any other paint flags stay set.
            binding.vipPriceText.paintFlags=binding.vipPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, val binding:ItemCountriesGoodsBinding=ItemCountriesGoodsBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
