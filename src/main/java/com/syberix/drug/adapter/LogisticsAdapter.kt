/*
 * Binds tracking entries into a vertical timeline, where each row shows AcceptTime as its title
 * and AcceptStation as its body. Connector views above and below the body are hidden at the list
 * ends, and the body's margins depend on whether the row is last. processPhoneNumber scans the
 * station text for 11-digit numbers starting with 1, then colours each match and makes it tappable
 * to open the dialer with that number.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.R
import com.syberix.drug.bean.DataLogistics
import com.syberix.drug.databinding.ItemLogisticsInfoLayoutBinding
import com.syberix.drug.utils.ScreenUtils

class LogisticsAdapter
    : BaseQuickAdapter<DataLogistics, LogisticsAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DataLogistics?) {
        holder.binding.apply {
            item?.let { bean ->
                if (position == 0 && items.size ==1 ) {
                    topView.visibility = View.GONE
                    bottomView.visibility = View.GONE
                }else{
                    // The first row hides its top connector and the last row hides its bottom one,
                    // so the line only joins neighbouring entries; middle rows show both.
                    if (position == 0) {
                        topView.visibility = View.GONE
                        bottomView.visibility = View.VISIBLE
                    } else if (items.size - 1 == position) {
                        topView.visibility = View.VISIBLE
                        bottomView.visibility = View.GONE
                    } else {
                        topView.visibility = View.VISIBLE
                        bottomView.visibility = View.VISIBLE
                    }

                    // The cast assumes the parent layout gives itemInfo margin params. The bottom
                    // margin is 20dp except on the last row; for example, with 3 items, positions
                    // 0 and 1 get 20dp and position 2 gets 0.
                    val lp = itemInfo.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = ScreenUtils.dpToPx(5)
                    lp.bottomMargin = if (position == items.size - 1) 0 else ScreenUtils.dpToPx(20)
                    itemInfo.layoutParams = lp
                }

                itemTitle.text = bean.AcceptTime
                processPhoneNumber(holder, bean.AcceptStation)

            }
        }
    }

    private fun processPhoneNumber(holder: VH, content: String) {
        // "1", one digit, then nine more digits makes 11 digits in total. There are no boundaries,
        // so a longer run of digits starting with 1 matches its first 11 digits.
        val phoneOnlyPattern = java.util.regex.Pattern.compile("1[0-9]\\d{9}") // 仅匹配手机号的正则
        val matcher = phoneOnlyPattern.matcher(content)

        // With no match, the plain text is set and movementMethod is cleared, so a recycled row
        // does not keep link handling from an earlier phone-number item.
        if (!matcher.find()) {
            holder.binding.itemInfo.text = content
            holder.binding.itemInfo.movementMethod = null
            return
        }

        val spannableString = SpannableString(content)
        // The find above already consumed the first match; without reset, the loop would start
        // after it and leave the first number unstyled.
        matcher.reset()

        while (matcher.find()) {
            val phoneNumber = matcher.group()
            val start = matcher.start()
            val end = matcher.end()

            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_EB5433
                )
            )

            // Colour and click spans cover the same start and end range. EXCLUSIVE_EXCLUSIVE keeps
            // them from growing if text is inserted at the edges.
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 点击号码打开拨号界面
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call. It starts from the tapped view's context.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                    widget.context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Removes the default link underline; the colour comes from the
                    // ForegroundColorSpan set earlier.
                    ds.isUnderlineText = false
                }
            }

            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        holder.binding.itemInfo.text = spannableString
        // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent highlight
        // removes the press background on the tapped number.
        holder.binding.itemInfo.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.itemInfo.highlightColor = Color.TRANSPARENT
    }


    // Inflates with attachToRoot false, since RecyclerView attaches the row itself.
    class VH(
        parent: ViewGroup,
        val binding: ItemLogisticsInfoLayoutBinding = ItemLogisticsInfoLayoutBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
