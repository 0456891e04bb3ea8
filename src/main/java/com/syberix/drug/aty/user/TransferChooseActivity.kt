/*
 * Collects the transfer recipient, either typed as a phone number or account or picked from
 * MyTeamActivity, then opens TransferAmountActivity with the recipient's name, avatar and
 * account_id. A pick comes back through onActivityResult with request code 9009 as a
 * conversationId. accountIdProfile resolves that id, writes the account into the edit field and
 * sets isFromSelection. A TextWatcher clears the flag once the text differs from the picked value.
 * The confirm button then either forwards the picked data directly or runs searchProfile for typed
 * input that passes a length check.
 */
package com.syberix.drug.aty.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataIMChangeAccount
import com.syberix.drug.databinding.ActivityTransferChooseBinding
import com.syberix.drug.im.MyTeamActivity
import com.rxjava.rxlife.lifeOnMain
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

class TransferChooseActivity : BaseActivity<ActivityTransferChooseBinding>(ActivityTransferChooseBinding::inflate) {

    /**
     * Account id returned by the picker; it is forwarded as account_id on the direct path.
     */
    private var conversationId : String? = null
    private var userAvatar : String? = null
    /**
     * Text written by the last pick, used to tell whether the field still holds it.
     */
    private var originalSelectedText: String = ""
    /**
     * True only while the field shows unedited picked text; the watcher can only clear it, so
     * typing the same text back by hand does not restore it.
     */
    private var isFromSelection: Boolean = false

    override fun initData() {
        baseTitleBar.setTitle("填写账号")

        binding.chooseFriendImg.onSingleClick {
            Intent(this, MyTeamActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("intentType","friend")
                })
                if (this@TransferChooseActivity is Activity) {
                    this@TransferChooseActivity.startActivityForResult(this, 9009)
                } else {
                    startActivity(this)
                }

            }
        }
        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isFromSelection && s.toString() != originalSelectedText) {
                    isFromSelection = false
                }
            }
        })

        binding.sureBtn.onSingleClick {
            if (binding.phoneEdit.text.toString().isEmpty()) {
                showToast("请填写手机号或账号")
                return@onSingleClick
            } else if(isFromSelection && binding.phoneEdit.text.toString() == originalSelectedText) {
                Intent(this, TransferAmountActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putString("userName", binding.phoneEdit.text.toString())
                        putString("userAvatar", userAvatar)
                        putString("account_id", conversationId)
                    })
                    startActivity(this)
                }
                finish()
            } else if(binding.phoneEdit.text.toString().length < 5) {
                showToast("请填写正确的手机号或账号")
                return@onSingleClick
            } else {
                searchProfile()
            }
        }
    }

    private fun searchProfile() {
        RxHttp.postJson("/user/search_profile")
            .add("account", binding.phoneEdit.text.toString())
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe(
                {
                    // Response is a JSON string that carries account, avatar and account_id, which
                    // are forwarded as the extras TransferAmountActivity reads.
                    val jsonObject = JSONObject(it)
                    val name = jsonObject.getString("account")
                    val avatar = jsonObject.getString("avatar")
                    val accountId = jsonObject.getString("account_id")
                    Intent(this, TransferAmountActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            putString("userName", name)
                            putString("account_id", accountId)
                            putString("userAvatar", avatar)
                        })
                        startActivity(this)
                    }
                    finish()
                },
                {
                    it.show()
                }
            )
    }

    private fun accountIdProfile() {
        RxHttp.postJson("/im/user/account_id_profile")
            .add("account_id", conversationId)
            .toObservableResponse<DataIMChangeAccount>()
            .lifeOnMain(this)
            .subscribe(
                {
                    // The flag and originalSelectedText are assigned before setText, because
                    // setText fires afterTextChanged at once. If the order were reversed, the
                    // watcher would compare against the old text and clear the flag.
                    isFromSelection = true
                    originalSelectedText = it.account
                    binding.phoneEdit.setText(originalSelectedText)
                    userAvatar = it.avatar
                },
                {
                    it.show()
                }
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other result without data is ignored.
        if (data != null) {
            if (requestCode == 9009 && resultCode == RESULT_OK) {
                // The old selection is dropped before the async lookup, so a press during loading
                // goes through the typed-input path.
                isFromSelection = false
                conversationId = data.getStringExtra("conversationId")
                if (conversationId != null) {
                    accountIdProfile()
                }
            }
        }
    }
}
