/*
 * Shows a team's avatar, name and intro taken from the launching intent and lets the user edit and
 * resubmit them. initData fills the form, locks it when the intent's privilege flag is false, and
 * wires up character counters, avatar picking and the save button. A picked image is uploaded
 * first, and the url the server returns replaces portrait. Saving asks for confirmation and
 * updates the team through the NIM team service; only after that succeeds are the same fields
 * posted to the backend and the screen closed. portrait is the shared state carrying the avatar
 * url from loading, through upload, into both updates.
 */
package com.syberix.drug.im

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityTeamInfoBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.utils.ImAccountManager
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.pictureselector.MediaPickerHelper
import com.syberix.drug.utils.showLoading
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.team.params.V2NIMUpdateTeamInfoParams
import com.rxjava.rxlife.lifeOnMain
import java.io.File
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

class TeamInfoActivity : BaseActivity<ActivityTeamInfoBinding>(
    ActivityTeamInfoBinding::inflate
) {

    /**
     * Team read from the "teamInfo" serializable extra; its teamId is used with !! by both update
     * calls.
     */
    private  var teamInfo: V2NIMTeam? = null
    //获取V2NIMTeamService 服务实例
    private val v2TeamService by lazy {
        NIMClient.getService(V2NIMTeamService::class.java)
    }

    private lateinit var mediaPickerHelper: MediaPickerHelper
    /**
     * Full avatar url; stays empty when the team has no avatar, and is sent as-is in both updates.
     */
    private var portrait: String = ""
    override fun initData() {
        teamInfo = intent.extras?.getSerializable("teamInfo") as V2NIMTeam?
        val hasPrivilegeToUpdateInfo: Boolean? = intent.extras?.getBoolean("hasPrivilegeToUpdateInfo")
        if(teamInfo==null){
            finish()
        }
        baseTitleBar.setTitle("群资料")
        // The picker is created before any click so the avatar handler can use it; picked files go
        // to handleImageSelected and failures go to handleError.
        mediaPickerHelper = MediaPickerHelper(
            this,
            { file -> handleImageSelected(file) },
            { throwable -> handleError(throwable) }
        )
        binding.apply {
            teamInfo?.let {
                if (it.avatar != null) {
                    // Relative avatar paths get the base image url prefixed, e.g. "a/b.png"
                    // becomes baseImgUrl + "a/b.png"; any value starting with "http" is used
                    // unchanged.
                    if (it.avatar.startsWith("http") || it.avatar.startsWith("https")) {
                        portrait = it.avatar
                    } else {
                        portrait =
                            ImAccountManager.getInstance().baseImgUrl + it.avatar.toString()
                    }
                }
                teamNameEdit.setText(it.name)
                productNameEdit.setText(it.intro)
                ImageLoader.loadCircleImage(this@TeamInfoActivity,portrait,userAvatarImg)
                // When the extra is false the form becomes read-only: the save button is hidden
                // and the avatar and both text fields are disabled.
                if(!hasPrivilegeToUpdateInfo!!){
                    saveBtn.visibility=View.GONE
                    userAvatar.isEnabled=false
                    teamNameEdit.isEnabled=false
                    productNameEdit.isEnabled=false
                }
            }
            saveBtn.onSingleClick {
                // Both fields must be non-empty before the confirmation dialog appears; only
                // emptiness is checked here, not length.
                if(teamNameEdit.text.toString().isEmpty() ){
                    showToast("群名称不能为空")
                    return@onSingleClick
                }
                if(productNameEdit.text.toString().isEmpty()){
                    showToast("请输入群介绍")
                    return@onSingleClick
                }
                showChangeInfoDialog()
            }

            teamNameEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // 在文本变化后执行的代码
                    if (s.isNullOrEmpty()) {
                        // The counter shows current length over 24, e.g. 7 characters gives
                        // "7/24"; the 24 is only display text in this code.
                        binding.teamNumber.text = "0/24"
                    } else {
                        binding.teamNumber.text = "${s.length}/24"
                    }
                }
            })

            productNameEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // 在文本变化后执行的代码
                    if (s.isNullOrEmpty()) {
                        // Same counter pattern, labelled with 50.
                        binding.productNumber.text = "0/50"
                    } else {
                        binding.productNumber.text = "${s.length}/50"
                    }
                }

            })

            userAvatar.onSingleClick {
                val permissionMessage =
                    getString(R.string.upload_photo_permissions, "头像")
                // When askDialog returns true the selection dialog is opened directly here; the
                // lambda passed in opens the same dialog on its other path.
                if (mediaPickerHelper.askDialog(
                        permissionMessage,
                        { mediaPickerHelper.showImageSelectionDialog() }
                    )
                ) {
                    // 权限已授予，直接执行操作
                    mediaPickerHelper.showImageSelectionDialog()
                }
            }
        }
    }

    private fun showChangeInfoDialog() {
        CommonDialog.showDialog(
            context = this,
            title = "提示",
            msg = "修改群资料，修改后将重新审核，审核期间会在大厅列表中消失，是否修改？",
            btnSureTxt = "是",
            btnCancelTxt = "否",
            btnSureCallBack = {
                val teamType = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL  // 普通群
                val info = V2NIMUpdateTeamInfoParams().apply {
                    // Uses whatever portrait holds at confirm time, so an avatar uploaded before
                    // saving is included.
                    setAvatar(portrait)
                    name = binding.teamNameEdit.text.toString()
                    intro = binding.productNameEdit.text.toString()
                }
                v2TeamService.updateTeamInfo(teamInfo!!.teamId,teamType, info, null,{
                    teamsBaseInfo()
                }, {
                    showToast(it.desc)
                })
            }
        )
    }


    fun handleImageSelected(file: File){
        // The loading indicator shown here is hidden in both the success and failure branches of
        // upload.
        showLoading()
        upload(file)
    }

    fun handleError(throwable: Throwable?){
        throwable?.printStackTrace()
    }


    //上传图片服务器
    private fun upload(file: File) {
        // Posts the file as a multipart form with mode "avatar"; the response string is parsed as
        // JSON and its "url" field becomes portrait and the shown avatar.
        RxHttp.postForm("/resource/upload")
            .addFile("file", file)
            .add("mode", "avatar")
            .toObservableResponse<String>(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                portrait = JSONObject(it).getString("url")
                ImageLoader.loadCircleImage(this,portrait,binding.userAvatarImg)
            }, {
                hideLoading()
                showToast("上传失败请重试")
                it.show()
            })
    }

    private fun teamsBaseInfo(){
        // Sends the same avatar, name and intro to the backend, with teamId converted to Long;
        // success toasts and finishes the activity, while failure only shows the error and keeps
        // the screen open.
        RxHttp.postJson("/im/teams/base_info")
            .add("team_id", teamInfo!!.teamId.toLong())
            .add("icon", portrait)
            .add("name", binding.teamNameEdit.text.toString())
            .add("intor", binding.productNameEdit.text.toString())
            .toObservableResponse<String>(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                showToast("更新成功")
                finish()
            }, {
                it.show()
            })
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
