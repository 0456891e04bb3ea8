/*
 * Lets a user change their login password. initData sets the title, registers this activity as the
 * checked-change listener for three eye toggles, and wires two single-click buttons. The complete
 * button validates the three fields before editPassword posts them as JSON; success shows a toast
 * and finishes, and failure goes to show. Each toggle passes through onCheckedChanged to
 * checkEyes, which switches its own field between plain and masked text.
 */
package com.syberix.drug.aty.user

import android.content.Intent
import android.text.InputType
import android.widget.CompoundButton
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.aty.login.ForgetPwdActivity
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityChangeLoginPwdBinding
import com.hjq.shape.view.ShapeEditText
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

class ChangeLoginPwdActivity :
    BaseActivity<ActivityChangeLoginPwdBinding>(ActivityChangeLoginPwdBinding::inflate),
    CompoundButton.OnCheckedChangeListener {

    override fun initData() {
        getBaseTitleBar().setTitle("更改登录密码")
        getBinding().run {
            loginEyes.setOnCheckedChangeListener(this@ChangeLoginPwdActivity)
            newLoginEyes.setOnCheckedChangeListener(this@ChangeLoginPwdActivity)
            newSureLoginEyes.setOnCheckedChangeListener(this@ChangeLoginPwdActivity)

            // Checks run in order and stop at the first failure, so at most one toast appears;
            // with the old field filled and the new one empty, only the registration-password hint
            // shows and no request is sent.
            completeBtn.onSingleClick {
                if (oldLoginPwdEdit.text.isNullOrEmpty()) {
                    showToast(getString(R.string.old_pwd_hint))
                    return@onSingleClick
                }
                if (newLoginPwdEdit.text.isNullOrEmpty()) {
                    showToast(getString(R.string.login_hint_registered_pwd))
                    return@onSingleClick
                }
                if (newSureLoginPwdEdit.text.isNullOrEmpty()) {
                    showToast(getString(R.string.sure_pwd_text))
                    return@onSingleClick
                }
                // Text is compared as strings because the fields hold Editable objects; "abc123"
                // against "abc124" shows the mismatch toast and never calls editPassword.
                if (newLoginPwdEdit.text.toString() != newSureLoginPwdEdit.text.toString()) {
                    showToast(getString(R.string.sure_pwd_not_true_text))
                } else {
                    editPassword()
                }
            }

            forgetOldPwd.onSingleClick {
                startActivity(Intent(this@ChangeLoginPwdActivity, ForgetPwdActivity::class.java))
            }
        }
    }

    //修改
    private fun editPassword() {
        // lifeOnMain(this) delivers the callbacks on the main thread and binds the subscription to
        // this activity's lifecycle, so finish() and toasts run on the UI thread.
        RxHttp.postJson("/user/edit_password")
            .add("old_password", getBinding().oldLoginPwdEdit.text.toString())
            .add("password", getBinding().newLoginPwdEdit.text.toString())
            .add("confirm_password", getBinding().newSureLoginPwdEdit.text.toString())
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                showToast("密码修改成功")
                finish()
            }, {
                show(it)
            })
    }

    /**
     * A null buttonView or an id outside the three toggles matches no branch and leaves every
     * field unchanged.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.loginEyes -> checkEyes(isChecked, getBinding().oldLoginPwdEdit)
            R.id.newLoginEyes -> checkEyes(isChecked, getBinding().newLoginPwdEdit)
            R.id.newSureLoginEyes -> checkEyes(isChecked, getBinding().newSureLoginPwdEdit)
        }
    }

    private fun checkEyes(isChecked: Boolean, editText: ShapeEditText) {
        if (isChecked) {
            editText.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            editText.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
        // Moves the caret to the end of the current text after the input type changes, e.g. to
        // position 8 for an eight-character password.
        editText.setSelection(editText.text.toString().length)
    }
}
