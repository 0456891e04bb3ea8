/*
 * Renders SKU chips whose look depends on stock and on a single selected position held by the
 * adapter. setSelectIndex stores that position and redraws every row. onBindViewHolder compares
 * each row's position with it to pick one of three styles. Position 0 counts as selected until
 * setSelectIndex is called.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataGoodsSku
import com.syberix.drug.databinding.ItemGoodsSpecificationBinding
import com.syberix.drug.utils.ScreenUtils

class GoodsSpecificationAdapter : BaseQuickAdapter<DataGoodsSku, GoodsSpecificationAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val binding: ItemGoodsSpecificationBinding = ItemGoodsSpecificationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: DataGoodsSku?) {
        val binding = holder.binding
        item?.apply {
            // SKUs with stock of zero or below get the grey disabled style whatever selectIndex
            // is, so a selected index pointing at one of them shows no highlight.
            if (stock > 0) {
                // Selected in-stock chip: light red fill, a 1dp red stroke and red text.
                if (selectIndex == position) {
                    binding.specificationText.shapeDrawableBuilder.setSolidColor(
                        Color.parseColor(
                            "#FFF1EF"
                        )
                    ).setStrokeSize(ScreenUtils.dpToPx(1)).setStrokeColor(Color.parseColor("#EB5433"))
                        .intoBackground()
                    binding.specificationText.setTextColor(Color.parseColor("#EB5433"))
                } else {
                    // A stroke size of 0 clears the border this holder may still carry from having
                    // shown the selected style before.
                    binding.specificationText.shapeDrawableBuilder.setSolidColor(
                        Color.parseColor(
                            "#F5F5F5"
                        )
                    ).setStrokeSize(ScreenUtils.dpToPx(0)).intoBackground()
                    binding.specificationText.setTextColor(Color.parseColor("#3D3D3D"))
                }
            } else {
                binding.specificationText.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F5F5F5"))
                    .setStrokeSize(ScreenUtils.dpToPx(0))
                    .intoBackground()
                binding.specificationText.setTextColor(Color.parseColor("#9F9F9F"))
            }
            binding.specificationText.text = name
        }

    }

    /**
     * Adapter position of the selected SKU, compared against each bound position.
     */
    private var selectIndex = 0

    fun setSelectIndex(index: Int) {
        selectIndex = index
        // A full refresh rebinds every row, so the previously selected chip loses its highlight
        // too.
        notifyDataSetChanged()
    }

}
