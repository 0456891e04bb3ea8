/*
 * Binds rows of joinable teams: the icon, the name followed by the member count, the intro, and a
 * join button styled by join_state. The button's text, text colour, fill and stroke are all chosen
 * together from that state. Each style sets the stroke explicitly, so recycled rows do not mix
 * outline and fill styles.
 */
package com.syberix.drug.im.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataTeamsList
import com.syberix.drug.databinding.ItemSquareTeamBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils

class SquareTeamAdapter : BaseQuickAdapter<DataTeamsList, SquareTeamAdapter.VH>() {


    override fun onBindViewHolder(holder: VH, position: Int, item: DataTeamsList?) {
        item ?: return
        holder.binding.run {
            ImageLoader.loadCircleImage(context, item.icon, itemImg)
            // With name "Lab" and member_count 12, the text becomes "Lab(12)".
            itemName.text = item.name + "(" + item.member_count + ")"
            itemProduct.text = item.intro
            // A null join_state means the user has no request or membership, so the red join
            // button is shown.
            if (item.join_state == null) {
                itemBtn.text = "加入"
                itemBtn.setTextColor(Color.parseColor("#FFFFFF"))
                // Stroke size 0 removes an outline left by a recycled row that showed the joined
                // style.
                itemBtn.shapeDrawableBuilder.setStrokeSize(0).setSolidColor(Color.parseColor("#EB5433"))
                    .intoBackground()
            } else {
                // The non-null assertion relies on the null check above.
                when (item.join_state!!.id) {
                    1 -> {
                        itemBtn.text = "申请中"
                        itemBtn.setTextColor(Color.parseColor("#FFFFFF"))
                        itemBtn.shapeDrawableBuilder.setStrokeSize(0).setSolidColor(Color.parseColor("#ECB4A8"))
                            .intoBackground()
                    }
                    2 -> {
                        itemBtn.text = "已加入"
                        itemBtn.setTextColor(Color.parseColor("#9F9F9F"))
                        // The joined state is an outlined button: a 1dp grey stroke on a white
                        // fill, with grey text.
                        itemBtn.shapeDrawableBuilder.setStrokeSize(ScreenUtils.dpToPx(1)).setSolidColor(Color.parseColor("#FFFFFF"))
                            .setStrokeColor(Color.parseColor("#9F9F9F"))
                            .intoBackground()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }


    class VH(
        parent: ViewGroup,
        val binding: ItemSquareTeamBinding = ItemSquareTeamBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
