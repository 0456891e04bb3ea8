/*
 * Shows a month's points records as a paged list, filtered to all, income or expense. The title
 * bar, month picker, three filter tabs and pull-to-refresh/load-more each change the shared page,
 * mode or month state and then call balanceLogsList. That call posts all four values and either
 * replaces the adapter list (page 1) or appends to it. Each request remembers the page it asked
 * for, so a reply to a page the user has since moved away from is ignored.
 */
package com.syberix.drug.aty.integral

import android.graphics.Color
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.adapter.BillListAdapter
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataBillItem
import com.syberix.drug.databinding.ActivityIntegralDetailsBinding
import com.syberix.drug.utils.picker.PickerInitHelper
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.shape.view.ShapeTextView
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Calendar
import java.util.Date
import org.jaaksi.pickerview.picker.TimePicker
import rxhttp.wrapper.param.RxHttp

class IntegralDetailsActivity :
    BaseActivity<ActivityIntegralDetailsBinding>(ActivityIntegralDetailsBinding::inflate) {

    /**
     * 0全部 1收入 2支出
     */
    private var mode = 0;


    //定义timePicker
    private var timeOption: TimePicker? = null
    /**
     * Created on first use, when initData attaches it to the RecyclerView.
     */
    private val billListAdapter by lazy { BillListAdapter() }

    /**
     * Page number starting at 1; tab, month and refresh actions reset it to 1, and load-more
     * raises it before requesting.
     */
    private var page = 1
    /**
     * Sent as "limit" and also used to detect the last page.
     */
    private var pageSize = 10
    /**
     * Starts at the current month in the server format and is replaced whenever a month is picked.
     */
    private var month = TimePicker.serviceYearMonthFormat.format(Date())

    override fun initData() {
        baseTitleBar.setTitle("积分明细")
        baseTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        PickerInitHelper.initDefaultPicker(this)
        initTimePicker()
        binding.selectTile.onSingleClick {
            timeOption?.show()
        }
        // Each tab sets its mode, restarts at page 1, refetches and then restyles the tabs.
        binding.allText.onSingleClick {
            mode = 0
            page = 1
            balanceLogsList()
            setDefaultText(binding.allText)
        }
        binding.incomeText.onSingleClick {
            mode = 1
            page = 1
            balanceLogsList()
            setDefaultText(binding.incomeText)
        }
        binding.outText.onSingleClick {
            mode = 2
            page = 1
            balanceLogsList()
            setDefaultText(binding.outText)
        }

        binding.recyclerView.apply {
            adapter = billListAdapter
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                balanceLogsList()
            }

            // The page is raised before the request; a failed request rolls it back.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                balanceLogsList()
            }
        })
        balanceLogsList()
    }


    /**
     * Sends the current page, limit, mode and month, and fills the list with the reply while the
     * activity's lifecycle keeps it subscribed.
     */
    private fun balanceLogsList(){
        val requestPage = page
        RxHttp.postJson("/user/integral_list")
            .add("page", page)
            .add("limit", pageSize)
            .add("mode", mode)
            .add("month", month)
            .toObservableResponseList(DataBillItem::class.java)
            .lifeOnMain(this)
            .subscribe({
                // Drops stale replies, e.g. a load-more for page 3 is in flight, the user taps a
                // tab, page becomes 1, and the page 3 result is ignored.
                if (requestPage != page) return@subscribe
               binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
                // A short page ends paging: with pageSize 10, a reply of 7 items marks no more
                // data, while exactly 10 leaves load-more on.
                if (it.isNullOrEmpty() || it.size < pageSize) {
                    binding.smartRefreshLayout.setNoMoreData(true)
                } else {
                    binding.smartRefreshLayout.setNoMoreData(false)
                }
                // Page 1 replaces the list and shows the empty layout only when nothing came back;
                // later pages are appended.
                if (page == 1) {
                    billListAdapter.isStateViewEnable = it.isEmpty()
                    if (it.isEmpty()) {
                        billListAdapter.setStateViewLayout(this, R.layout.data_empty_layout)
                    }
                    billListAdapter.submitList(it)
                } else {
                    billListAdapter.addAll(it)
                }
            }, {
                // Undoes the load-more increment so a retry asks for the same page, e.g. page 3
                // fails, page returns to 2, and the next load-more asks for 3 again.
                if (requestPage > 1 && requestPage == page) page -= 1
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
                it.show()
            })

    }

    /**
     * The selectable range runs from January 1 twenty-five years back to now, with now
     * preselected.
     */
    private fun initTimePicker() {
        val endDate = System.currentTimeMillis()
        val startCalendar = Calendar.getInstance()
        startCalendar.add(Calendar.YEAR, -25)
        startCalendar[Calendar.MONTH] = Calendar.JANUARY
        startCalendar[Calendar.DAY_OF_MONTH] = 1
        val startDate = startCalendar.timeInMillis
        // 3: year and month columns
        timeOption = TimePicker.Builder(
            this, 3
        ) { picker, date ->
            page = 1
            // The month is kept in the server format for requests, while the label shows the
            // display format.
            month = TimePicker.serviceYearMonthFormat.format(date)
            binding.selectTile.setText(TimePicker.sDefaultYearMonthFormat.format(date))
            balanceLogsList()
        }
            .setRangDate(startDate, endDate)
            .setSelectedDate(endDate)
            .create()
    }

    /**
     * All three tabs are reset first because the selected tab is one of them; reversing the order
     * would wipe its bold highlight.
     */
    private fun setDefaultText(selectText: ShapeTextView){
        binding.allText.setTextColor(Color.parseColor("#3D3D3D"))
        binding.incomeText.setTextColor(Color.parseColor("#3D3D3D"))
        binding.outText.setTextColor(Color.parseColor("#3D3D3D"))
        binding.allText.setTypeface(null,android.graphics.Typeface.NORMAL);
        binding.incomeText.setTypeface(null,android.graphics.Typeface.NORMAL);
        binding.outText.setTypeface(null,android.graphics.Typeface.NORMAL);
        selectText.setTypeface(null, android.graphics.Typeface.BOLD);
        selectText.setTextColor(Color.parseColor("#EB5433"))
    }

}
