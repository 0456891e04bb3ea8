/*
 * Collects a real name and a phone number to bind an account of the category given in the intent
 * extras, validates both, and posts them to the server. The title and category come from the
 * "title" and "id" extras. Without extras, no title, hints or click handler are set, so the button
 * does nothing. Success shows a toast and closes the screen, while failure shows the error and
 * keeps it open.
 */
package com.syberix.drug.aty.user

import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityWxAliBindBinding
import com.syberix.drug.utils.Utils
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.functions.Consumer
import rxhttp.wrapper.param.RxHttp

class WxAliBindActivity : BaseActivity<ActivityWxAliBindBinding>(ActivityWxAliBindBinding::inflate) {

    /**
     * Defaults to 1 and is overwritten by the "id" extra. getInt yields 0 when extras exist but
     * lack that key.
     */
    private var category = 1

    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            val title = bundle.getString("title")
            category = bundle.getInt("id")
            baseTitleBar.setTitle("绑定$title")
            with(binding) {
                oldLoginPwdEdit.hint = "请输入使用${title}真实姓名"
                newLoginPwdEdit.hint = "请输入${title}手机号"
                // Before any request, the name must be non-empty and the phone must pass
                // Utils.isValidPhoneNumber. Each failed check shows a toast and returns.
                completeBtn.onSingleClick {
                    if (oldLoginPwdEdit.text.toString().isEmpty()) {
                        showToast("请输入使用${title}真实姓名")
                        return@onSingleClick
                    }
                    if (!Utils.isValidPhoneNumber(newLoginPwdEdit.text.toString())) {
                        showToast("请输入正确的手机号")
                        return@onSingleClick
                    }
                    cardHolderAdd()
                }
            }
        }
    }


    private fun cardHolderAdd() {
        RxHttp.postJson("/card_holder/add")
            .add("name", binding.oldLoginPwdEdit.text.toString())
            .add("card_number", binding.newLoginPwdEdit.text.toString())
            .add("category", category)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe(
                Consumer {
                    showToast("绑定成功")
                    finish()
                },
                Consumer {
                    it.show()
                }
            )
    }
}
