/*
 * Centered popup that lists partner counts for one medal level, passed in as model. onCreate sets
 * the header icon, attaches a PartnerNumberAdapter built from the two icon resources, and requests
 * the region list. The response is split into the first entry and the remaining entries, which
 * form two sections for the adapter, and a "no data" text is shown when the list is empty. The
 * binding is cleared on dismiss, and the network callback reaches views only through binding?.
 */
package com.syberix.drug.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.adapter.PartnerNumberAdapter
import com.syberix.drug.api.show
import com.syberix.drug.bean.DataPartnerNumberDialog
import com.syberix.drug.bean.DataPartnerNumberMember
import com.syberix.drug.bean.DataPartnerNumberSection
import com.syberix.drug.bean.DataPartnerRegionList
import com.syberix.drug.databinding.DialogPartnerNumberLayoutBinding
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

class DialogPartnerNumber(context: Context, private val icon: Int, private val bigIcon: Int, private val smallIcon: Int, private val model: Int,private val title: String): CenterPopupView(context) {


    private var binding: DialogPartnerNumberLayoutBinding? = null

    /**
     * Lazy, so one adapter is created when onCreate first uses it and the same instance later
     * receives the submitted data.
     */
    private val partnerNumberAdapter by lazy { PartnerNumberAdapter(bigIcon,smallIcon) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_partner_number_layout
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogPartnerNumberLayoutBinding.bind(popupImplView)
        binding?.run {
            dialogIcon.setImageResource(icon)
            numberRecycleView.layoutManager = LinearLayoutManager(context)
            numberRecycleView.adapter = partnerNumberAdapter
            dialogCancel.onSingleClick {
                dismiss()
            }
        }

        partnerRegionList()
    }

    override fun onDismiss() {
        super.onDismiss()
        binding = null
    }


    private fun partnerRegionList() {
        // Sends model as the "medals" JSON field and switches to the main thread before any view
        // is touched.
        RxHttp.postJson("/user_team/partner_region_list")
                .add("medals",model)
                .toObservableResponseList(DataPartnerRegionList::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val list = it
                    if (list.isNotEmpty()) {
                        binding?.run {
                            emptyLayout.visibility = View.GONE
                        }
                    } else {
                        binding?.run {
                            emptyLayout.visibility = View.VISIBLE
                            // For a title of "X", the empty-state text reads "暂无X数据".
                            emptyTitle.text = "暂无${title}数据"
                        }
                    }
                    // The data is submitted even when the list is empty; in that case
                    // buildDialogData returns a default DataPartnerNumberDialog.
                    partnerNumberAdapter.submitDialogData(title,buildDialogData(list))
                },{
                    // Request errors are passed to the show extension instead of updating the
                    // list.
                    it.show()
                })
    }

    /**
     * The first entry forms a one-member section; the rest form a second section whose count is
     * their sum. For example, counts [5, 3, 2] give a first section with count 5 and a second
     * section with count 5 (3+2) and two members.
     */
    private fun buildDialogData(list: List<DataPartnerRegionList>): DataPartnerNumberDialog {
        if (list.isEmpty()) return DataPartnerNumberDialog()
        val first = list.first()
        val others = list.drop(1)

        val currentSection = DataPartnerNumberSection(
                count = first.count,
                list = listOf(
                        DataPartnerNumberMember(
                                account = first.account,
                                partnerCount = first.count
                        )
                )
        )

        // When the list holds only one entry, others is empty and the subtotal is 0.
        val subtotal = others.sumOf { it.count }
        val partnerSection = DataPartnerNumberSection(
                count = subtotal,
                list = others.map { item ->
                    DataPartnerNumberMember(
                            account = item.account,
                            partnerCount = item.count
                    )
                }
        )

        return DataPartnerNumberDialog(currentSection, partnerSection)
    }
}
