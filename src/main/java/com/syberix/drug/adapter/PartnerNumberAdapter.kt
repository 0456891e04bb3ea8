/*
 * Builds and shows a two-type list for the partner-number dialog. submitDialogData flattens the
 * big-area and small-area sections of a DataPartnerNumberDialog into title rows and content rows,
 * then submits them. The init block registers one binder per row type, and the type stored in each
 * DataPartnerNumberItem picks the binder and holder. Title rows choose bigIcon or smallIcon from
 * their badge text. Content rows join the member account, a fixed team-total phrase and the
 * section label.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.syberix.drug.bean.DataPartnerNumberDialog
import com.syberix.drug.bean.DataPartnerNumberItem
import com.syberix.drug.bean.DataPartnerNumberMember
import com.syberix.drug.databinding.ItemDialogPartnerNumberContentBinding
import com.syberix.drug.databinding.ItemDialogPartnerNumberTitleBinding

/** 合伙人数量弹窗：多类型列表（标题 + 内容行），使用 item 自有布局。 */
class PartnerNumberAdapter(
    private val bigIcon: Int,
    private val smallIcon: Int
) : BaseMultiItemAdapter<DataPartnerNumberItem>() {

    class TitleHolder(val viewBinding: ItemDialogPartnerNumberTitleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ContentHolder(val viewBinding: ItemDialogPartnerNumberContentBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    init {
        /**
         * The two addItemType calls are chained, and the trailing onItemViewType maps each
         * position to its item's type field. That field must equal TYPE_TITLE or TYPE_CONTENT to
         * match a registered binder.
         */
        addItemType(
            TYPE_TITLE,
            object : OnMultiItemAdapterListener<DataPartnerNumberItem, TitleHolder> {
                override fun onBind(holder: TitleHolder, position: Int, item: DataPartnerNumberItem?) {
                    val b = holder.viewBinding
                    // Only the badge text 大 selects bigIcon; any other value, null included, gets
                    // smallIcon.
                    b.titleIcon.setImageResource(if (item?.badgeText == BIG_BADGE) bigIcon else smallIcon)
                    // The badge view is always hidden, so badgeText only decides which icon is
                    // shown.
                    b.titleBadge.visibility = View.GONE
                    b.titleText.text = item?.titleText.orEmpty()
                    // A null count shows as an empty string rather than the text null.
                    b.titleCount.text = item?.count?.toString() ?: ""
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TitleHolder {
                    return TitleHolder(
                        ItemDialogPartnerNumberTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                    )
                }
            }
        ).addItemType(
            TYPE_CONTENT,
            object : OnMultiItemAdapterListener<DataPartnerNumberItem, ContentHolder> {
                override fun onBind(holder: ContentHolder, position: Int, item: DataPartnerNumberItem?) {
                    val b = holder.viewBinding
                    // A missing or blank account is shown as --.
                    val account = item?.account?.takeIf { it.isNotBlank() } ?: "--"
                    // The label is the title passed to submitDialogData, so account A1 with title
                    // T shows as A1下团队总T.
                    b.contentText.text = account + TEAM_TOTAL + (item?.label ?: "")
                    b.contentCount.text = item?.count?.toString() ?: ""
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ContentHolder {
                    return ContentHolder(
                        ItemDialogPartnerNumberContentBinding.inflate(LayoutInflater.from(context), parent, false)
                    )
                }
            }
        )
            .onItemViewType { position, list -> list[position].type }
    }

    /** 用 dialog 的大区/小区数据构建列表并提交。 */
    fun submitDialogData(title: String, data: DataPartnerNumberDialog) {
        // submitList replaces the whole list, so any rows from an earlier call are dropped.
        submitList(buildItemList(title, data))
    }

    private fun buildItemList(title: String, data: DataPartnerNumberDialog): MutableList<DataPartnerNumberItem> {
        val list = mutableListOf<DataPartnerNumberItem>()

        // A section with no members is skipped completely, title row included, even if its count
        // is set.
        if (data.bigArea.list.isNotEmpty()) {
            val sectionTitle = "大区" + title + "："
            // The count falls back to the member count when bigArea.count is null, so 3 members
            // with a null count give a title count of 3.
            appendSection(list, sectionTitle, "大", title, data.bigArea.count ?: data.bigArea.list.size, data.bigArea.list)
        }

        if (data.smallArea.list.isNotEmpty()) {
            val sectionTitle = "小区" + title + "："
            appendSection(list, sectionTitle, "小", title, data.smallArea.count ?: data.smallArea.list.size, data.smallArea.list)
        }

        return list
    }

    private fun appendSection(
        result: MutableList<DataPartnerNumberItem>,
        sectionTitle: String,
        badgeText: String,
        label: String,
        count: Int,
        list: List<DataPartnerNumberMember>
    ) {
        // The title row is added first and then one content row per member in list order, so each
        // section appears as a header followed by its members.
        result.add(
            DataPartnerNumberItem(
                type = TYPE_TITLE,
                titleText = sectionTitle,
                badgeText = badgeText,
                count = count
            )
        )
        // Every content row carries the member's own partnerCount, which is separate from the
        // section total on the title row.
        list.forEach { member ->
            result.add(
                DataPartnerNumberItem(
                    type = TYPE_CONTENT,
                    account = member.account,
                    count = member.partnerCount,
                    label = label
                )
            )
        }
    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_CONTENT = 1
        private const val BIG_BADGE = "大"
        private const val SMALL_BADGE = "小"
        private const val REGION = "区"
        private const val COLON = "："
        private const val TEAM_TOTAL = "下团队总"
    }
}
