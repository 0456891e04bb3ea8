/*
 * Shows the user's teams in one list, loaded in two chained requests: the paying list is fetched
 * first and passed into the my_list request, and the two results are joined into one adapter list.
 * Loading runs on every resume and on each pull-to-refresh. Tapping a row either opens a pay
 * dialog, which can delete the team or open order submission, or opens the team chat. All requests
 * are tied to the fragment's lifecycle through lifeOnMain, so their callbacks run on the main
 * thread.
 */
package com.syberix.drug.im.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.bean.DataMyTeamList
import com.syberix.drug.databinding.FragmentMyTeamBinding
import com.syberix.drug.im.CreateTeamSubmitOrderActivity
import com.syberix.drug.im.adapter.MyCreateTeamNoPayAdapter
import com.syberix.drug.im.dialog.DialogCreateTeamPay
import com.lxj.xpopup.XPopup
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import rxhttp.wrapper.param.RxHttp

class MyTeamFragment : BaseFragment<FragmentMyTeamBinding>(FragmentMyTeamBinding::inflate) {

    /**
     * A single adapter instance is shared by the click handler, the list loader and the delete
     * callback, so removals and reloads act on the same items.
     */
    private val myCreateTeamNoPayAdapter by lazy { MyCreateTeamNoPayAdapter() }

    companion object {
        @JvmStatic
        fun newInstance() =
            MyTeamFragment()
    }

    override fun initData() {
        binding.noPayRecycle.adapter = myCreateTeamNoPayAdapter
        // The payment check comes first, so a row where both is_payment.id and is_verify.id are 2
        // opens the pay dialog rather than the chat. A row matching neither does nothing.
        myCreateTeamNoPayAdapter.setOnDebouncedItemClick { adapter: BaseQuickAdapter<DataMyTeamList, *>, _: View, position: Int ->
            adapter.getItem(position)?.run {
                if (is_payment.id == 2) {
                    showPayDialog(position, id)
                } else if (is_verify.id == 2) {
                    // team_id is passed as both the team id and the chat account id for the team
                    // chat page.
                    XKitRouter.withKey("imkit://chat/teamChat.page").withParam("team_teamId", team_id)
                        .withParam("chat_account_id", team_id)
                        .withContext(requireContext())
                        .navigate()
                }
            }
        }
        binding.teamRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh starts the chain; finishRefresh is called by whichever request in the
                // chain ends it, whether it succeeds or fails.
                imTeamPayingList()
            }

        })
    }

    // Shows the unpaid teams first, followed by the user's own teams
    private fun myTeamsList(payingList: List<DataMyTeamList>) {
        RxHttp.postJson("/im/teams/my_list")
            .toObservableResponseList(DataMyTeamList::class.java)
            .lifeOnMain(this)
            .subscribe({ data ->
                binding.teamRefresh.finishRefresh()
                // A fresh list is built on each load, so paying entries always come first: two
                // paying entries and three others give five rows, with the paying ones at indices
                // 0 and 1.
                val lists = ArrayList<DataMyTeamList>()
                if (payingList.isNotEmpty()) {
                    lists.addAll(payingList)
                }
                if (data.isNotEmpty()) {
                    lists.addAll(data)
                }
                // The empty-state layout is shown only when both responses are empty. Setting this
                // flag on every load hides the empty view again once data returns.
                myCreateTeamNoPayAdapter.isStateViewEnable = lists.isEmpty()
                if (lists.isEmpty()) {
                    myCreateTeamNoPayAdapter.setStateViewLayout(
                        requireActivity(),
                        R.layout.data_empty_layout
                    )
                }
                myCreateTeamNoPayAdapter.submitList(lists)
            }, {
                binding.teamRefresh.finishRefresh()
                it.show()
            })
    }

    /**
     * This is the first step of the load. If it fails, my_list is never requested and the list
     * keeps its previous contents.
     */
    private fun imTeamPayingList() {
        RxHttp.postJson("/im/teams/paying_list")
            .toObservableResponseList(DataMyTeamList::class.java)
            .lifeOnMain(this)
            .subscribe({ data ->
                myTeamsList(data)
            }, {
                binding.teamRefresh.finishRefresh()
                it.show()
            })
    }

    /**
     * The id is sent to the server, and the same id is used to find the row when the reply
     * arrives.
     */
    private fun imTeamDeleteGroup(position: Int, id: Int) {
        RxHttp.postJson("/im/teams/delete_group")
            .add("id", id)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({ data ->
                val index = myCreateTeamNoPayAdapter.items.indexOfFirst { it.id == id }
                if (index == -1) return@subscribe
                // The row is looked up by id when the reply arrives, since the list may have
                // reloaded meanwhile; it is removed locally instead of reloading the list.
                myCreateTeamNoPayAdapter.removeAt(index)
            }, {
                it.show()
            })
    }

    private fun showPayDialog(position: Int, id: Int) {
        XPopup.Builder(requireActivity()).isDestroyOnDismiss(true)
            .asCustom(DialogCreateTeamPay(requireContext()) {
                // The dialog reports the chosen action as a string. "del" deletes the team, and
                // any other value opens order submission with the team id in the "id" extra.
                if ("del" == it) {
                    imTeamDeleteGroup(position, id);
                } else {
                    val bundle = Bundle()
                    bundle.putInt("id",id)
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            CreateTeamSubmitOrderActivity::class.java
                        ).putExtras(bundle)
                    )
                }
            }).show()
    }

    override fun onResume() {
        super.onResume()
        // This reloads the list whenever the fragment comes back into view, including after
        // returning from the order activity.
        imTeamPayingList()
    }

}
