/*
 * Shows a drop-down popup with a partial shadow that lists DataFiltration options in a
 * RecyclerView. Tapping the outer layout just closes it. Picking a row closes it and then passes
 * the row position and item to the callback. The adapter is created on first use and gets the list
 * in onCreate.
 */
package com.syberix.drug.dialog

import android.content.Context
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.FiltrationAdapter
import com.syberix.drug.bean.DataFiltration
import com.syberix.drug.databinding.DialogFiltrationLayoutBinding
import com.lxj.xpopup.impl.PartShadowPopupView

class DialogFiltration(
    context: Context,
    val data: List<DataFiltration>,
    val btnClick: (Int, DataFiltration) -> Unit
) : PartShadowPopupView(context) {

    private var binding: DialogFiltrationLayoutBinding? = null

    /**
     * Lazy, so the adapter is built on first access in onCreate.
     */
    private val filtrationAdapter: FiltrationAdapter by lazy {
        FiltrationAdapter()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_filtration_layout
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogFiltrationLayoutBinding.bind(popupImplView)
        binding?.apply {
            // Taps on the outer layout close the popup without calling the callback.
            mainLayout.setOnClickListener {
                dismiss()
            }
            filtrationRecycle.adapter = filtrationAdapter
            // Shows the list exactly as passed in, including its order and any duplicates.
            filtrationAdapter.submitList(data)
            // The debounced listener ignores fast repeat taps, so one choice gives at most one
            // callback.
            filtrationAdapter.setOnDebouncedItemClick { adapter, view, position ->
                val dataByVal = adapter.getItem(position)
                // getItem gives null when the position has no item, and then the popup only closes
                // without reporting a choice.
                if (dataByVal == null) {
                    dismiss()
                    return@setOnDebouncedItemClick
                }
                // The callback runs after the popup has closed.
                dismissWith {
                    btnClick(position, dataByVal)
                }

            }
        }
    }

}
