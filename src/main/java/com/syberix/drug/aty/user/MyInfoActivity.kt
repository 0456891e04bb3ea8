/*
 * Lets the user view and edit their profile. On start it loads the profile from the server, fills
 * the nickname field and avatar, and stores the VIP level and account name in AccountManager. A
 * chosen avatar file flows through handleImageSelected, upload and userEditProfile; loading is
 * shown first and hidden at whichever step ends that chain. The uploaded URL is held in portrait
 * between the two requests. Saving sends the nickname and closes the screen only on success.
 */
package com.syberix.drug.aty.user

import android.view.View
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivityMyInfoBinding
import com.syberix.drug.utils.AccountHistoryManager
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.pictureselector.MediaPickerHelper
import com.syberix.drug.utils.showLoading
import com.rxjava.rxlife.lifeOnMain
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp
import java.io.File

class MyInfoActivity : BaseActivity<ActivityMyInfoBinding>(ActivityMyInfoBinding::inflate) {
    /**
     * Assigned at the end of initData, after the click listeners are set; this works because the
     * listeners read it only when tapped, but any use earlier in initData would throw.
     */
    private lateinit var mediaPickerHelper: MediaPickerHelper
    private var intentType: String? = null
    /**
     * Avatar URL, set from the loaded profile and replaced by each upload response before
     * userEditProfile sends it.
     */
    private var portrait: String? = null

    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            intentType = bundle.getString("intentType")
            // Only the exact value "resister" shows txtRm; a missing or different intentType
            // leaves the view's visibility as the layout defines it.
            if ("resister" == intentType) {
                binding.txtRm.visibility = View.VISIBLE
            }
        }
        profile()
        baseTitleBar.setTitle("我的信息")
        binding.userAvatar.onSingleClick {
            val permission = getString(R.string.upload_photo_permissions, "头像")
            // The selection dialog is passed to askDialog as a callback, and when askDialog
            // returns true it is also opened directly here.
            val requested = mediaPickerHelper.askDialog(
                permission,
                { mediaPickerHelper.showImageSelectionDialog() }
            )
            if (requested) {
                mediaPickerHelper.showImageSelectionDialog()
            }
        }
        binding.saveBtn.onSingleClick {
            // Only an empty string is rejected, so a nickname made of spaces passes and is sent as
            // typed.
            if (binding.userNickName.text.toString().isEmpty()) {
                showToast("请输入您的昵称")
                return@onSingleClick
            }
            editNickname()
        }

        mediaPickerHelper = MediaPickerHelper(
            context = this,
            onImageSelected = ::handleImageSelected,
            onError = ::handleError,
        )
    }

    /**
     * 头像上传
     */
    private fun upload(file: File) {
        RxHttp.postForm("/resource/upload")
            .add("mode", "avatar")
            .addFile("file", file).toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                // The response data is a JSON string, and its "url" field becomes the avatar that
                // the next request sends.
                var json = JSONObject(it)
                portrait = json.getString("url")
                userEditProfile()
            }, {
                // Loading must be hidden here because handleImageSelected showed it and
                // userEditProfile will not run to hide it.
                hideLoading()
                showToast("上传失败请重试")
                show(it)
            })
    }

    /**
     * 头像修改
     */
    private fun userEditProfile() {
        // A null portrait is sent as an empty string.
        val avatar = portrait ?: ""
        RxHttp.postJson("/user/edit_avatar")
            .add("avatar", avatar)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                showToast("上传成功")
                // The URL is saved to account history and shown in the avatar view only after the
                // server accepts it.
                AccountHistoryManager.updateCurrentAvatar(avatar)
                ImageLoader.loadCircleImage(
                    this,
                    avatar,
                    binding.userAvatarImg
                )
            }, { e ->
                hideLoading()
                show(e)
            })
    }

    /**
     * 处理选择的图片
     */
    internal fun handleImageSelected(file: File) {
        showLoading()
        upload(file)
    }

    /**
     * 处理错误
     */
    internal fun handleError(error: Throwable?) {
        // Picker errors are only printed; loading is not shown before a file is selected, so there
        // is nothing to hide.
        error?.printStackTrace()
    }

    /**
     * 获取用户资料
     */
    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse<Profile>()
            .lifeOnMain(this)
            .subscribe({ data -> binding.apply {
                // The level id is mapped through getVipLevel before it is stored as the user's VIP
                // level.
                AccountManager.getInstance().setUserVip(AccountManager.getInstance().getVipLevel(data.level.id))
                AccountManager.getInstance().setUserName(data.account)
                userNickName.setText(data.nickname)
                // An empty avatar leaves both portrait and the image view unchanged.
                if (data.avatar.isNotEmpty()) {
                    portrait = data.avatar
                    ImageLoader.loadCircleImage(
                        this@MyInfoActivity,
                        portrait ?: "",
                        binding.userAvatarImg
                    )
                }
            } }, { e -> show(e) })
    }

    /**
     * 修改昵称
     */
    private  fun editNickname(){
        val nickname = binding.userNickName.text.toString()
        // The nickname is sent under the key "im_name". On success it is stored as the IM nickname
        // and in account history before the screen closes.
        RxHttp.postJson("/user/edit_nickname")
            .add("im_name", nickname)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                showToast("聊天昵称修改成功")
                AccountManager.getInstance().setImNickName(nickname)
                AccountHistoryManager.updateCurrentNickname(nickname)
                // The screen closes only on success, so the typed nickname stays on screen when
                // the request fails.
                finish()
            }, { e -> show(e) })
    }
}
