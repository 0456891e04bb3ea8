/*
 * Lists the users invited by one user and drills down by starting another instance of itself for a
 * tapped user. initData reads the ancestor names, user id, depth, invited count and name from the
 * intent extras, builds the title from them and loads the list. Each tap passes the grown name
 * list and a depth one higher to the next screen.
 */
package com.syberix.drug.aty.vip

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.drake.spannable.addSpan
import com.syberix.drug.R
import com.syberix.drug.adapter.InvitedFriendAdapter
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataInvited
import com.syberix.drug.databinding.ActivitySecondStageInvitedBinding
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

class SecondStageInvitedActivity :
    BaseActivity<ActivitySecondStageInvitedBinding>(ActivitySecondStageInvitedBinding::inflate) {
    /**
     * Names above the current user, from the top down; each drill-down appends currentUserName.
     */
    private var parentNames: List<String> = listOf()
    private var currentUserId: Int = -1
    private var currentLevel: Int = 1
    private var invitedNumber: String? = null
    private var currentUserName: String? = null

    private val invitedFriendAdapter: InvitedFriendAdapter by lazy { InvitedFriendAdapter() }

    override fun initData() {
        baseTitleBar.setTitle("他邀请的商户")
        // Without extras none of this setup runs, while the request at the end still runs with the
        // default id -1.
        intent.extras?.let { bundle ->
            parentNames = bundle.getStringArrayList("parentNames")?.toMutableList() ?: mutableListOf()
            currentUserId = bundle.getInt("user_id", -1)
            currentLevel = bundle.getInt("currentLevel", 1)
            invitedNumber = bundle.getString("invitedNumber")
            currentUserName = bundle.getString("currentUserName")

            binding.apply {
                inviteTitle.text = buildTitle()

                recycleView.adapter = invitedFriendAdapter
                // 点击列表中的项目，跳转下一层
                invitedFriendAdapter.setOnDebouncedItemClick { adapter, _, position ->
                    if (currentLevel < 8) { // 层级深度限制
                        adapter.getItem(position)?.let { user ->
                            val newParentNames = parentNames.toMutableList().apply {
                                currentUserName?.let { add(it) } // 将当前用户名添加到父级列表
                            }

                            val nextBundle = Bundle().apply {
                                putStringArrayList("parentNames", ArrayList(newParentNames))
                                putString("currentUserName", user.account) // 下一层的当前用户名
                                putString("invitedNumber", user.children_count) // 下一层的邀请人数
                                putInt("user_id", user.id)
                                putInt("currentLevel", currentLevel + 1)
                            }
                            startActivity(Intent(this@SecondStageInvitedActivity, SecondStageInvitedActivity::class.java).apply {
                                putExtras(nextBundle)
                            })
                        }
                    }
                }
            }

            binding.refreshLayout.setOnRefreshListener {
                userFriend()
            }
        }

        userFriend()
    }


    // 构建标题
    private fun buildTitle(): CharSequence {
        // Example: on the screen for B reached from A, parentNames is [A] and the text becomes 我 >
        // A > followed by B in bold and the invited count. Without a name, an empty bold span is
        // added in its place.
        val sb = StringBuilder("我")
        parentNames.forEach { name ->
            sb.append(" > $name")
        }
        currentUserName?.let {
            sb.append(" > ")
            var span = sb.toString().addSpan(it, StyleSpan(Typeface.BOLD))
            span = span.addSpan(" 邀请的商户${invitedNumber}人")
            return span
        }
        sb.append(" > ")
        var span = sb.addSpan("", StyleSpan(Typeface.BOLD))
        span = span.addSpan(" 邀请的商户${invitedNumber}人")
        return span
    }

    private fun userFriend() {
        RxHttp.postJson("/user/friend")
            .add("user_id", currentUserId)
            .toObservableResponse(DataInvited::class.java)
            .lifeOnMain(this).subscribe({
            binding.refreshLayout.finishRefresh()
            invitedFriendAdapter.isStateViewEnable = it.user_list.isEmpty()
            if (it.user_list.isEmpty()){
                invitedFriendAdapter.setStateViewLayout(this,R.layout.data_empty_layout)
            }
            invitedFriendAdapter.submitList(it.user_list)
            // The adapter receives this screen's depth after every successful load, including
            // refreshes.
            invitedFriendAdapter.setCurrentLevel(currentLevel)
        }, {
            show(it)
            binding.refreshLayout.finishRefresh()
        })
    }
}
