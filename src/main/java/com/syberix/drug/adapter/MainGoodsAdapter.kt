/*
 * Binds product cards with an image rounded by 12dp, the product name and two price lines. Which
 * price is primary depends on AccountManager. A user with a non-empty token who is also a VIP sees
 * vip_price as the main price and the regular price struck through. Everyone else sees price as
 * the main price and vip_price struck through, with the two text colours swapped. Amounts are
 * formatted through MoneyUtils.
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
import com.syberix.drug.databinding.ItemGoodsBinding
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.MoneyUtils
import com.syberix.drug.utils.ScreenUtils

class MainGoodsAdapter : BaseQuickAdapter<MainGoodsData, MainGoodsAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: MainGoodsData?) {
        holder.binding.apply {
            item?.let { bean ->
                ImageLoader.loadSpecificRoundedImage(
                    context,
                    bean.picture,
                    itemGoodsPic,
                    ScreenUtils.dpToPx(12),
                    true,
                    true,
                    false,
                    false
                )
                nameText.text = bean.name
                // The token is checked first, so a logged-out user always gets the non-VIP layout,
                // whatever isUserVip returns.
                val token = AccountManager.getInstance().getToken()
                if (!token.isNullOrEmpty() && AccountManager.getInstance().isUserVip()) {
                    priceText.setTextColor(Color.parseColor("#FF441F"))
                    vipPriceText.setTextColor(Color.parseColor("#F4A418"))
                    // The main price is the "￥" symbol followed by the amount from
                    // fenToYuanOptimal, with the amount sized at 14dp because the second argument
                    // of AbsoluteSizeSpan is true.
                    priceText.text = "￥".addSpan(
                        MoneyUtils.fenToYuanOptimal(bean.vip_price),
                        AbsoluteSizeSpan(14, true)
                    )
                    MoneyUtils.setMoneyWithSymbol(vipPriceText, bean.price)

                } else {
                    // The colours are set in both branches, because recycled holders could
                    // otherwise keep the other branch's colours.
                    priceText.setTextColor(Color.parseColor("#F4A418"))
                    vipPriceText.setTextColor(Color.parseColor("#FF441F"))
                    priceText.text = "￥".addSpan(
                        MoneyUtils.fenToYuanOptimal(bean.price),
                        AbsoluteSizeSpan(14, true)
                    )
                    MoneyUtils.setMoneyWithSymbol(vipPriceText, bean.vip_price)
                }
                // ORing in the flag keeps the existing paint flags. Because it is repeated on
                // every bind, the secondary price is always struck through, whichever branch ran.
                vipPriceText.setPaintFlags(vipPriceText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            }
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemGoodsBinding = ItemGoodsBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * A single layout is used, so viewType is ignored.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
