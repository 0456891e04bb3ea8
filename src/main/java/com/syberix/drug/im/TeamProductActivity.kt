/*
 * Lets a user view and, when the launching screen allows it, edit a team's announcement text.
 * initData reads the team object and a privilege flag from the intent, fills the editor and wires
 * a live character counter. Saving runs two steps in order. The NIM team service updates the
 * announcement first, and only its success callback posts the same text to the app's own
 * /im/teams/announcement endpoint, after which the screen closes.
 */
package com.syberix.drug.im

import android.view.View
import androidx.core.widget.addTextChangedListener
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityTeamProductBinding
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.team.params.V2NIMUpdateTeamInfoParams
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

//群公告

class TeamProductActivity : BaseActivity<ActivityTeamProductBinding>(ActivityTeamProductBinding::inflate) {

    private var teamInfo: V2NIMTeam? = null


    private val v2TeamService by lazy { (NIMClient.getService(V2NIMTeamService::class.java)) }


    override fun initData() {

        teamInfo = intent.extras?.getSerializable("teamInfo") as V2NIMTeam?
        val hasPrivilegeToUpdateInfo = intent.extras?.getBoolean("hasPrivilegeToUpdateInfo")

        if (teamInfo == null) {
            finish()
            return
        }

        baseTitleBar.setTitle("群公告")

        // The counter shows the current length against 500, so 12 typed characters read "12/500";
        // null or empty text falls back to "0/500".
        binding.productNameEdit.addTextChangedListener(
            afterTextChanged = {
                if (it == null || it.isEmpty()) {
                    binding.productNumber.text = "0/500"
                    return@addTextChangedListener
                }
                binding.productNumber.text = "${it.length}/500"

            }
        )

        // Setting the text after the listener is attached makes the counter reflect the existing
        // announcement right away.
        binding.productNameEdit.setText(teamInfo!!.announcement)

        // Without the privilege the save button is hidden and the editor disabled, leaving a
        // read-only view.
        if (!hasPrivilegeToUpdateInfo!!) {
            binding.saveBtn.setVisibility(View.GONE)
            binding.productNameEdit.setEnabled(false)
        }

        binding.saveBtn.onSingleClick {
            if (binding.productNameEdit.text.toString().isEmpty()) {
                showToast("请输入群公告")
                return@onSingleClick
            }
            val option = V2NIMUpdateTeamInfoParams()
            option.announcement = binding.productNameEdit.text.toString()
            // The update is sent with the normal team type; on failure the SDK error description
            // is toasted and the backend call never runs.
            v2TeamService.updateTeamInfo(teamInfo!!.teamId, V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL, option, null, {
                teamsAnnouncement()
            }, {
                showToast(it.desc)
            })
        }


    }

    /**
     * Mirrors the saved announcement to the backend, keyed by the team id parsed as a number;
     * errors go to the shared show handler and the screen stays open.
     */
    private fun teamsAnnouncement() {
        RxHttp.postJson("/im/teams/announcement")
            .add("team_id", teamInfo!!.teamId.toLong())
            .add("announcement", binding.productNameEdit.text.toString())
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                showToast("更新成功")
                finish()
            }, {
                show(it)
            })
    }


}
