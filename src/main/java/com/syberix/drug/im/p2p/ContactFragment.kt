/*
 * Shows the friend list, sorted by display name, and decides from the intentType argument what a
 * tap does. onViewCreated gives the RowAdapter to the ContactListView, registers a friend listener
 * and loads; each added or deleted friend reloads the whole list. In picker mode a tap returns the
 * account to the calling activity and finishes it. Otherwise the tap opens a DialogP2PChat popup.
 * emptyView also marks that the view is alive: it is cleared in onDestroyView, so late
 * getFriendList callbacks are dropped.
 */
package com.syberix.drug.im.p2p

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.friend.V2NIMFriend
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendListener
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService
import com.syberix.drug.R
import com.syberix.drug.databinding.FriendContactViewHolderBinding
import com.syberix.drug.dialog.DialogP2PChat
import com.syberix.drug.im.view.RowAdapter
import com.syberix.drug.utils.ImageLoader

/**
 * The friends list. With argument intentType "friend" it picks a friend for a transfer: the activity
 * finishes with the friend's account as "conversationId"; otherwise a friend opens the chat, block and delete popup.
 */
class ContactFragment : Fragment() {
    private val service = NIMClient.getService(V2NIMFriendService::class.java)
    /**
     * A getter, so the argument is read again on every tap rather than cached.
     */
    private val picker get() = arguments?.getString("intentType") == "friend"
    private var emptyView: View? = null
    private val rows = RowAdapter<V2NIMFriend, FriendContactViewHolderBinding>(FriendContactViewHolderBinding::inflate) { b, f ->
        b.tvName.text = name(f)
        ImageLoader.loadCircleImage(requireContext(), f.userProfile?.avatar, b.avatarView)
        b.rbSelector.visibility = View.GONE
        b.onlineView.visibility = View.GONE
        // The tap passes the account id, not the displayed name.
        b.root.setOnClickListener { pick(f.accountId) }
    }

    private val listener = object : V2NIMFriendListener {
        override fun onFriendAdded(friend: V2NIMFriend?) = load()
        override fun onFriendDeleted(accountId: String?) = load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.contact_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(R.id.contact_empty_view)
        view.findViewById<ContactListView>(R.id.contact_listview).setAdapter(rows)
        service.addFriendListener(listener)
        load()
    }

    override fun onDestroyView() {
        service.removeFriendListener(listener)
        emptyView = null
        super.onDestroyView()
    }

    private fun load() {
        service.getFriendList({ friends ->
            if (emptyView == null) return@getFriendList
            // Sorts by name(), which uses the alias, then the profile name, then the account id.
            // The comparison is plain String order, so uppercase comes before lowercase: "Zed"
            // sorts ahead of "anna".
            rows.submit(friends.sortedBy { name(it) })
            emptyView!!.visibility = if (friends.isEmpty()) View.VISIBLE else View.GONE
        }, { e -> context?.let { Toast.makeText(it, e.desc ?: getString(R.string.contact_operate_error_tip), Toast.LENGTH_SHORT).show() } })
    }

    private fun pick(accountId: String) {
        val activity = requireActivity()
        if (picker) {
            // The caller reads the picked account from the "conversationId" extra.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("conversationId", accountId))
            activity.finish()
        } else {
            // Each tap builds a new popup; isDestroyOnDismiss(true) has XPopup release it when it
            // closes.
            XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(DialogP2PChat(activity, accountId)).show()
        }
    }

    private fun name(f: V2NIMFriend): String =
        f.alias?.takeIf { it.isNotEmpty() } ?: f.userProfile?.name?.takeIf { it.isNotEmpty() } ?: f.accountId
}
