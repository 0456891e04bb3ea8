/*
 * Shows a list of cash-priced orders in a RecyclerView. It follows the same steps as the points
 * list: reset the row's views to a default, change them in a when on the status, then rebuild the
 * goods rows from the order's details. It adds a center 退款退货 (refund/return) button for statuses
 * 2, 3, 4 and 8. It also shows a payable or paid amount that subtracts a shopping-credit deduction
 * (subsidy), clamped at zero, and a breakdown line when a deduction exists. For cancelled orders
 * (status 6) the amount line is hidden.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.syberix.drug.R
import com.syberix.drug.bean.DataOrderList
import com.syberix.drug.databinding.ItemOrderListBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils
import com.syberix.drug.utils.Utils
import java.math.BigDecimal

/**
 * 订单
 */
class OrderListAdapter: BaseQuickAdapter<DataOrderList,
        OrderListAdapter.VH>(){
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: DataOrderList?
    ) {
        val binding = holder.binding
        item?.let {
            // Every view a status branch may change is reset here first, because holders are
            // reused. itemBuyPrice is made visible again after a cancelled order, and centerBtn is
            // hidden, since statuses 1, 6, 7 and 9 never touch it.
            binding.itemStatus.text = ""
            binding.itemStatus.setTextColor(Color.parseColor("#FF8F1F"))
            binding.rightBtn.visibility = View.GONE
            binding.itemTimeOrderCancel.visibility = View.GONE
            binding.leftBtn.visibility = View.VISIBLE
            binding.leftBtn.text = "取消订单"
            binding.itemBuyPrice.visibility = View.VISIBLE
            binding.centerBtn.visibility = View.GONE

            when(it.status){
                //待付款
                1->{
                    binding.itemStatus.text = "待付款"
                    binding.rightBtn.visibility =View.VISIBLE
                    binding.rightBtn.text = "去付款"
                    binding.itemTimeOrderCancel.visibility = View.VISIBLE
                    // The cancellation time is derived from created_at by the Utils helper and
                    // shown only while the order awaits payment.
                    binding.itemTimeOrderCancel.text = "订单会在${
                        Utils.add30MinutesToServerTimeLegacy(item.created_at)
                    }后自动取消订单"
                }
                //已付款
                2->{
                    binding.itemStatus.text = "已付款"
                    binding.leftBtn.visibility = View.VISIBLE
                    binding.rightBtn.visibility =View.VISIBLE
                    binding.centerBtn.visibility = View.VISIBLE
                    binding.centerBtn.text = "退款退货"
                    binding.leftBtn.text = "寄存仓库"
                    binding.rightBtn.text = "申请发货"
                }
                //待收货
                3->{
                    binding.centerBtn.visibility = View.VISIBLE
                    binding.centerBtn.text = "退款退货"
                    binding.itemStatus.text = "待收货"
                    binding.leftBtn.text = "查看单号"
                    binding.rightBtn.visibility =View.VISIBLE
                    binding.rightBtn.text = "确认收货"
                    binding.itemTimeOrderCancel.visibility = View.VISIBLE
                    // The automatic-receipt time is derived from created_at by
                    // Utils.getDateAfter10Days.
                    binding.itemTimeOrderCancel.text = "订单会在${
                        Utils.getDateAfter10Days(item.created_at)
                    }后自动收货"
                }
                //交易成功
                4->{
                    binding.itemStatus.text = "交易成功"
                    binding.itemStatus.setTextColor(Color.parseColor("#3D3D3D"))
                    binding.leftBtn.text = "再来一单"
                    binding.centerBtn.visibility = View.VISIBLE
                    // For status 4 the right button stays hidden, so only the left and center
                    // buttons show.
                    binding.rightBtn.visibility = View.GONE
                    binding.centerBtn.text = "退款退货"
                    binding.rightBtn.text = "申请开票"
                }
                //取消订单
                6->{
                    // For cancelled orders the amount line is hidden. Its text is still written
                    // further down but is never shown.
                    binding.itemBuyPrice.visibility = View.GONE
                    binding.itemStatus.text = "已取消"
                    binding.itemStatus.setTextColor(Color.parseColor("#9F9F9F"))
                    binding.leftBtn.text = "再来一单"
                }
                //付款中
                7->{
                    binding.itemStatus.text = "付款中"
                    binding.leftBtn.visibility = View.GONE
                    binding.rightBtn.visibility =View.GONE
                }
                //待发货
                8->{
                    binding.centerBtn.visibility = View.VISIBLE
                    binding.centerBtn.text = "退款退货"
                    binding.itemStatus.text = "待发货"
                    binding.rightBtn.visibility = View.GONE
                    // INVISIBLE keeps the left button's space so the center button does not move.
                    binding.leftBtn.visibility = View.INVISIBLE
                }
                //已寄存
                9->{
                    binding.itemStatus.text = "已寄存"
                    binding.itemStatus.setTextColor(Color.parseColor("#9F9F9F"))
                    binding.leftBtn.text = "我的仓库"
                }
            }

            // The goods rows are cleared before being rebuilt, so a recycled holder never shows
            // rows from another order.
            binding.goodsLayout.removeAllViews()
            it.details.forEachIndexed { index, dataOrderItem ->
                val root: View = LayoutInflater.from(context).inflate(
                    R.layout.item_order_goods_layout,
                    null)

                // A 15dp bottom margin goes only between rows, not after the last row or on a
                // single-item order.
                if (index!=it.details.lastIndex){
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.bottomMargin = ScreenUtils.dpToPx(15)
                    root.layoutParams = layoutParams
                }

                val itemImg: ImageView = root.findViewById(R.id.itemImg)
                val itemTitle: TextView = root.findViewById(R.id.itemTitle)
                val itemSpecification: TextView = root.findViewById(R.id.itemSpecification)
                val itemPrice: TextView = root.findViewById(R.id.itemPrice)
                val itemBuyNumber: TextView = root.findViewById(R.id.itemBuyNumber)

                ImageLoader.loadRoundedImage(context,
                    dataOrderItem.picture,
                    itemImg,
                    ScreenUtils.dpToPx(12))

                itemTitle.text = dataOrderItem.goods_name
                itemSpecification.text = dataOrderItem.goods_sku_name
                // The item price is ¥ followed by the price at 14dp.
                itemPrice.text = "¥".addSpan(
                    dataOrderItem.price,
                    AbsoluteSizeSpan(14, true)
                )

                // itemAllPrice is hidden here and then set again by the branch below, so its final
                // state depends only on the order's subsidy.
                binding.itemAllPrice.visibility = View.GONE

                /**
                 * 计算总价格减去购物金抵扣
                 */
                val payPrice: BigDecimal = if (it.subsidy>0){
                    // When the subsidy is positive, the breakdown shows the goods total in bold
                    // and the deduction in bold orange, and the amount to show is the price minus
                    // the subsidy.
                    binding.itemAllPrice.visibility = View.VISIBLE
                    binding.itemAllPrice.text = "商品总价".addSpan(
                            "￥"+it.price,
                            StyleSpan(Typeface.BOLD)
                        ).addSpan("     购物金抵扣")
                        .addSpan(
                        "-￥"+it.subsidy,
                        listOf(StyleSpan(Typeface.BOLD),
                            ColorSpan(Color.parseColor("#FF8F1F"))
                        )
                    )

                    // The subsidy is turned into a BigDecimal from its string form before
                    // subtracting. With price 100.00 and subsidy 30.5 the result is 69.50. With
                    // price 20 and subsidy 25 the result is -5, which the next check clamps to 0.
                    var quantity = BigDecimal(it.price).subtract(BigDecimal(it.subsidy.toString()))
                    if (quantity<BigDecimal.ZERO){
                        quantity = BigDecimal.ZERO
                    }
                    quantity
                }else{
                    // With no subsidy, the amount is the order price unchanged and the breakdown
                    // line stays hidden.
                    binding.itemAllPrice.visibility = View.GONE
                    BigDecimal(it.price)
                }

                // Status 1 (awaiting payment) labels the amount 应付 (amount due), and every other
                // status uses 实付 (amount paid). The amount follows in bold at 16dp, as in
                // 实付￥69.50.
                val tvTitle = if (it.status==1) "应付" else "实付"
                binding.itemBuyPrice.text = tvTitle.addSpan(
                    "￥$payPrice",
                    listOf<Any>(StyleSpan(Typeface.BOLD),
                        AbsoluteSizeSpan(16, true)
                    ))

                // The quantity is prefixed with x, so a quantity of 2 shows as x2.
                itemBuyNumber.text = "x${dataOrderItem.quantity}"
                binding.goodsLayout.addView(root)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }


    /**
     * The binding is inflated against the parent without attaching, so the row gets the parent's
     * layout params and RecyclerView adds it itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemOrderListBinding
            = ItemOrderListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
    ) : RecyclerView.ViewHolder(binding.root)
}
