/*
 * Binds search result goods into rows where the main price and a struck-through secondary price
 * swap places depending on whether the signed-in user is a VIP. Each bind reads
 * AccountManager.instance, so a change of login or VIP state shows only when rows are bound again.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.spannable.addSpan
import com.syberix.drug.bean.MainGoodsData
import com.syberix.drug.databinding.ItemSearchResultBinding
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.MoneyUtils
import com.syberix.drug.utils.ScreenUtils

class SearchResultAdapter : BaseQuickAdapter<MainGoodsData, SearchResultAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: MainGoodsData?) {
        val binding = holder.binding
        item?.let {
            // 使用工具类加载指定圆角的图片
            ImageLoader.loadSpecificRoundedImage(
                context,
                it.picture,
                binding.itemImg,
                ScreenUtils.dpToPx(12),
                true, true, false, false
            )
            binding.itemTitle.text = it.name
            // Both a non-empty token and isUserVip are needed. For example, a VIP flag that is
            // still set with no token takes the else branch and shows price as the main figure.
            if (AccountManager.instance.getToken().isNullOrEmpty().not() && AccountManager.instance.isUserVip){
                binding.itemPrice.setTextColor(Color.parseColor("#FF441F"))
                binding.vipPriceText.setTextColor(Color.parseColor("#F4A418"))
                // Only the amount carries the 14dp AbsoluteSizeSpan (true means dip units), so the
                // leading ￥ keeps the view's own size.
                binding.itemPrice.text = "￥".addSpan(MoneyUtils.fenToYuanOptimal(it.vip_price), AbsoluteSizeSpan(14,true))
                // In this branch the secondary view shows the regular price.
                MoneyUtils.setMoneyWithSymbol(binding.vipPriceText, it.price)
            }else{
                binding.itemPrice.setTextColor(Color.parseColor("#FF441F"))
                binding.vipPriceText.setTextColor(Color.parseColor("#F4A418"))
                binding.itemPrice.text = "￥".addSpan(MoneyUtils.fenToYuanOptimal(it.price), AbsoluteSizeSpan(14,true))
                MoneyUtils.setMoneyWithSymbol(binding.vipPriceText, it.vip_price)
            }
            // This runs after both branches, so the secondary price is struck through in either
            // case, and the OR keeps any paint flags already set.
            binding.vipPriceText.paintFlags = binding.vipPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    class VH(parent: ViewGroup, val binding: ItemSearchResultBinding = ItemSearchResultBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
