/*
 * Shows a paged list of balance log entries for one chosen month, with a summary line and three
 * filter tabs whose mode values are 0, 1 and 2. Every trigger (initial load, tab click, pull to
 * refresh, load more, month pick) first updates the shared fields page, mode or month and then
 * calls balanceLogsList, which sends those fields as the request and applies the response. The
 * picker is built in initTimePicker during initData, so the month title click can show it.
 */
package com.syberix.drug.aty

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import cc.taylorzhang.singleclick.onSingleClick
import com.drake.spannable.addSpan
import com.syberix.drug.R
import com.syberix.drug.adapter.BillListAdapter
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataBillList
import com.syberix.drug.databinding.ActivityBillListBinding
import com.syberix.drug.utils.picker.PickerInitHelper
import com.hjq.shape.view.ShapeTextView
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Calendar
import java.util.Date
import org.jaaksi.pickerview.picker.TimePicker
import rxhttp.wrapper.param.RxHttp

class BillListActivity : BaseActivity<ActivityBillListBinding>(ActivityBillListBinding::inflate) {
    private var timeOption: TimePicker? = null

    private var mode: Int = 0

    private val billListAdapter: BillListAdapter by lazy { BillListAdapter() }

    private var page: Int = 1
    private var pageSize: Int = 10

    /**
     * Starts as the current month in the picker's service format, and is sent as the "month"
     * request parameter until the picker replaces it.
     */
    private var month: String = TimePicker.getServiceYearMonthFormat().format(Date())


    override fun initData() {
        PickerInitHelper.initDefaultPicker(this)
        initTimePicker()
        baseTitleBar.setTitle("账单明细")
        binding.run {
            // Each tab restarts at page 1, because a new filter must replace the list rather than
            // append to it.
            selectTile.onSingleClick {
                timeOption?.show()
            }
            allText.onSingleClick {
                mode = 0
                page = 1
                balanceLogsList()
                setDefaultText(allText)
            }
            incomeText.onSingleClick {
                mode = 1
                page = 1
                balanceLogsList()
                setDefaultText(incomeText)
            }
            outText.onSingleClick {
                mode = 2
                page = 1
                balanceLogsList()
                setDefaultText(outText)
            }
            recyclerView.adapter = billListAdapter
            smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    balanceLogsList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    page++
                    balanceLogsList()
                }
            })
        }
        // Initial load for all entries of the current month, since mode starts at 0 and page at 1.
        balanceLogsList()

    }

    private fun balanceLogsList() {
        // Remembers which page this request is for, so the callbacks can tell whether page has
        // moved on while it was in flight.
        val requestPage = page
        RxHttp.postJson("/balance_logs/list")
            .add("page", page)
            .add("limit", pageSize)
            .add("mode", mode)
            .add("month", month)
            .toObservableResponse<DataBillList>()
            .lifeOnMain(this)
            .subscribe({
                // Drops stale responses: if load more raised page to 3 and a refresh then set it
                // back to 1, the page 3 reply arrives with requestPage 3 against page 1 and is
                // discarded.
                if (requestPage != page) return@subscribe
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
                // Mode 0 shows both income and expenses, mode 1 only income and mode 2 only
                // expenses; any other mode leaves the summary text as it was.
                when (mode) {
                    0 -> {
                        binding.detailsText.text =
                            "收入：".addSpan(it.income, StyleSpan(Typeface.BOLD))
                                .addSpan("    支出：")
                                .addSpan(it.expenses, StyleSpan(Typeface.BOLD))
                    }

                    1 -> {
                        binding.detailsText.text =
                            "收入：".addSpan(it.income, StyleSpan(Typeface.BOLD))
                    }

                    2 -> {
                        binding.detailsText.text =
                            "支出：".addSpan(it.expenses, StyleSpan(Typeface.BOLD))
                    }

                }
                // A page shorter than pageSize means the server has nothing further: with pageSize
                // 10, a reply of 7 items turns load more off, while exactly 10 keeps it on.
                if (it.month_data.isNullOrEmpty() || it.month_data.size < pageSize) {
                    binding.smartRefreshLayout.setNoMoreData(true)
                } else {
                    binding.smartRefreshLayout.setNoMoreData(false)
                }
                // Page 1 replaces the whole list and turns on the empty state view only when it
                // has no items; later pages are appended.
                if (page == 1) {
                    billListAdapter.isStateViewEnable = it.month_data.isNullOrEmpty()
                    if (it.month_data.isNullOrEmpty()) {
                        billListAdapter.setStateViewLayout(this, R.layout.data_empty_layout)
                    }
                    billListAdapter.submitList(it.month_data)
                } else {
                    billListAdapter.addAll(it.month_data)
                }
            }, {
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
                // Undoes the increment made by onLoadMore, so a failed page 3 sets page back to 2
                // and the next load more asks for page 3 again; page 1 and superseded requests are
                // left alone.
                if (requestPage > 1 && requestPage == page) page -= 1
                show(it)
            })
    }

    /**
     * 日期选择器
     */
    private fun initTimePicker() {
        // Selectable range runs from 1 January of the year twenty-five years back up to now, and
        // the current moment is preselected.
        val currentTime = System.currentTimeMillis()
        val instance = Calendar.getInstance()
        instance.add(Calendar.YEAR, -25)
        instance[Calendar.MONTH] = 0
        instance[Calendar.DATE] = 1
        binding.run {
            // The title uses the display format, while month keeps the service format sent to the
            // server.
            selectTile.text = TimePicker.getSDefaultYearMonthFormat().format(Date())
            // 3: year and month columns
            timeOption = TimePicker.Builder(this@BillListActivity,
                3,
                object : TimePicker.OnTimeSelectListener {
                    // Choosing a month keeps the current mode but restarts at page 1 and reloads.
                    override fun onTimeSelect(picker: TimePicker, date: Date) {
                        page = 1
                        month = TimePicker.getServiceYearMonthFormat().format(date)
                        binding.selectTile.text =
                            TimePicker.getSDefaultYearMonthFormat().format(date)
                        balanceLogsList()
                    }
                }).setRangDate(instance.timeInMillis, currentTime)
                .setSelectedDate(currentTime)
                .create()
        }
    }

    /**
     * 设置默认标签
     */
    private fun setDefaultText(selectText: ShapeTextView) {
        // Resets all three tabs to normal style before styling the chosen one; the chosen tab is
        // one of the three, so this order is needed or its highlight would be overwritten.
        binding.run {
            allText.setTextColor(Color.parseColor("#3D3D3D"))
            incomeText.setTextColor(Color.parseColor("#3D3D3D"))
            outText.setTextColor(Color.parseColor("#3D3D3D"))
            allText.setTypeface(null, Typeface.NORMAL)
            incomeText.setTypeface(null, Typeface.NORMAL)
            outText.setTypeface(null, Typeface.NORMAL)
            selectText.setTypeface(null, Typeface.BOLD)
            selectText.setTextColor(Color.parseColor("#EB5433"))
        }
    }

}
