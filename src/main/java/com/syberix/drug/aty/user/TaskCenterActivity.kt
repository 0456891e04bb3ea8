/*
 * Runs the task center screen, which shows a server-loaded list of daily tasks and a fixed list of
 * three growth entries. The daily list reloads from several places: on resume, after a sign-in
 * check, and after a successful sign-in. The intentType extra read in initData decides whether the
 * first onResume loads the list or leaves it to signCheck. Every request is tied to the activity
 * through lifeOnMain, so results arrive on the main thread and are dropped with the activity's
 * lifecycle.
 */
package com.syberix.drug.aty.user

import android.content.Intent
import android.os.Bundle

import cc.taylorzhang.singleclick.onSingleClick

import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.TaskCenterAtyAdapter
import com.syberix.drug.adapter.TaskCenterDayAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.MainActivity
import com.syberix.drug.aty.activities.GetEggsActivity
import com.syberix.drug.aty.activities.NewPeopleActivity
import com.syberix.drug.aty.integral.IntegralDetailsActivity
import com.syberix.drug.aty.vip.InvitedFriendActivity
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.DataConfigList
import com.syberix.drug.bean.DataDayTask
import com.syberix.drug.bean.DataImAty
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivityTaskCenterBinding
import com.syberix.drug.dialog.DialogSignSuccess
import com.syberix.drug.dialog.DialogTaskDayRm
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.MoneyUtils
import com.syberix.drug.utils.ScreenUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

/**
 * 任务中心
 */
class TaskCenterActivity :
    BaseNoTitleActivity<ActivityTaskCenterBinding>(ActivityTaskCenterBinding::inflate) {
    private val taskCenterDayAdapter by lazy { TaskCenterDayAdapter() }
    private val taskCenterAtyAdapter by lazy { TaskCenterAtyAdapter() }
    /**
     * Holds the launch extra only until the first onResume clears it, so that resume can tell the
     * launch from later returns.
     */
    private var intentType: String? = null

    override fun initData() {
        // A launch from "myFragment" runs the sign check at once, and that check loads the task
        // list itself.
        intent.extras?.let { data ->
            val type = data.getString("intentType")
            intentType = type
            if ("myFragment" == type) {
                signCheck()
            }
        }


        // Runs in parallel with configList, and each one fills only its own views.
        profile()
        binding.baseTitle.run {
            setLineVisible(false)
            setChildHorizontalPadding(ScreenUtils.dp2px(15f), 0, ScreenUtils.dp2px(15f))
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    super.onLeftClick(titleBar)
                    finish()
                }
            })
        }
        binding.dayTaskRecycle.adapter = taskCenterDayAdapter
        binding.atyRecycleView.adapter = taskCenterAtyAdapter
        binding.dayTitle.onSingleClick {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(
                    DialogTaskDayRm(
                        this,
                        "1.积分每日结算并在次日到账\n" +
                                "2.每日任务将在次日0点重置\n" +
                                "3.请确保任务完成后APP已联网以便正确记录进度"
                    )
                ).show()
        }
        binding.integralLayout.onSingleClick {
            startActivity(
                Intent(this, IntegralDetailsActivity::class.java)
            )
        }
        binding.toInvited.onSingleClick {
            startActivity(
                Intent(this, InvitedFriendActivity::class.java)
            )
        }
        binding.shoppingGoldLayout.onSingleClick {
            startActivity(
                Intent(this, SubsidyMainActivity::class.java)
            )
        }
        // 任务
        taskCenterDayAdapter.addOnDebouncedChildClick(R.id.itemBtn) { adp, _, position ->
            val item = adp.getItem(position)
            item?.let {
                // A task counts as done when its progress number equals its target count, so it
                // opens nothing.
                if (it.number == it.count) {
                    showToast("当前任务已完成")
                    return@addOnDebouncedChildClick
                }
                // Task ids 1, 2 and 3 mean sign in, open the main screen, and open the main screen
                // on the team tab. Any other id is ignored.
                when (it.id) {
                    1 -> {
                        signAdd()
                    }

                    2 -> {
                        startActivity(
                            Intent(this, MainActivity::class.java)
                        )
                    }

                    3 -> {
                        // MainActivity reads this "task_center_team" extra to pick the team view.
                        val bundle = Bundle()
                        // 我的团队
                        bundle.putString(
                            "intentType",
                            "task_center_team"
                        )
                        startActivity(
                            Intent(this, MainActivity::class.java).apply {
                                putExtras(bundle)
                            }
                        )
                    }
                }
            }
        }
        // 成长
        taskCenterAtyAdapter.setOnDebouncedItemClick { adp, _, position ->
            val item = adp.getItem(position)
            item?.let {
                // The ids match the fixed entries built at the end of initData: 1 opens the
                // new-user page, 2 the eggs page and 3 the invite page.
                when (it.id) {
                    1 -> {
                        startActivity(
                            Intent(this, NewPeopleActivity::class.java)
                        )
                    }

                    2 -> {
                        startActivity(
                            Intent(this, GetEggsActivity::class.java)
                        )

                    }

                    3 -> {
                        startActivity(
                            Intent(this, InvitedFriendActivity::class.java)
                        )
                    }
                }
            }
        }
        configList()
        // The growth list is built locally rather than fetched. Its ids 1 to 3 are the ones the
        // item click handler branches on.
        val arrayList = arrayListOf<DataImAty>()
        arrayList.add(DataImAty(1, 0))
        arrayList.add(DataImAty(2, 0))
        arrayList.add(DataImAty(3, 0))

        taskCenterAtyAdapter.submitList(arrayList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the adapter's running animation so it does not outlive the activity.
        taskCenterAtyAdapter.onDestroyAnim()
    }


    /**
     * Signs the user in. It runs from the sign-in task button, or from signCheck when the user has
     * not signed in yet.
     */
    private fun signAdd() {
        RxHttp.postJson("/user_sign_logs/add")
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                // Reloads the task list so the sign-in task shows its new progress.
                taskList()
                // The response is parsed by hand and "amount" is read as a string. MoneyUtils
                // converts it before the dialog shows it.
                val amount = JSONObject(it).getString("amount")
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asCustom(DialogSignSuccess(this, MoneyUtils.fenToYuanOptimal(amount))).show()
            }, { it.show() })
    }

    private fun signCheck() {
        RxHttp.postJson("/user_sign_logs/check")
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                // If "is_sign" is true, it only refreshes the list. If false, it signs in, which
                // refreshes the list after success.
                if (JSONObject(it).getBoolean("is_sign")) {
                    taskList()
                } else {
                    signAdd()
                }
            }, { it.show() })
    }


    override fun onResume() {
        super.onResume()
        // A null intentType means a normal resume, so the list reloads. On the first resume after
        // a launch with extras, loading is skipped, and for "myFragment" signCheck loads the list
        // instead.
        if (null == intentType) {
            taskList()
        }
        // Cleared so every later resume, for example after returning from a task page, reloads
        // progress.
        intentType = null
    }

    private fun taskList() {
        RxHttp.postJson("/task/list")
            .toObservableResponseList(DataDayTask::class.java)
            .lifeOnMain(this)
            .subscribe({
                // The state view is turned on only for an empty result, so a later non-empty load
                // hides the empty layout again.
                taskCenterDayAdapter.isStateViewEnable = it.isEmpty()
                if (it.isEmpty()) {
                    taskCenterDayAdapter.setStateViewLayout(this, R.layout.data_empty_layout)
                }
                taskCenterDayAdapter.submitList(it)
            }, { it.show() })
    }

    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse(Profile::class.java)
            .lifeOnMain(this)
            .subscribe({
                // Maps the profile's level id to a VIP level through AccountManager and caches it
                // together with the account name.
                AccountManager.getInstance().setUserVip(
                    AccountManager.getInstance().getVipLevel(
                        it.level.id
                    )
                )
                AccountManager.getInstance().setUserName(it.account)
                binding.myIntegralTxt.text = it.integral
                binding.shoppingGoldTxt.text = it.subsidy.toString()
            }, { it.show() })
    }


    // 配置
    private fun configList() {
        RxHttp.postJson("/config/list")
            .add("id", arrayListOf(7, 8))
            .toObservableResponseList(DataConfigList::class.java)
            .lifeOnMain(this)
            .subscribe({
                it.forEach { item ->
                    when (item.id) {
                        // Entry 8 fills the invite-friend reward text and entry 7 fills the
                        // all-tasks reward text. Any other id returned is ignored.
                        8 -> {
                            binding.invitedFriendCoinText.text =
                                "推荐好友1人 ，额外获得 " + item.value + " 积分"
                        }

                        7 -> {
                            binding.dayCoinText.text = "完成全部可得 " + item.value + " 积分"

                        }
                    }
                }
            }, { it.show() })
    }

}
