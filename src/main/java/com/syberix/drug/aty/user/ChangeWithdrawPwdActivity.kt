/*
 * Changes or first sets the payment password, with the mode chosen by the optional intentType
 * extra. Without it the screen asks for the old password; with any value it switches to set mode,
 * hiding the old-password rows and remarks and showing registerTextRm. The complete button checks
 * only the new and confirmation fields before editPassword posts all three as JSON; success toasts
 * and finishes. The eye toggles switch numeric fields between shown and masked digits, and
 * onDestroy can open MyInfoActivity afterwards.
 */
package com.syberix.drug.aty.user

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.CompoundButton
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityChangeWithdrawPwdBinding
import com.hjq.shape.view.ShapeEditText
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

class ChangeWithdrawPwdActivity :
    BaseActivity<ActivityChangeWithdrawPwdBinding>(ActivityChangeWithdrawPwdBinding::inflate),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Null unless the launching intent carries a string under "intentType". Any non-null value
     * selects set mode, but only "resister" also triggers the redirect in onDestroy.
     */
    private var intentType: String? = null

    override fun initData() {
        val extras = intent.extras
        if (null != extras) {
            intentType = extras.getString("intentType")
        }
        getBinding().run {
            if (intentType == null) {
                getBaseTitleBar().setTitle("更改交易密码")
            } else {
                getBaseTitleBar().setTitle("设置交易密码")
                oldPwdText.visibility = View.GONE
                oldPwdLayout.visibility = View.GONE
                pwdRemarks.visibility = View.GONE
                registerTextRm.visibility = View.VISIBLE
            }


            loginEyes.setOnCheckedChangeListener(this@ChangeWithdrawPwdActivity)
            newLoginEyes.setOnCheckedChangeListener(this@ChangeWithdrawPwdActivity)
            newSureLoginEyes.setOnCheckedChangeListener(this@ChangeWithdrawPwdActivity)

            // Unlike the login-password screen, the old password is not validated here, so in
            // change mode an empty old field still reaches the request.
            completeBtn.onSingleClick {
                if (newLoginPwdEdit.text.isNullOrEmpty()) {
                    showToast("请输入6位数字")
                    return@onSingleClick
                }
                if (newSureLoginPwdEdit.text.isNullOrEmpty()) {
                    showToast(getString(R.string.sure_pwd_text))
                    return@onSingleClick
                }
                if (newLoginPwdEdit.text.toString() != newSureLoginPwdEdit.text.toString()) {
                    showToast(getString(R.string.sure_pwd_not_true_text))
                } else {
                    editPassword()
                }

            }
        }
    }

    /**
     *修改／设置 支付密码
     */
    private fun editPassword() {
        // The old-password field is read even in set mode, where it is hidden, so old_password
        // carries whatever text that field holds.
        RxHttp.postJson("/user/edit_payment_password")
            .add("old_password", getBinding().oldLoginPwdEdit.text.toString())
            .add("password", getBinding().newLoginPwdEdit.text.toString())
            .add("confirm_password", getBinding().newSureLoginPwdEdit.text.toString())
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                showToast("修改成功")
                finish()
            }, {
                show(it)
            })
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.loginEyes -> checkEyes(isChecked, getBinding().oldLoginPwdEdit)
            R.id.newLoginEyes -> checkEyes(isChecked, getBinding().newLoginPwdEdit)
            R.id.newSureLoginEyes -> checkEyes(isChecked, getBinding().newSureLoginPwdEdit)
        }
    }

    private fun checkEyes(isChecked: Boolean, editText: ShapeEditText) {
        if (isChecked) {
            // Number classes keep the keyboard numeric; checked shows the digits, and unchecked
            // adds the password variation so they are masked.
            editText.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            editText.inputType =
                InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_CLASS_NUMBER
        }
        // Setting the input type can move the caret, so it is put back after the last digit, e.g.
        // position 6 for a six-digit code.
        editText.setSelection(editText.text.toString().length)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only "resister" opens MyInfoActivity, with the same intentType passed on. This runs on
        // every destroy other than a configuration change, whether after saving or on back.
        if ("resister" == intentType && !isChangingConfigurations) {
            val bundle = Bundle()
            bundle.putString("intentType", intentType)
            startActivity(Intent(this, MyInfoActivity::class.java).putExtras(bundle))
        }
    }
}
