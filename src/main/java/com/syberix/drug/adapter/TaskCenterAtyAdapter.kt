/*
 * Binds task-centre activity rows by item id, choosing a fixed image, name and button text for ids
 * 1, 2 and 3. Rows with id 1 also show itemNewTv and run a frame animation on it through
 * AnimationHelper. The adapter keeps that animation's controller in one field, and the owner has
 * to call onDestroyAnim when the list goes away so the controller is stopped.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.R
import com.syberix.drug.bean.DataImAty
import com.syberix.drug.databinding.ItemTaskCenterAtyLayoutBinding
import com.syberix.drug.utils.AnimationHelper

class TaskCenterAtyAdapter : BaseQuickAdapter<DataImAty, TaskCenterAtyAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DataImAty?) {
        val binding = holder.binding
        item?.let {
            // This is hidden first on every bind so a recycled row that once held id 1 does not
            // keep showing it. INVISIBLE keeps the view's layout space.
            binding.itemNewTv.setVisibility(View.INVISIBLE)
            // Ids other than 1, 2 and 3 change no image or text, so the row keeps what it already
            // had.
            when(it.id){
                1 -> {
                    binding.itemNewTv.setVisibility(View.VISIBLE)
                    startSingleAnimation(binding.itemNewTv)
                    binding.itemImg.setImageResource(R.mipmap.icon_task_center_aty_new)
                    binding.itemName.text = "135元北朝鲜山参"
                    binding.itemBtn.text = "免费领"
                }

                2 -> {
                    binding.itemImg.setImageResource(R.mipmap.icon_task_center_aty_eggs)
                    binding.itemName.text = "每月领一箱礼品"
                    binding.itemBtn.text = "做任务"
                }

                3 -> {
                    binding.itemImg.setImageResource(R.mipmap.icon_task_center_aty_invite)
                    binding.itemName.text = "邀好友得购物金"
                    binding.itemBtn.text = "去邀请"
                }
            }

        }
    }

    class VH(parent: ViewGroup, val binding: ItemTaskCenterAtyLayoutBinding = ItemTaskCenterAtyLayoutBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Only one controller is kept. Each bind of an id 1 row stops and replaces it, so only the
     * most recent animation runs and onDestroyAnim stops it.
     */
    private var animator: AnimationHelper.AnimationController? = null
    private fun startSingleAnimation(imageView: ImageView) {
        // This is passed as frameDuration, so one pass over the 40 frames adds up to 40 × 55 =
        // 2200 of these units.
        val frameRate = 55
        AnimationHelper.stopAnimation(animator)
        animator = AnimationHelper.startSingleAnimation(
            imageView,
            AnimationHelper.AnimationConfig(
                resources = getAnimationList(lazy {
                    (1..40).map { n ->
                        val resourceName = "task_center_new_people_$n"
                        val resourceId = context.resources.getIdentifier(
                            resourceName, "mipmap", context.packageName
                        )
                        // getIdentifier returns 0 for a missing name, so a missing frame such as
                        // task_center_new_people_7 is replaced by dialog_eggs_1 and the list
                        // always has 40 entries.
                        if (resourceId != 0) resourceId else R.mipmap.dialog_eggs_1
                    }
                }),
                frameDuration = frameRate,
                repeatCount = -1,
                onAnimationEnd = {

                }
            )
        )
    }

    private fun getAnimationList(lazy: Lazy<List<Int>>): List<Int> {
        // Reading value right away means the 40 name lookups run on every call of
        // startSingleAnimation, and nothing is cached between binds.
        return lazy.value
    }

    fun onDestroyAnim(){
        // 停止帧动画
        AnimationHelper.stopAnimation(animator)
    }

}
