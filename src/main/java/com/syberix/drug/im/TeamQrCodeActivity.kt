/*
 * Shows a scannable QR code for joining a team and lets the user save it. initData takes the team
 * id from the intent, closing at once if it is absent, then asks the /im/teams/join_info endpoint
 * for the join data. The response object is serialized to JSON and encoded into a 214dp black QR
 * bitmap, which is displayed and handed to the save button.
 */
package com.syberix.drug.im

import android.graphics.Color
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataTeamsList
import com.syberix.drug.databinding.ActivityTeamQrCodeBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.OptimizedImageSaver
import com.syberix.drug.utils.ScreenUtils
import com.google.gson.Gson
import com.king.zxing.util.CodeUtils
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

//群二维码

class TeamQrCodeActivity : BaseActivity<ActivityTeamQrCodeBinding>(ActivityTeamQrCodeBinding::inflate) {

    private var teamId: String? = null


    override fun initData() {

        teamId = intent.extras?.getString("team_teamId")

        if (teamId == null) {
            finish()
            return
        }

        baseTitleBar.setTitle("群二维码")


        teamsJoinInfo()
    }


    private fun teamsJoinInfo() {
        RxHttp.postJson("/im/teams/join_info")
            .add("team_id", teamId!!.toLong())
            .toObservableResponse(DataTeamsList::class.java)
            .lifeOnMain(this)
            .subscribe({
                val bitmap =
                    CodeUtils.createQRCode(Gson().toJson(it), ScreenUtils.dpToPx(214), Color.parseColor("#000000"))

                ImageLoader.loadImage(this, bitmap, binding.qrCodeImg)

                // The save click is bound only after a successful response because it needs the
                // generated bitmap; until then this class attaches no handler to the button.
                binding.saveImg.onSingleClick {
                    OptimizedImageSaver.saveBitmapImage(this, bitmap)
                }


            }, {

                show(it)
            })

    }


}
