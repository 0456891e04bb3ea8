/*
 * Binds each warehouse-register record into a card with goods name, specification, order number
 * and picture, plus a buyback section whose visibility and label depend on the record's is_buyback
 * id. Each bind sets the conditional views in both branches, so recycled holders never keep the
 * previous record's buyback state.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataWarehouseRegister
import com.syberix.drug.databinding.ItemWarehouseRegisterLayoutBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils

class WarehouseRegisterAdapter :
    BaseQuickAdapter<DataWarehouseRegister, WarehouseRegisterAdapter.VH>() {

    init {
        // Item ids are declared unstable, so RecyclerView does not use ids to match views across
        // data updates.
        setHasStableIds(false)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemWarehouseRegisterLayoutBinding = ItemWarehouseRegisterLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: VH, position: Int, item: DataWarehouseRegister?) {
        holder.binding.run {

            if (null == item) {

            } else {
                itemTitle.text = item.goods_name
                itemSpecification.text = item.goods_sku_name
                itemPrice.text = "订单号：" + item.order_number
                ImageLoader.loadRoundedImage(context, item.picture, itemImg, ScreenUtils.dpToPx(14))


                // Only id 1 shows the buyback remark; any other id hides it and uses the plain
                // label. Example: min_quantity 1 and max_quantity 5 put the range 1-5 into the
                // remark, and the label carries the buyback_status value in brackets.
                if (item.is_buyback.id == 1) {
                    itemRepurchaseRm.visibility = View.VISIBLE
                    itemRepurchaseRm.text = "此商品已开启回购，回购数量限制${item.min_quantity}-${item.max_quantity}件"
                    itemBuyType.text = "自购存入（${item.buyback_status.value}）"
                } else {
                    itemRepurchaseRm.visibility = View.GONE
                    itemBuyType.text = "自购存入"
                }

            }

        }
    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
