/*
 * Lists a team's members page by page from a JSON POST endpoint, lets the user filter them by name
 * and select some, then returns the selected keys to the caller as the activity result. initData
 * reads the team id, wires the send button, the refresh layout and the search box, and then loads
 * page 1. Every load goes through teamsMembersList, which reads the shared page counter and the
 * current search text. Refresh and search reset page to 1, load-more increments it, and a failed
 * load rolls it back.
 */
package com.syberix.drug.im.meet

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataMemberList
import com.syberix.drug.databinding.ActivityMeetingMainBinding
import com.syberix.drug.im.meet.adapter.MemberSelectListAdapter
import com.gyf.immersionbar.ImmersionBar
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cc.taylorzhang.singleclick.onSingleClick
import rxhttp.wrapper.param.RxHttp

class MeetingMainActivity : BaseActivity<ActivityMeetingMainBinding>(ActivityMeetingMainBinding::inflate) {

    private var teamId: String? = null
    private val memberListAdapter by lazy { MemberSelectListAdapter() }

    private var page = 1
    private var limit = 20

    override fun initData() {
        baseTitleBar.setTitle("群语音")
        baseTitleBar.setLeftIcon(R.drawable.icon_all_back_white)
        baseTitleBar.setTitleColor(Color.WHITE)
        baseTitleBar.setBackgroundColor(Color.parseColor("#111111"))
        statusView.setBackgroundColor(Color.parseColor("#111111"))
        ImmersionBar.with(this).statusBarView(statusView).statusBarDarkFont(true).init()
        // Without a team id the request would throw at teamId!!, so the screen closes before any
        // listener is wired.
        teamId = intent.extras?.getString("team_id")
        if (teamId == null) {
            finish()
            return
        }


        // Only the keys of the adapter's selectData map are returned, as an ArrayList under
        // selectInfo, so the result holds no duplicates.
        binding.sendMeetBtn.onSingleClick {
            val memberInfo = mutableListOf<String>()
            memberListAdapter.selectData.keys.forEach {
                memberInfo.add(it)
            }
            val intent = Intent()
            intent.putExtra("selectInfo", ArrayList(memberInfo))
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.memberRecycle.run {
            adapter = memberListAdapter
        }
        binding.memberRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                teamsMembersList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is incremented before the request, and the error handler decrements it
                // so the same page can be retried.
                page++
                teamsMembersList()
            }

        })

        binding.searchLayout.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every text change restarts from page 1 and fires one request, with no debounce.
            override fun afterTextChanged(s: Editable?) {
                page = 1
                teamsMembersList()
            }
        })
        teamsMembersList()
    }

    private fun teamsMembersList() {
        val search = mapOf("name" to binding.searchLayout.text.toString())

        RxHttp.postJson("/im/teams_members/list")
            .add("page", page)
            .add("limit", limit)
            .add("team_id", teamId!!.toLong())
            .add("search", search)
            .toObservableResponse<DataMemberList>()
            .lifeOnMain(this)
            .subscribe({
                binding.apply {
                    memberRefresh.finishRefresh()
                    memberRefresh.finishLoadMore()
                    // A short page means no more data; for example, 12 items with limit 20
                    // disables load-more, while exactly 20 items keeps it enabled.
                    if (it.list.isEmpty() || it.list.size < limit) {
                        memberRefresh.setNoMoreData(true)
                    } else {
                        memberRefresh.setNoMoreData(false)
                    }
                }
                // Page 1 replaces the list and shows the empty layout when nothing matched, while
                // later pages append to it.
                if (page == 1) {
                    memberListAdapter.isStateViewEnable = it.list.isEmpty()
                    if (it.list.isEmpty()) {
                        memberListAdapter.setStateViewLayout(this, R.layout.data_empty_layout)
                    }
                    memberListAdapter.submitList(it.list)
                } else {
                    memberListAdapter.addAll(it.list)

                }
            }, {
                binding.apply {
                    memberRefresh.finishRefresh()
                    memberRefresh.finishLoadMore()
                }
                if (page > 1) page--
                it.show()
            })
    }
}
