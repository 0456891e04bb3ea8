/*
 * Shows the user's subsidy balance and a paged list of monthly bill records, loaded from two POST
 * endpoints. The fields page, month and mode hold shared state. The month picker, the three filter
 * tabs and the refresh layout each change that state and then call subsidyLogsList, which sends it
 * to the server and either replaces or extends the adapter's list. initData wires every listener,
 * starts a frame animation and sends the first requests, and onDestroy stops the animation. A
 * right click on the title bar opens a popup showing usage rules.
 */
package com.syberix.drug.aty.user

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import com.syberix.drug.R
import com.syberix.drug.adapter.BillListAdapter
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.DataBillList
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivitySubsidyMainBinding
import com.syberix.drug.dialog.DialogTaskDayRm
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.AnimationHelper
import com.syberix.drug.utils.ScreenUtils
import com.syberix.drug.utils.picker.PickerInitHelper
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cc.taylorzhang.singleclick.onSingleClick
import org.jaaksi.pickerview.picker.TimePicker
import rxhttp.wrapper.param.RxHttp
import java.util.Calendar
import java.util.Date

class SubsidyMainActivity :
    BaseNoTitleActivity<ActivitySubsidyMainBinding>(ActivitySubsidyMainBinding::inflate) {

    private val billListAdapter: BillListAdapter by lazy {
        BillListAdapter()
    }
    /**
     * Assigned in initTimePicker during initData, so the selectTile click checks isInitialized
     * before calling show.
     */
    private lateinit var timeOption: TimePicker

    /**
     * Page 1 replaces the list and higher pages append to it; a failed load-more rolls this value
     * back.
     */
    private var page = 1
    private var pageSize = 10

    /**
     * Month in the service format, sent as "month"; it starts at the current month.
     */
    private var month = TimePicker.serviceYearMonthFormat.format(Date())

    // 0为全部 1为收入 2为支出
    private var mode = 0

    /**
     * Limits the picker from January 1 of the year 25 years back up to now, with now preselected.
     * Picking a month resets page to 1, stores the month, updates the label and reloads only the
     * list, not the profile.
     */
    private fun initTimePicker() {

        val currentNumTime = System.currentTimeMillis()

        val calendarEnd = Calendar.getInstance()

        // For a current year Y, these three steps give a lower bound of January 1 of Y-25.
        calendarEnd.add(Calendar.YEAR, -25)
        calendarEnd[Calendar.MONTH] = 0
        calendarEnd[Calendar.DATE] = 1

        binding.selectTile.text = TimePicker.sDefaultYearMonthFormat.format(Date())

        // 3: year-month picker mode
        timeOption = TimePicker.Builder(this, 3,
            TimePicker.OnTimeSelectListener { picker, date ->
                page = 1
                month = TimePicker.serviceYearMonthFormat.format(date)
                binding.selectTile.text = TimePicker.sDefaultYearMonthFormat.format(date)
                subsidyLogsList()
            }).setRangDate(calendarEnd.timeInMillis, currentNumTime)
            .setSelectedDate(currentNumTime)
            .create()
    }

    /**
     * Sets all three tabs to grey and normal weight, then marks the chosen tab bold and red; this
     * order matters because the chosen tab is one of the three just reset.
     */
    private fun setDefaultText(selectText: ShapeTextView) {
        binding.allText.setTextColor(Color.parseColor("#3D3D3D"))
        binding.incomeText.setTextColor(Color.parseColor("#3D3D3D"))
        binding.outText.setTextColor(Color.parseColor("#3D3D3D"))
        binding.allText.setTypeface(null, Typeface.NORMAL)
        binding.incomeText.setTypeface(null, Typeface.NORMAL)
        binding.outText.setTypeface(null, Typeface.NORMAL)
        selectText.setTypeface(null, Typeface.BOLD)
        selectText.setTextColor(Color.parseColor("#EB5433"))
    }

    override fun initData() {
        PickerInitHelper.initDefaultPicker(this)
        initTimePicker()

        binding.baseTitle.setLineVisible(false)
        binding.baseTitle.setChildHorizontalPadding(ScreenUtils.dp2px(15f), 0, ScreenUtils.dp2px(15f))
        binding.baseTitle.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                super.onRightClick(titleBar)
                showRmDialog()
            }
        })

        binding.recyclerView.adapter = billListAdapter

        binding.toTaskCenter.onSingleClick {
            startActivity(Intent(this@SubsidyMainActivity, TaskCenterActivity::class.java))
        }

        binding.selectTile.onSingleClick {
            if (::timeOption.isInitialized) {
                timeOption.show()
            }
        }

        // Refresh reloads the profile and page 1. Load-more increments page before the request, so
        // the request carries the next page number.
        binding.integralRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                initRequest()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                initRequest()
            }
        })

        binding.allText.onSingleClick {
            mode = 0
            page = 1
            subsidyLogsList()
            setDefaultText(binding.allText)
        }

        binding.incomeText.onSingleClick {
            mode = 1
            page = 1
            subsidyLogsList()
            setDefaultText(binding.incomeText)
        }
        binding.outText.onSingleClick {
            mode = 2
            page = 1
            subsidyLogsList()
            setDefaultText(binding.outText)
        }
        startSingleAnimation()
        initRequest()
    }

    private fun initRequest() {
        profile()
        subsidyLogsList()
    }

    private fun subsidyLogsList() {
        // Captures the page this request was sent for, so replies that arrive after the page has
        // changed can be told apart.
        val requestPage = page
        RxHttp.postJson("/subsidy_logs/list")
            .add("page", page)
            .add("limit", pageSize)
            .add("mode", mode)
            .add("month", month)
            .toObservableResponse(DataBillList::class.java)
            .lifeOnMain(this)
            .subscribe({
                // For example, a page-3 request is in flight and the user taps a tab, which sets
                // page to 1; the page-3 reply sees 3 != 1 and returns without touching the list.
                if (requestPage != page) return@subscribe
                binding.integralRefresh.finishRefresh()
                binding.integralRefresh.finishLoadMore()

                // A short page means there is nothing more to load: with pageSize 10, 7 items turn
                // off load-more, while exactly 10 items leave it on.
                if (it.month_data.isEmpty() || (it.month_data.isNotEmpty() && it.month_data.size < pageSize)) {
                    binding.integralRefresh.setNoMoreData(true)
                } else {
                    binding.integralRefresh.setNoMoreData(false)
                }

                // The first page replaces the list and turns on the empty-state layout only when
                // it has no items.
                if (page == 1) {
                    billListAdapter.isStateViewEnable = it.month_data.isEmpty()
                    if (it.month_data.isEmpty()) {
                        billListAdapter.setStateViewLayout(this, R.layout.data_empty_layout)
                    }
                    billListAdapter.submitList(it.month_data)
                } else {
                    billListAdapter.addAll(it.month_data)
                }
            }, {
                binding.integralRefresh.finishRefresh()
                binding.integralRefresh.finishLoadMore()
                // Undoes the increment from onLoadMore only for a later page that is still
                // current, so the next load-more asks for the same page again. For example, if
                // page 2 fails, page goes back to 1.
                if (requestPage > 1 && requestPage == page) {
                    page--
                }
                it.show()
            })
    }

    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse(Profile::class.java)
            .lifeOnMain(this)
            .subscribe({
                // Stores the VIP flag and account name in the shared AccountManager instance and
                // shows the subsidy balance.
                AccountManager.instance.isUserVip =
                    AccountManager.instance.getVipLevel(it.level.id)
                AccountManager.instance.userName = it.account
                binding.myIntegralTxt.text = it.subsidy.toString()
            }, {
                it.show()
            })
    }

    private fun startSingleAnimation() {
        // Looks up the mipmap ids icon_subsidy_1 to icon_subsidy_40 by name. Any missing name (id
        // 0) falls back to integral_top_1, so the list always has 40 frames.
        val icons by lazy {
            (1..40).map { id ->
                val resName = "icon_subsidy_$id"
                val resId = resources.getIdentifier(resName, "mipmap", packageName)
                if (resId != 0) resId else R.mipmap.integral_top_1
            }
        }
        // Keeps the returned controller so onDestroy can stop this animation.
        animator = AnimationHelper.startSingleAnimation(
            binding.integralImg, AnimationHelper.AnimationConfig(icons, 55, -1) {}
        )
    }

    /**
     * Stays null until startSingleAnimation runs.
     */
    private var animator: AnimationHelper.AnimationController? = null

    override fun onDestroy() {
        super.onDestroy()
        AnimationHelper.stopAnimation(animator)
    }

    /**
     * Opens a popup, destroyed when dismissed, that shows the subsidy usage rules as body text
     * under their title.
     */
    private fun showRmDialog() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(
                DialogTaskDayRm(
                    this,
                    "1、 参与签到 、推荐好友等活动获得；\n2、 不可转赠或提现；\n3、 只用于购买商品时，部分或全部抵扣。",
                    "购物金使用规则"
                )
            ).show()
    }
}
