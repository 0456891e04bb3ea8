/*
 * Shows the current account and lets the user file a delayed cancellation, withdraw one, or cancel
 * at once through the server. The pending state lives in hasActiveCancellation.
 * refreshCancellationState reloads it from CancellationApplyManager at setup and on every resume,
 * and it drives both the banner and what the main button does. Applying and withdrawing only
 * change the locally stored apply time and then close the screen. The fast path posts to the
 * server and, on success, hands off to GlobalLoginManager with the cancel-account reason.
 */
package com.syberix.drug.aty.user

import android.view.View
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.api.CANCEL_ACCOUNT_CLICK
import com.syberix.drug.api.GlobalLoginManager
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityCancellationBinding
import com.syberix.drug.dialog.DialogCancellationConfirm
import com.syberix.drug.utils.AccountHistoryManager
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.CancellationApplyManager
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.showLoading
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

class CancellationActivity : BaseActivity<ActivityCancellationBinding>(ActivityCancellationBinding::inflate) {

    companion object {
        const val EXTRA_HAS_ACTIVE_CANCELLATION = "extra_has_active_cancellation"
    }

    /**
     * Cached result of the last refresh; the apply button's click handler reads it to choose
     * between withdrawing and applying, so it has to agree with the button label set alongside it.
     */
    private var hasActiveCancellation = false

    /**
     * Title and body text for the confirmation dialog; the chosen constant also selects which
     * action runs when the user confirms.
     */
    private enum class CancellationDialogType(
        val title: String,
        val content: String
    ) {
        APPLY(
            "申请注销",
            "1、请按照注销协议进行注销；\n" +
                "2、申请注销后，该账号会进入7日冷静期，部分功能会受到限制，冷静期内，您可申请恢复注销；\n" +
                "3、注销成功后将无法恢复账户及相关数据，且所有资产和权益将清零。"
        ),
        FAST(
            "快速注销",
            "1、请按照注销协议进行注销；\n" +
                "2、注销成功后将无法恢复账户及相关数据，且所有资产和权益将清零。该操作不可撤销，请谨慎操作。"
        )
    }

    override fun initData() {
        baseTitleBar.setTitle("注销")
        initCurrentAccount()
        refreshCancellationState()
        initClick()
    }

    override fun onResume() {
        super.onResume()
        refreshCancellationState()
    }

    private fun initCurrentAccount() {
        val currentAccount = AccountHistoryManager.getCurrentAccount()
        // Falls back from the history entry's account to the stored user name, then to an empty
        // string, so the text view never receives null.
        binding.currentAccountText.text = currentAccount?.account ?: AccountManager.getInstance().userName ?: ""
        // Because the chain is null-safe, a missing current account counts as a blank avatar and
        // takes the default-icon branch.
        if (!currentAccount?.avatar.isNullOrBlank()) {
            ImageLoader.loadCircleImage(
                this,
                currentAccount?.avatar,
                binding.accountAvatarImg,
                com.syberix.drug.R.mipmap.icon_user_default,
                com.syberix.drug.R.mipmap.icon_user_default
            )
        } else {
            binding.accountAvatarImg.setImageResource(com.syberix.drug.R.mipmap.icon_user_default)
        }
    }

    private fun refreshCancellationState() {
        hasActiveCancellation = CancellationApplyManager.hasValidApplyTime()
        binding.alreadyCancel.visibility = if (hasActiveCancellation) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.applyCancellationBtn.text = if (hasActiveCancellation) {
            "撤回注销"
        } else {
            "申请注销"
        }
    }

    private fun initClick() {
        binding.applyCancellationBtn.onSingleClick {
            // For example, after an earlier apply the label reads 撤回注销 and a tap withdraws
            // straight away with no dialog; otherwise the apply dialog is shown first and nothing
            // is saved until it is confirmed.
            if (hasActiveCancellation) {
                withdrawCancellation()
            } else {
                showCancellationDialog(CancellationDialogType.APPLY)
            }
        }
        binding.fastCancellationBtn.onSingleClick {
            showCancellationDialog(CancellationDialogType.FAST)
        }
    }

    private fun withdrawCancellation() {
        // Withdrawal is purely local: clearing the stored apply time is what makes the next
        // hasValidApplyTime check report no pending cancellation, and no request is sent.
        CancellationApplyManager.clearApplyTime()
        hasActiveCancellation = false
        showToast("已撤回注销申请")
        finish()
    }

    private fun showCancellationDialog(type: CancellationDialogType) {
        // isDestroyOnDismiss(true) lets the popup be released once it closes, so each call builds
        // a fresh dialog for the given type.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(
                DialogCancellationConfirm(
                    context = this,
                    dialogTitleTxt = type.title,
                    dialogContentTxt = type.content,
                    onSureClick = {
                        when (type) {
                            CancellationDialogType.APPLY -> submitCancellationApply()
                            CancellationDialogType.FAST -> fastCancelAccount()
                        }
                    }
                )
            )
            .show()
    }

    private fun submitCancellationApply() {
        // Saving the apply time is what starts the pending state that later refreshes read back;
        // the views are updated before the screen closes.
        CancellationApplyManager.saveApplyTime()
        hasActiveCancellation = true
        refreshCancellationState()
        showToast("已提交注销申请")
        finish()
    }

    private fun fastCancelAccount() {
        // The loading indicator is hidden in both the success and the error callback, so every
        // outcome clears it; lifeOnMain binds the subscription to this activity and delivers
        // results on the main thread.
        showLoading()
        RxHttp.postJson("/user/cancel_account")
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe(
                { response ->
                    hideLoading()
                    showToast("注销成功")
                    // The expired-token state is reset before the notification is sent, and
                    // CANCEL_ACCOUNT_CLICK tells GlobalLoginManager why the session is ending; the
                    // response body itself is not read.
                    GlobalLoginManager.resetTokenExpiredState()
                    GlobalLoginManager.notifyTokenExpired(CANCEL_ACCOUNT_CLICK)
                },
                { throwable ->
                    hideLoading()
                    throwable.show()
                }
            )
    }
}
