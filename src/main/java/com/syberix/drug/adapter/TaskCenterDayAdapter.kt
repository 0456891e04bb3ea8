/*
 * Binds daily task rows. The icon is found by name from the task id, and the button turns grey
 * with a done label once the task's number equals its count; otherwise it gets a gradient and a
 * label chosen by id.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.R
import com.syberix.drug.bean.DataDayTask
import com.syberix.drug.databinding.ItemTaskCenterDayLayoutBinding

class TaskCenterDayAdapter : BaseQuickAdapter<DataDayTask, TaskCenterDayAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DataDayTask?) {
        val binding = holder.binding
        item?.let {
            // 1. 根据 id 设置图标
            val iconResName = "icon_task_day_${it.id}"
            // For id 2 the name is icon_task_day_2, and if no such mipmap exists getResourceId
            // falls back to icon_task_day_1.
            val resourceId = getResourceId(iconResName, "mipmap")
            binding.itemImg.setImageResource(resourceId)


            // Only exact equality counts as done, so a number below or above count keeps the
            // active style.
            if (it.number==it.count){
                binding.itemBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#CBCBCB")).intoBackground()
                binding.itemBtn.text="今日完成"
            }else{
                binding.itemBtn.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor("#F3B36A"), Color.parseColor("#F59857")).intoBackground()
                when(it.id){
                    1-> binding.itemBtn.text="立即签到"
                    // Any other id keeps whatever button text the row had before.
                    2,3-> binding.itemBtn.text="去完成"
                }
            }
            // 2. 设置标题和内容
            binding.itemTitle.text = it.name
            binding.itemContent.text = it.intor
        }
    }

    private fun getResourceId(resName: String, defType: String): Int {
        // The lookup is wrapped so that any exception also gives the default icon, which means the
        // method never returns 0.
        return try {
            // getIdentifier 找不到资源时返回 0
            context.resources.getIdentifier(resName, defType, context.packageName)
                .takeIf { it != 0 } ?: R.mipmap.icon_task_day_1
        } catch (e: Exception) {
            R.mipmap.icon_task_day_1 // 返回默认图标
        }
    }

    class VH(parent: ViewGroup, val binding: ItemTaskCenterDayLayoutBinding = ItemTaskCenterDayLayoutBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
