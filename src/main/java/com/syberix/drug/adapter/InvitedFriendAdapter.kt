/*
 * Binds invited-user records into rows showing the account, a level badge, a creation time and,
 * for viewers below level 8, how many merchants that user invited. The viewer's level is stored
 * through setCurrentLevel and read during binding, so it has to be set before rows bind, or the
 * list refreshed afterwards, to take effect. Each bind first resets the badge to a default style
 * at 45dp width. A branch on the level id then overrides that style for ids 3 and 4, and id 4
 * branches again on the medal id. setLevelWidth converts the dp widths to pixels.
 */
package com.syberix.drug.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataInvitedList
import com.syberix.drug.databinding.ItemInvitedListLayoutBinding
import com.hjq.shape.view.ShapeTextView

class InvitedFriendAdapter : BaseQuickAdapter<DataInvitedList, InvitedFriendAdapter.VH>() {
    /**
     * Defaults to 1, so until setCurrentLevel is called the invited-people column is shown,
     * because 1 < 8.
     */
    private var currentLevel: Int = 1

    fun setCurrentLevel(level: Int) {
        currentLevel = level
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: DataInvitedList?) {
        holder.binding.apply {

            item?.let { bean ->

                userName.text = bean.account
                userLevel.text = bean.level.value
                itemTime.text = bean.created_at


                // Reset on every bind because holders are recycled; without it a row reused from a
                // level 3 or 4 item would keep its bold text, other fill, white text or 57dp
                // width.
                userLevel.apply {
                    this.setTypeface(null, Typeface.NORMAL)
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#D8D8D8")).intoBackground()
                    setTextColor(Color.parseColor("#3D3D3D"))
                    setLevelWidth(this, 45)
                }
                //设置成员类型
                when (bean.level.id) {
                    // Level id 3 keeps the 45dp width and the level text but switches to bold with
                    // its own fill and white text; ids other than 3 and 4 keep the reset style.
                    3 -> {
                        userLevel.apply {
                            this.setTypeface(null, Typeface.BOLD)
                            shapeDrawableBuilder.setSolidColor(Color.parseColor("#B08E3E"))
                                .intoBackground()
                            setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    }

                    4 -> {//合伙人
                        // Replaces the level text with the medal value plus the 合伙人 suffix; for
                        // example, a medal value "X" shows "X合伙人".
                        userLevel.setText(bean.medals.value + "合伙人")
                        when (bean.medals.id) {
                            // Medal ids 2, 3 and 4 differ only in their gradient pair, and each
                            // widens the badge to 57dp for the longer suffixed text.
                            2 -> {
                                userLevel.apply {
                                    setLevelWidth(this, 57)
                                    setTextColor(Color.parseColor("#FFFFFF"))
                                    this.shapeDrawableBuilder.setSolidGradientColors(
                                        Color.parseColor("#895041"),
                                        Color.parseColor("#BD967E")
                                    ).intoBackground()
                                }
                            }

                            3 -> {
                                userLevel.apply {
                                    setLevelWidth(this, 57)
                                    setTextColor(Color.parseColor("#FFFFFF"))
                                    this.shapeDrawableBuilder.setSolidGradientColors(
                                        Color.parseColor("#41474D"),
                                        Color.parseColor("#9BA4B5")
                                    ).intoBackground()
                                }
                            }

                            4 -> {
                                userLevel.apply {
                                    setLevelWidth(this, 57)
                                    setTextColor(Color.parseColor("#FFFFFF"))
                                    this.shapeDrawableBuilder.setSolidGradientColors(
                                        Color.parseColor("#B76B20"),
                                        Color.parseColor("#DDAB57")
                                    ).intoBackground()
                                }
                            }

                            else -> {
                                // Any other medal id drops the suffixed text back to the level
                                // value, keeps the 45dp width from the reset, and uses bold with a
                                // solid fill.
                                userLevel.apply {
                                    setText(bean.level.value)
                                    this.setTypeface(null, Typeface.BOLD)
                                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#30304C"))
                                        .intoBackground()
                                    setTextColor(Color.parseColor("#FFFFFF"))
                                }
                            }
                        }
                    }


                }

                // A viewer at level 8 or higher hides the column. Below that, the text has two
                // lines: for example, children_count 3 gives 他邀请的商户 on the first line and 3人 on
                // the second.
                if (currentLevel >= 8) {
                    //当前用户时8级 可以隐藏掉开通人数
                    itemPeopleNumber.visibility = View.GONE
                } else {
                    itemPeopleNumber.text = "他邀请的商户\n${bean.children_count}人"
                    // Set explicitly because a recycled holder may still be GONE from a previous
                    // bind under a higher currentLevel.
                    itemPeopleNumber.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Multiplies dp by the screen density and truncates; for example, 45 at density 2.75 gives
     * 123.75, which becomes 123px. Reassigning layoutParams makes the view take the new width.
     */
    private fun setLevelWidth(textView: ShapeTextView, width: Int) {
        val layoutParams = textView.layoutParams
        layoutParams.width = (width * textView.resources.displayMetrics.density).toInt()
        textView.layoutParams = layoutParams
    }

    /**
     * Inflates the row with the parent's context and attachToRoot false, because RecyclerView
     * attaches the view itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemInvitedListLayoutBinding = ItemInvitedListLayoutBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every row uses one layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
