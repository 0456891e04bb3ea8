/*
 * Looks up a user by account name through a POST to "/im/user/search" and shows either a card with
 * avatar and name or a no-result message. The add button on that card sends a friend application
 * through the NIM V2 friend service. The account id handed to addFriend comes from the latest
 * search response, captured in the button's click listener. Success clears the form, and failures
 * are reported by toast.
 */
package com.syberix.drug.im

import android.view.View
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.databinding.ActivitySearchFriendResultBinding
import com.syberix.drug.utils.ImageLoader
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService
import com.netease.nimlib.sdk.v2.friend.enums.V2NIMFriendAddMode
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendAddParams
import com.rxjava.rxlife.lifeOnMain
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

/**
 * 通过账号查询用户信息
 * 搜索结果：展示用户头像+用户名称与 “添加好友”按钮
 */
class SearchFriendResultActivity :
    BaseNoTitleActivity<ActivitySearchFriendResultBinding>(ActivitySearchFriendResultBinding::inflate) {

    override fun initData() {
        ImmersionBar.with(this)
            .statusBarView(binding.statusView)
            .statusBarDarkFont(true)
            .init()
        binding.backImg.setOnClickListener {
            this.finish()
        }
        binding.searchBtn.setOnClickListener {
            userSearch()
        }
    }

    private fun userSearch() {
        // Only a completely empty field is rejected here; text made of spaces is still sent to the
        // server.
        if (binding.searchText.text.isEmpty()) {
            showToast("账号不能为空")
            return
        }
        RxHttp.postJson("/im/user/search")
            .add("name", binding.searchText.text.toString())
            .toObservableResponse<String>(String::class.java)
            .lifeOnMain(this)
            .subscribe({ info ->
                var jsonObject = JSONObject(info)
                val name = jsonObject.getString("name")
                val avatar = jsonObject.getString("avatar")
                val accountId = jsonObject.getString("account_id")
                // An empty name in the response means no match: the card is hidden and the
                // no-result text is shown.
                if (name.isEmpty()) {
                    binding.friendLayout.visibility = View.GONE
                    binding.noResultTv.visibility = View.VISIBLE
                } else {
                    binding.friendLayout.visibility = View.VISIBLE
                    binding.noResultTv.visibility = View.GONE
                    ImageLoader.loadCircleImage(this, avatar, binding.itemImg)
                    binding.itemName.text = name
                    // The listener is replaced on every successful search, so the button always
                    // targets the account id from the most recent result.
                    binding.itemAdd.onSingleClick {
                        addFriend(accountId)
                    }
                }
            }, {
                // Request or parsing errors are passed to the shared show helper rather than
                // changing the result views.
                show(it)
            })
    }

    private fun addFriend(accountId: String) {
        // Apply mode sends a request with a fixed postscript instead of adding the friend
        // directly.
        val params = V2NIMFriendAddParams.V2NIMFriendAddParamsBuilder
            .builder(V2NIMFriendAddMode.V2NIM_FRIEND_MODE_TYPE_APPLY)
            .withPostscript("请求添加好友")
            .build()
        NIMClient.getService(V2NIMFriendService::class.java)
            .addFriend(accountId, params, object : V2NIMSuccessCallback<Void?> {
                override fun onSuccess(void: Void?) {
                    showToast("请求成功")
                    // Clearing the input and hiding both the card and the no-result text returns
                    // the screen to its initial blank state.
                    binding.searchText.setText("")
                    binding.friendLayout.visibility = View.GONE
                    binding.noResultTv.visibility = View.GONE
                }
            }, object : V2NIMFailureCallback {
                override fun onFailure(error: V2NIMError?) {
                    // A null error is ignored without any message to the user.
                    if (error == null) {
                        return
                    }
                    // The server description "friend already exist" is replaced by a friendly
                    // message; any other description is shown as is.
                    if ("friend already exist" == error.desc) {
                        showToast("该用户已经添加好友了！")
                    } else {
                        showToast(error.desc)
                    }
                }
            })
    }


}
