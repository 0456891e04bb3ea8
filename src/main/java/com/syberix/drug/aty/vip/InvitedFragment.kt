/*
 * Shows a pull-to-refresh list of invited users loaded from the /user/friend endpoint, and opens
 * SecondStageInvitedActivity for a tapped user. initData reads the arguments, wires the refresh
 * listener and the item click, attaches the adapter, then starts the first load. Each later pull
 * sends the same request again. The response sets both the list contents and whether the
 * empty-state layout is shown, and both success and failure stop the refresh indicator.
 */
package com.syberix.drug.aty.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.InvitedFriendAdapter
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.bean.DataInvited
import com.syberix.drug.databinding.FragmentInvitedBinding
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

class InvitedFragment : BaseFragment<FragmentInvitedBinding>(FragmentInvitedBinding::inflate) {

    private var position = 0

    private val invitedFriendAdapter by lazy { InvitedFriendAdapter() }

    companion object {
        @JvmStatic
        fun newInstance(position: Int): InvitedFragment {
            // Stores position in the arguments bundle under "position", the key initData reads
            // back.
            return InvitedFragment().apply {
                arguments = Bundle().apply { putInt("position", position) }
            }
        }
    }

    override fun initData() {
        arguments?.let {
            position = it.getInt("position")
        }
        binding.invitedRefresh.setOnRefreshListener {
            userFriend()
        }
        binding.invitedRecycle.adapter = invitedFriendAdapter
        // Here position is the tapped row index, which shadows the field. If getItem returns null,
        // nothing is started.
        invitedFriendAdapter.setOnDebouncedItemClick { adapter, _, position ->
            adapter.getItem(position)?.let { dto ->
                val bundle = Bundle()
                // Starts the next screen at level 1 with an empty list of parent names.
                bundle.putStringArrayList("parentNames", ArrayList())
                bundle.putString("currentUserName", dto.account)
                bundle.putString("invitedNumber", dto.children_count)
                bundle.putInt("user_id", dto.id)
                bundle.putInt("currentLevel", 1)
                val context: Context = requireActivity()
                val intent = Intent(context, SecondStageInvitedActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
        userFriend()
    }


    private fun userFriend() {
        // Every request sends user_id 0. With lifeOnMain, results arrive on the main thread and
        // follow this fragment's lifecycle.
        RxHttp.postJson("/user/friend")
            .add("user_id", 0)
            .toObservableResponse<DataInvited>()
            .lifeOnMain(this)
            .subscribe({
                binding.invitedRefresh.finishRefresh()
                // The state view is turned on only for an empty list, with the empty-data layout
                // set before submitList.
                invitedFriendAdapter.isStateViewEnable = it.user_list.isEmpty()
                if (it.user_list.isEmpty()) {
                    invitedFriendAdapter.setStateViewLayout(requireActivity(), R.layout.data_empty_layout)
                }
                invitedFriendAdapter.submitList(it.user_list)
            }, {
                // The refresh is stopped on error as well, so the indicator does not keep spinning
                // after a failed load.
                it.show()
                binding.invitedRefresh.finishRefresh()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
