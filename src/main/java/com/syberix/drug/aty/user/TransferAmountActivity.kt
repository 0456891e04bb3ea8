/*
 * Lets the user send part of their balance to another account and then drops a tip message into
 * the one-to-one chat with that account. initData takes the recipient either from a conversation
 * id, which accountIdProfile resolves into a name and avatar, or from a name, avatar and
 * account_id passed in directly. It also calls profile, which fills myName and the spendable
 * amount. The button checks the entered value against that amount and opens a password dialog,
 * whose callback runs userTransfer. On success userTransfer calls sendMsg, which reads
 * conversationId and the entered text, so both must still be set at that point.
 */
package com.syberix.drug.aty.user

import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataIMChangeAccount
import com.syberix.drug.bean.DialogEvent
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivityTransferAmountBinding
import com.syberix.drug.dialog.PayPwdDialog
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.Utils
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.message.V2NIMMessageCreator
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.rxjava.rxlife.lifeOnMain
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class TransferAmountActivity : BaseActivity<ActivityTransferAmountBinding>(ActivityTransferAmountBinding::inflate) {

    /**
     * Peer account id: it is the lookup key for accountIdProfile and, in sendMsg, the target of
     * the P2P conversation.
     */
    private var conversationId = ""
    /**
     * Spendable balance; it stays 0.0 until profile returns, so any positive entry made before
     * then fails the over-balance check.
     */
    private var amount = 0.0
    private val v2MessageService by lazy { NIMClient.getService(V2NIMMessageService::class.java) }
    /**
     * Sent as to_account; it stays empty until the extras or accountIdProfile fill it.
     */
    private var transferAccount = ""
    private var myName = ""

    override fun initData() {
        intent.extras?.let {
            conversationId = it.getString("conversationId", "")
            // A non-empty conversationId means only the id is known, so the name and avatar come
            // from the server; otherwise the caller has already resolved them.
            if (conversationId.isNotEmpty()) {
                accountIdProfile()
            } else {
                val userAvatar = it.getString("userAvatar")
                conversationId = it.getString("account_id", "")
                transferAccount = it.getString("userName", "")
                ImageLoader.loadCircleImage(this, userAvatar, binding.userAvatarImg)
                binding.userAvatarName.text = transferAccount
            }
        }

        profile()
        baseTitleBar.setTitle("奖励转账")

        Utils.setEdTwoDecimal(binding.priceEdit)
        binding.transferBtn.onSingleClick {
            if (binding.priceEdit.text.isNullOrEmpty()) {
                showToast("请输入转账的金额")
                return@onSingleClick
            }
            // Zero is caught by matching these exact strings, so an input of "0.00" stops here
            // before any parsing.
            if ("0" == binding.priceEdit.text.toString() || "0." == binding.priceEdit.text.toString() || "0.0" == binding.priceEdit.text.toString() || "0.00" == binding.priceEdit.text.toString()) {
                showToast("转账金额大于0元")
                return@onSingleClick
            }
            // Example: with a balance of 10.0, an input of "12.5" parses to 12.5 > 10.0 and is
            // rejected.
            if (binding.priceEdit.text.toString().toDouble() > amount) {
                showToast("输入的金额已经超过可转账的金额")
                return@onSingleClick
            }
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .asCustom(PayPwdDialog(this, "¥"+binding.priceEdit.text, "向${binding.userAvatarName.text}转账") {
                    // The lambda argument is the password typed into the dialog.
                    userTransfer(transferAccount,it)
                }).show()
        }



    }

    private fun userTransfer(account : String,pwd : String) {
        RxHttp.postJson("/user/transfer")
            .add("to_account",account)
            .add("amount",binding.priceEdit.text.toString().toDouble())
            .add("password",pwd)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe(
                {
                    EventBus.getDefault().post(DialogEvent("pwdSuccess"))
                    // sendMsg runs before finish because it reads the amount and name from this
                    // screen's views.
                    sendMsg()
                    showToast("转账成功")
                    finish()
                },
                {
                    it.show()
                }
            )
    }

    private fun sendMsg() {
        val createTipsMessage =
            V2NIMMessageCreator.createTipsMessage("${myName}向${binding.userAvatarName.text}转账了${binding.priceEdit.text}元")
        // Wraps the raw account id into a P2P conversation id for the message service.
        val conversationId =
            V2NIMConversationIdUtil.conversationId(
                this.conversationId,
                V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P
            )
        // Both callbacks are empty, so a failed tip message does not affect the transfer that
        // already succeeded.
        v2MessageService.sendMessage(
            createTipsMessage,
            conversationId,
            null,
            { res ->

            },
            { code ->
            },
            null
        )

    }

    private fun accountIdProfile() {
        RxHttp.postJson("/im/user/account_id_profile")
            .add("account_id",conversationId)
            .toObservableResponse<DataIMChangeAccount>()
            .lifeOnMain(this)
            .subscribe(
                {
                    ImageLoader.loadCircleImage(this, it.avatar, binding.userAvatarImg)
                    binding.userAvatarName.text = it.account
                    transferAccount = it.account
                },
                {
                    it.show()
                }
            )
    }

    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse<Profile>()
            .lifeOnMain(this)
            .subscribe(
                {
                    myName = it.account
                    // Balance arrives as a string and is parsed here for the comparison in the
                    // click handler.
                    amount = it.balance.toDouble()
                    binding.myPriceTv.text = "当前账户奖励${it.balance}元"
                },
                {
                    it.show()
                }
            )
    }
}
