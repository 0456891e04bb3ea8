/*
 * Builds a form for creating a group chat: the user uploads an avatar, enters a name and an
 * introduction, picks a join mode and a category, then submits. A successful upload stores the
 * returned URL in portrait, and the submit handler stops while portrait or either text field is
 * empty. Submission chains two POST calls: createTeam, then orderPay with the new team id. Only
 * the second call's success opens MyTeamActivity and closes this screen. joinMode and teamCategory
 * are plain fields, written by the picker and the switch and read once at submit time.
 */
package com.syberix.drug.im

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import cc.taylorzhang.singleclick.onSingleClick
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataChooseBank
import com.syberix.drug.databinding.ActivityCreateTeamBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.picker.PickerInitHelper
import com.syberix.drug.utils.pictureselector.MediaPickerHelper
import com.syberix.drug.utils.showLoading
import com.hjq.toast.Toaster
import com.rxjava.rxlife.lifeOnMain
import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.picker.OptionPicker
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp
import java.io.File

class CreateTeamActivity :BaseActivity<ActivityCreateTeamBinding>(ActivityCreateTeamBinding::inflate) {
    private lateinit var mediaPickerHelper: MediaPickerHelper
    private var optionPicker: OptionPicker? = null
    /**
     * Sent as join_mode. It stays 0 until the picker changes it, which matches the first picker
     * row.
     */
    private var joinMode = 0
    /**
     * Sent as team_category: 1 while openTip is checked and 2 when unchecked. It starts at 1
     * whatever the switch shows, since the listener only runs on a change.
     */
    private var teamCategory = 1
    /**
     * Holds the uploaded avatar URL. The create button treats an empty value as no avatar uploaded
     * yet.
     */
    private var portrait=""
    override fun initData() {
        getBaseTitleBar().setTitle("创建群聊")
        // Picked files arrive in handleImageSelected and picker errors in handleError.
        mediaPickerHelper = MediaPickerHelper(this, ::handleImageSelected, ::handleError)
        PickerInitHelper.initDefaultPicker(this)
        initOptionPicker()
        // The span's click handler receives touches only with this movement method set.
        binding.hyText.movementMethod = ClickableMovementMethod.getInstance()
        binding.hyText.text = "维护群内生态健康，请遵守《群聊公约》".replaceSpan("《群聊公约》") {
            HighlightSpan(Color.parseColor("#EB5433")) {
                // the convention link is highlighted but has no click action
            }
        }
        binding.createBtn.onSingleClick {
              if (portrait.isEmpty()){
                showToast("请上传群头像")
                  return@onSingleClick
              }
            if (binding.teamNameEdit.text.toString().isEmpty()){
                showToast("请输入群名称")
                return@onSingleClick
            }
            if (binding.productNameEdit.text.toString().isEmpty()){
                showToast("请输入群介绍")
                return@onSingleClick
            }
            // The loading indicator stays up across both requests. It is hidden on createTeam
            // failure or in orderPay's callbacks.
            showLoading()
            createTeam()
        }

        binding.teamNameEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Shows the current length against 24, so five characters read "5/24". Null or empty
            // text resets it to "0/24". This only displays the count and does not cap input here.
            override fun afterTextChanged(editable: Editable?) {
                if (editable!=null && editable.isNotEmpty()){
                    binding.teamNumber.text="${editable.length}/24"
                }else{
                    binding.teamNumber.text="0/24"

                }
            }

        })

        binding.productNameEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Same counter as the name field, measured against 50.
            override fun afterTextChanged(editable: Editable?) {
                if (editable!=null && editable.isNotEmpty()){
                    binding.productNumber.text="${editable.length}/50"
                }else{
                    binding.productNumber.text="0/50"

                }
            }

        })
        binding.userAvatar.onSingleClick {
            val permissionMessage = getString(R.string.upload_photo_permissions, "头像")
            // The selection dialog opens directly when askDialog returns true, or otherwise
            // through the lambda handed to askDialog.
            if (mediaPickerHelper.askDialog(permissionMessage,{
                    mediaPickerHelper.showImageSelectionDialog()
                })) {
                mediaPickerHelper.showImageSelectionDialog()
            }
        }
        binding.inTeamType.onSingleClick {
            optionPicker?.show()
        }
        binding.openTip.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                teamCategory=1
            }else{
                teamCategory=2
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initOptionPicker() {
        // A picker built with 1 level shows a single column. The listener maps the chosen label
        // back to joinMode by exact string match, so a label outside the three branches leaves
        // joinMode unchanged.
        optionPicker = OptionPicker.Builder(this, 1, object : OptionPicker.OnOptionSelectListener {
            override fun onOptionSelect(
                picker: OptionPicker,
                selectedPosition: IntArray,
                selectedOptions: Array<OptionDataSet>
            ) {
                // The cast holds because setData below supplies only DataChooseBank items.
                val textStr: String = (selectedOptions[0] as DataChooseBank).bankName
                binding.inTeamType.text = textStr
                when(textStr){
                    "需要审核" -> {
                        joinMode=1
                    }
                    "允许任何人加群" -> {
                        joinMode=0
                    }
                    "不允许任何人加入" -> {
                        joinMode=2
                    }

                }

            }
        }).create()


        // Insertion order sets the picker rows, with joinMode 0, 1 and 2 in that order. Each label
        // must match a when branch above character for character.
        val optionDataSets: MutableList<OptionDataSet> = ArrayList()

        var optionDataSet = DataChooseBank("允许任何人加群")
        optionDataSets.add(optionDataSet)

        optionDataSet = DataChooseBank("需要审核")
        optionDataSets.add(optionDataSet)


        optionDataSet = DataChooseBank("不允许任何人加入")
        optionDataSets.add(optionDataSet)


        optionPicker!!.setData(optionDataSets)
    }



    /**
     * Reads both text fields and the uploaded URL at call time. On success the body is parsed as
     * JSON, and its integer "id" goes to orderPay. The loading indicator is deliberately left up
     * on this success path.
     */
    private fun createTeam() {
        RxHttp.postJson("/im/teams/create")
            .add("name",binding.teamNameEdit.text.toString())
            .add("icon",portrait)
            .add("intro",binding.productNameEdit.text.toString())
            .add("team_category",teamCategory)
            .add("join_mode",joinMode)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                val json = JSONObject(it)
                orderPay(json.getInt("id"),"123456")
            }, {
                hideLoading()
                it.show()
            })
    }

    private fun orderPay(id: Int,pwd:String) {
        // Sends the created team's id, the given password and fixed device and pay_mode values.
        RxHttp.postJson("/im/teams/paying")
            .add("id",id)
            .add("device",1)
            .add("password",pwd)
            .add("pay_mode",4)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                Toaster.show("创建成功,请等待审核")
                // The activity finishes after starting MyTeamActivity, so pressing back there does
                // not return to this filled-in form.
                startActivity(Intent(this, MyTeamActivity::class.java))
                finish()
            }, {
                hideLoading()
                it.show()
            })
    }


    /**
     * Loading is shown before upload starts, and both of upload's callbacks hide it.
     */
    private fun handleImageSelected(file: File) {
        showLoading()
        upload(file)
    }

    private fun upload(file: File) {
        RxHttp.postForm("/resource/upload")
            .addFile("file",file)
            .add("mode","avatar")
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                showToast("上传成功")
                val json = JSONObject(it)
                 // Replaces any previously uploaded avatar URL, so only the latest upload is sent
                 // at create time. The response must contain a "url" string.
                 portrait= json.getString("url")
                ImageLoader.loadCircleImage(this,portrait,binding.userAvatarImg)

            }, {
                hideLoading()
                showToast("上传失败请重试")
            })

    }

    /**
     * Only prints the stack trace, so a picker error leaves the user with no message.
     */
    private fun handleError(throwable: Throwable?) {
        throwable?.printStackTrace()
    }
}
