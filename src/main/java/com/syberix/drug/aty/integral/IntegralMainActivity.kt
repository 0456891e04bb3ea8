/*
 * Shows the user's points balance, up to two daily tasks, a points target read from config, and a
 * paged list of goods that can be bought with points, over a looping frame animation. initData
 * attaches the adapters, click handlers and refresh listener, then initRequest sends four separate
 * requests. lifeOnMain delivers each result on the main thread and ties it to this activity. page
 * and limit are shared by the refresh listener and initList. Signing in through a task calls
 * signAdd, which reloads the tasks and shows a reward dialog.
 */
package com.syberix.drug.aty.integral

import android.os.Bundle
import android.content.Intent
import cc.taylorzhang.singleclick.onSingleClick
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.IntegralMainAdapter
import com.syberix.drug.adapter.TaskCenterDayAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.MainActivity
import com.syberix.drug.aty.order.OrderListActivity
import com.syberix.drug.aty.user.TaskCenterActivity
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.DataConfigList
import com.syberix.drug.bean.DataDayTask
import com.syberix.drug.bean.MainGoodsData
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivityIntegralMainBinding
import com.syberix.drug.dialog.DialogSignSuccess
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.AnimationHelper
import com.syberix.drug.utils.MoneyUtils
import com.syberix.drug.utils.ScreenUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

class IntegralMainActivity : BaseNoTitleActivity<ActivityIntegralMainBinding>(ActivityIntegralMainBinding::inflate) {

    // 签到任务adapter
    private val taskCenterDayAdapter: TaskCenterDayAdapter by lazy { TaskCenterDayAdapter() }

    // 积分列表商品adapter
    private val integralMainAdapter: IntegralMainAdapter by lazy { IntegralMainAdapter() }

    /**
     * Page number, starting at 1. onRefresh resets it, onLoadMore advances it before requesting,
     * and initList steps it back when a later page fails.
     */
    private var page = 1

    /**
     * Page size sent to the server; initList treats any shorter response as the last page.
     */
    private var limit = 10

    // 签到任务列表（最多显示前两条）
    private fun taskList() {
        RxHttp.postJson("/task/list")
            .toObservableResponseList(DataDayTask::class.java)
            .lifeOnMain(this).subscribe({
                // Example: five tasks returned, so the first two are shown.
                val list = if (it.size > 2) it.subList(0, 2) else it
                // The empty layout is set before submitList, so an empty result shows it right
                // away.
                taskCenterDayAdapter.isStateViewEnable = list.isEmpty()
                if (list.isEmpty()) {
                    taskCenterDayAdapter.setStateViewLayout(this, R.layout.data_empty_layout)
                }
                taskCenterDayAdapter.submitList(list)
            }, {
                show(it)
            })
    }

    override fun initData() {
        binding.run {
            baseTitle.setLineVisible(false)
            baseTitle.setChildHorizontalPadding(ScreenUtils.dp2px(15f), 0, ScreenUtils.dp2px(15f))
            baseTitle.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    super.onLeftClick(titleBar)
                    finish()
                }
            })
            dayTaskRecycle.adapter = taskCenterDayAdapter
            integralRecycle.adapter = integralMainAdapter
            // A task whose number equals its count counts as done and only shows a toast.
            // Otherwise id 1 signs in and id 2 opens MainActivity with intentType taskCenter; any
            // other id does nothing.
            taskCenterDayAdapter.addOnDebouncedChildClick(R.id.itemBtn) { adapter, _, position ->
                val data = adapter.getItem(position) ?: return@addOnDebouncedChildClick
                if (data.number == data.count) {
                    showToast("当前任务已完成")
                    return@addOnDebouncedChildClick
                }
                if (data.id == 1) {
                    signAdd()
                } else if (data.id == 2) {
                    // 去购物
                    val bundle = Bundle().apply {
                        putString("intentType", "taskCenter")
                    }
                    val intent = Intent(this@IntegralMainActivity, MainActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            // Requests start only after both adapters are attached, so responses always have a
            // list to fill.
            initRequest()
            integralRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Going back to page 1 makes initList replace the list instead of appending to
                    // it.
                    page = 1
                    initList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Advanced before the request; initList undoes this if the request fails.
                    page++
                    initList()
                }
            })
            toDetails.onSingleClick {
                // 积分明细
                startActivity(Intent(this@IntegralMainActivity, IntegralDetailsActivity::class.java))
            }
            lookMoreBtn.onSingleClick {
                // 查看更多
                startActivity(Intent(this@IntegralMainActivity, TaskCenterActivity::class.java))
            }
            toRecord.onSingleClick {
                // 兑换记录
                val bundle = Bundle().apply {
                    putString("intentType", "integral")
                }
                val intent = Intent(this@IntegralMainActivity, OrderListActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            // item 点击
            integralMainAdapter.setOnDebouncedItemClick { adapter, _, position ->
                val data = adapter.getItem(position) ?: return@setOnDebouncedItemClick
                val bundle = Bundle().apply {
                    putLong("id", data.id)
                }
                val intent = Intent(this@IntegralMainActivity, IntegralGoodsDetailsActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
        startSingleAnimation()
    }

    // 单一背景动画
    private var animator: AnimationHelper.AnimationController? = null

    private fun startSingleAnimation() {
        // 帧资源 integral_top_1..40，缺失时回退到第一帧
        val iconIds by lazy {
            (1..40).map { index ->
                val resourceName = "integral_top_$index"
                // getIdentifier looks the frame up by name and returns 0 when it is missing. A
                // missing frame is replaced by frame 1, so the sequence keeps 40 entries.
                val resId = resources.getIdentifier(resourceName, "mipmap", packageName)
                if (resId != 0) resId else R.mipmap.integral_top_1
            }
        }
        animator = AnimationHelper.startSingleAnimation(
            binding.integralImg,
            AnimationHelper.AnimationConfig(iconIds, 55, -1) {}
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the frame animation begun in startSingleAnimation.
        AnimationHelper.stopAnimation(animator)
    }


    /**
     * The four requests are independent, and their results may arrive in any order.
     */
    private fun initRequest() {
        taskList()
        configList()
        initList()
        profile()
    }

    // 任务签到
    private fun signAdd() {
        RxHttp.postJson("/user_sign_logs/add")
            .toObservableResponse(String::class.java)
            .lifeOnMain(this).subscribe({
                // 刷新签到任务接口
                taskList()
                // The body is a JSON string. Its amount field is converted by
                // MoneyUtils.fenToYuanOptimal before DialogSignSuccess shows it. The task list is
                // reloaded first so the sign-in task shows its new progress.
                val signData = JSONObject(it).getString("amount")
                XPopup.Builder(this@IntegralMainActivity).isDestroyOnDismiss(true)
                    .asCustom(DialogSignSuccess(this, MoneyUtils.fenToYuanOptimal(signData))).show()
            }, {
                show(it)
            })
    }

    // 配置 - 积分列表
    private fun configList() {
        // Only config id 7 is requested. The loop still checks the id, so other entries are
        // ignored, and dayCoinText keeps its text if id 7 is absent.
        RxHttp.postJson("/config/list")
            .add("id", arrayListOf(7))
            .toObservableResponseList(DataConfigList::class.java)
            .lifeOnMain(this).subscribe({
                for (item in it) {
                    if (item.id == 7) {
                        binding.dayCoinText.text = "完成全部可得 ${item.value} 积分"
                    }
                }
            }, {
                show(it)
            })
    }

    private fun initList() {
        RxHttp.postJson("/goods/list")
            .add("page", page)
            .add("limit", limit)
            .add("is_level_valid", 0)
            .add("name", "")
            .add("is_integral", 1)
            .toObservableResponseList(MainGoodsData::class.java)
            .lifeOnMain(this)
            .subscribe({
                binding.run {
                    integralRefresh.finishRefresh()
                    integralRefresh.finishLoadMore()
                    // Example: with limit 10, seven items end paging. Exactly ten items leave
                    // load-more enabled, so the next page may come back empty and end paging then.
                    if (it.isEmpty() || it.size < limit) {
                        integralRefresh.setNoMoreData(true)
                    } else {
                        integralRefresh.setNoMoreData(false)
                    }
                    // Page 1 replaces the list and toggles the empty view; later pages are
                    // appended to what is already shown.
                    if (page == 1) {
                        integralMainAdapter.isStateViewEnable = it.isEmpty()
                        if (it.isEmpty()) {
                            integralMainAdapter.setStateViewLayout(this@IntegralMainActivity, R.layout.data_empty_layout)
                        }
                        integralMainAdapter.submitList(it)
                    } else {
                        integralMainAdapter.addAll(it)
                    }
                }
            }, {
                // Both are finished because either a refresh or a load-more may be pending.
                binding.apply {
                    integralRefresh.finishRefresh()
                    integralRefresh.finishLoadMore()
                }
                // Rolls back the increment from onLoadMore so the next load-more asks for the same
                // page; page never drops below 1.
                if (page > 1) page--
                show(it)
            })
    }

    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse(Profile::class.java)
            .lifeOnMain(this).subscribe({
                binding.run {
                    // Besides showing the points balance, this updates the VIP level and user name
                    // held in AccountManager for other screens.
                    AccountManager.getInstance().setUserVip(AccountManager.getInstance().getVipLevel(it.level.id))
                    AccountManager.getInstance().userName = it.account
                    myIntegralTxt.text = it.integral
                }
            }, {
                show(it)
            })
    }
}
