/*
 * Renders each warehouse shipment as a card: a header with the order number and a status label,
 * then one inflated goods row for each entry in the item's details list, rebuilt on every bind.
 * onBindViewHolder first resets the views that only some statuses change, then applies the
 * status-specific overrides, so a recycled holder does not carry over the previous item's state.
 * VH inflates the card layout once per holder, and onCreateViewHolder just builds a new one.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.R
import com.syberix.drug.bean.DataOrderItem
import com.syberix.drug.bean.DataWarehouseMailingList
import com.syberix.drug.databinding.ItemWarehouseDeliveryLayoutBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils

class WarehouseDeliveryListAdapter :
    BaseQuickAdapter<DataWarehouseMailingList, WarehouseDeliveryListAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemWarehouseDeliveryLayoutBinding = ItemWarehouseDeliveryLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: VH, position: Int, item: DataWarehouseMailingList?) {
        holder.binding.run {

            if (null == item) {

            } else {
                // Reset to the default before the status switch, because the holder may still show
                // the button from an earlier status-2 item.
                leftBtn.visibility = View.GONE
                orderTitleText.text = "发货号：" + item.order_number
                itemStatus.setText(item.status.value)

                // This is the default status colour; only status id 3 replaces it below, and every
                // other id keeps it.
                itemStatus.setTextColor(Color.parseColor("#FF8F1F"))

                when (item.status.id) {
                    2 -> {
                        leftBtn.visibility = View.VISIBLE
                    }

                    3 -> {
                        itemStatus.setTextColor(Color.parseColor("#3D3D3D"))

                    }
                }



                // A recycled holder still contains the goods rows of its previous item, so they
                // are cleared before the new details are added.
                goodsLayout.removeAllViews()
                item.details.forEachIndexed { index, it: DataOrderItem ->

                    val goodView = LayoutInflater.from(context).inflate(R.layout.item_order_goods_layout, null)
                    // every row but the last gets a bottom gap
                    if (index != item.details.size-1) {
                        // Rows are inflated without a parent, so the root's own layout attributes
                        // are dropped. Only rows needing the gap get explicit params.
                        val mL = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Example: with three details, the rows at index 0 and 1 get this 15dp
                        // margin converted to pixels, and the row at index 2 gets none.
                        mL.bottomMargin = ScreenUtils.dpToPx(15)
                        goodView.layoutParams = mL
                    }

                    val goodsImg = goodView.findViewById<ImageView>(R.id.itemImg)
                    val goodsTitle = goodView.findViewById<TextView>(R.id.itemTitle)
                    val goodsSpec = goodView.findViewById<TextView>(R.id.itemSpecification)

                    // The goods picture goes through the rounded loader, with 12dp converted to
                    // pixels as the last argument.
                    ImageLoader.loadRoundedImage(context, it.picture, goodsImg, ScreenUtils.dpToPx(12))
                    goodsTitle.text = it.goods_name
                    goodsSpec.text = it.goods_sku_name

                    // Rows are appended in the same order as the details list.
                    goodsLayout.addView(goodView)
                }
            }

        }
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
