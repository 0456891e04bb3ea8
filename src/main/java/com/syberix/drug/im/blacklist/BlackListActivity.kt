/*
 * Lists the accounts on the current user's block list, with names and avatars, in a shared list
 * layout. load asks the user service for the blocked ids and then for their user records, and show
 * puts them in the adapter and toggles the empty view. Each row's relieve button removes that
 * account from the block list and then reloads everything.
 */
package com.syberix.drug.im.blacklist

import android.view.View
import android.widget.Toast
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.nimlib.sdk.v2.user.V2NIMUserService
import com.syberix.drug.R
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.databinding.BaseListActivityLayoutBinding
import com.syberix.drug.databinding.BlackListViewHolderBinding
import com.syberix.drug.im.view.RowAdapter
import com.syberix.drug.utils.ImageLoader

/** The accounts this user blocks; "解除" takes one off the block list. */
class BlackListActivity : BaseNoTitleActivity<BaseListActivityLayoutBinding>(BaseListActivityLayoutBinding::inflate) {
    private val service = NIMClient.getService(V2NIMUserService::class.java)
    private val rows = RowAdapter<V2NIMUser, BlackListViewHolderBinding>(BlackListViewHolderBinding::inflate) { b, user ->
        b.tvName.text = user.name?.takeIf { it.isNotEmpty() } ?: user.accountId
        ImageLoader.loadCircleImage(this, user.avatar, b.avatarView)
        b.tvRelieve.setOnClickListener {
            // A successful removal reloads the whole list rather than dropping the row locally; a
            // failure only toasts and keeps the row.
            service.removeUserFromBlockList(user.accountId, { load() }) {
                Toast.makeText(this, R.string.remove_black_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initData() {
        binding.title.setTitle(getString(R.string.black_list))
        binding.tvTips.setText(R.string.black_list_tips)
        // Hidden until the first load finishes, so the empty view does not flash before the data
        // arrives.
        binding.emptyLayout.visibility = View.GONE
        binding.contactListView.setAdapter(rows)
        load()
    }

    private fun load() {
        service.getBlockList({ ids ->
            if (ids.isEmpty()) show(emptyList()) else service.getUserList(ids, { show(it) }, { e -> loadFailed(e) })
        }, { e -> loadFailed(e) })
    }

    private fun loadFailed(e: V2NIMError) {
        // Uses the numeric error code as the message when the error has no description.
        Toast.makeText(this, e.desc ?: e.code.toString(), Toast.LENGTH_SHORT).show()
    }

    private fun show(users: List<V2NIMUser>) {
        rows.submit(users)
        binding.emptyLayout.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
    }
}
