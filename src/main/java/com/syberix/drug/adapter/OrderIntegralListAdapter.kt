/*
 * Shows a list of points-priced orders in a RecyclerView. Each bind resets the status label,
 * buttons and countdown line to a default state. A when on the order status then changes that
 * state, and the nested goods rows are rebuilt from the order's detail list. Prices end with a 积分
 * (points) suffix instead of a currency sign. VH keeps one ItemOrderListBinding per holder, and
 * holders are reused, so anything a status branch changes must also be reset at the top of the
 * bind.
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
import com.syberix.drug.R
import com.syberix.drug.bean.DataOrderList
import com.syberix.drug.databinding.ItemOrderListBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils
import com.syberix.drug.utils.Utils

/**
 * 订单
 */
class OrderIntegralListAdapter: BaseQuickAdapter<DataOrderList,
        OrderIntegralListAdapter.VH>(){
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: DataOrderList?
    ) {
        val binding = holder.binding
        item?.let {
            // The reset runs before the when because holders are reused. A status with no branch,
            // such as 5, keeps exactly these defaults: orange status color, empty status text,
            // left button showing 取消订单 and the right button and countdown hidden.
            binding.itemStatus.setTextColor(Color.parseColor("#FF8F1F"))
            binding.itemStatus.text = ""
            binding.rightBtn.visibility = View.GONE
            binding.itemTimeOrderCancel.visibility = View.GONE
            binding.leftBtn.visibility = View.VISIBLE
            binding.leftBtn.text = "取消订单"

            when(it.status){
                1->{
                    binding.itemStatus.text = "待付款"
                    binding.rightBtn.visibility =View.VISIBLE
                    binding.rightBtn.text = "去付款"
                    binding.itemTimeOrderCancel.visibility = View.VISIBLE
                    // For status 1, the countdown line shows the cancellation time that the Utils
                    // helper derives from the order's created_at.
                    binding.itemTimeOrderCancel.text = "订单会在${
                        Utils.add30MinutesToServerTimeLegacy(item.created_at)
                    }后自动取消订单"
                }
                2->{
                    binding.itemStatus.text = "已付款"
                    binding.leftBtn.visibility = View.GONE
                    binding.rightBtn.visibility =View.VISIBLE
                    binding.leftBtn.text = "寄存仓库"
                    binding.rightBtn.text = "申请发货"
                }
                3->{
                    binding.itemStatus.text = "待收货"
                    binding.leftBtn.text = "查看单号"
                    binding.rightBtn.visibility =View.VISIBLE
                    binding.rightBtn.text = "确认收货"
                    binding.itemTimeOrderCancel.visibility = View.VISIBLE
                    // For status 3, the line shows the automatic-receipt time that
                    // Utils.getDateAfter10Days derives from created_at.
                    binding.itemTimeOrderCancel.text = "订单会在${
                        Utils.getDateAfter10Days(item.created_at)
                    }后自动收货"
                }
                4->{
                    binding.itemStatus.text = "交易成功"
                    binding.itemStatus.setTextColor(Color.parseColor("#3D3D3D"))
                    binding.leftBtn.text = "再来一单"
                }
                6->{
                    binding.itemStatus.text = "已取消"
                    binding.itemStatus.setTextColor(Color.parseColor("#9F9F9F"))
                    binding.leftBtn.text = "再来一单"
                }
                7->{
                    binding.itemStatus.text = "付款中"
                    binding.leftBtn.visibility = View.GONE
                    binding.rightBtn.visibility =View.GONE
                }
                8->{
                    binding.itemStatus.text = "待发货"
                    binding.rightBtn.visibility = View.GONE
                    // INVISIBLE hides the left button but keeps its space in the layout, while
                    // GONE would let the remaining views move into it.
                    binding.leftBtn.visibility = View.INVISIBLE
                }
                9->{
                    binding.itemStatus.text = "已寄存"
                    binding.itemStatus.setTextColor(Color.parseColor("#9F9F9F"))
                    binding.leftBtn.text = "我的仓库"
                }
            }

            // Goods rows are added on every bind, so clearing first stops a recycled holder from
            // collecting rows from earlier orders.
            binding.goodsLayout.removeAllViews()
            it.details.forEachIndexed { index, dataOrderItem ->
                val root: View = LayoutInflater.from(context).inflate(
                    R.layout.item_order_goods_layout,
                    null)

                // Only rows before the last get a 15dp bottom margin. A two-item order therefore
                // has one gap between its rows and none after the last, and a one-item order has
                // no margin at all. Rows inflated with a null parent have no layout params, so
                // rows left without them get goodsLayout's defaults when added.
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
                // The price text is the item's price at 14 followed by 积分 at 12 in normal style.
                // The true argument of AbsoluteSizeSpan makes both sizes dip rather than pixels.
                itemPrice.text = "".addSpan(
                    dataOrderItem.price,
                    AbsoluteSizeSpan(14, true)
                ).addSpan("积分",listOf(
                    AbsoluteSizeSpan(12, true),
                    StyleSpan(Typeface.NORMAL)
                ))
                // The quantity is prefixed with x, so a quantity of 3 shows as x3.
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
     * The row is inflated against the parent with attachToRoot false, so it gets the parent's
     * layout params and RecyclerView attaches it itself.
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
