package com.syberix.drug.im

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataChooseBank
import com.syberix.drug.databinding.ActivityTeamManagerBinding
import com.syberix.drug.im.viewmodel.TeamManagerViewModel
import com.syberix.drug.utils.picker.PickerInitHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamJoinMode
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember
import com.netease.nimlib.sdk.v2.team.params.V2NIMUpdateTeamInfoParams
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult
import com.netease.yunxin.kit.teamkit.ui.utils.NetworkUtilsWrapper
import com.rxjava.rxlife.lifeOnMain
import org.jaaksi.pickerview.picker.OptionPicker
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

/**
 * Screen for managing one team: it shows and changes the join mode, shows the manager count and
 * toggles a team category flag. Each change goes through the NIM team service or the backend HTTP
 * endpoints.
 */
class TeamManagerActivity : BaseActivity<ActivityTeamManagerBinding>(ActivityTeamManagerBinding::inflate) {
    private var optionPicker: OptionPicker? = null
    private var viewModel: TeamManagerViewModel? = null
    override   fun initData() {
        baseTitleBar.setTitle("群管理")
        // Every later step uses teamInfo!!, so a missing "teamInfo" extra closes the screen before
        // any of it runs.
        teamInfo = intent.extras?.getSerializable("teamInfo") as V2NIMTeam?
        if (teamInfo == null) {
            finish()
            return
        }
        val teamId: String = teamInfo!!.teamId
        viewModel = ViewModelProvider(this)[TeamManagerViewModel::class.java]
        // The team id is configured before the two requests below, and their results arrive
        // through the observers registered here.
        viewModel!!.configTeamId(teamId)
        // observeForever is not bound to the activity lifecycle, so both observers are removed in
        // onDestroy.
        viewModel!!.managerCountLiveData.observeForever(observerForMangerCount)
        viewModel!!.teamMemberUpdateData.observeForever(observerForTeamMemberUpdateData)
        viewModel!!.requestTeamData(teamId)
        viewModel!!.requestManagerCount(teamId)
        PickerInitHelper.initDefaultPicker(this)
        initOptionPicker()
        // join mode values: 0 = free, 1 = apply, 2 = invite
        when (teamInfo!!.joinMode.value) {
            // These labels must match the picker's option texts exactly, because initOptionPicker
            // chooses the join mode by comparing text.
            0 -> binding.inTeamType.text = "允许任何人加群"
            1 ->
                binding.inTeamType.text = "需申请，群主或管理同意后加入"

            2 -> binding.inTeamType.text  =
                "通过邀请方式入群"
        }
        binding.inTeamType.onSingleClick {
            optionPicker?.show()
        }
        binding.tvManagerCount.onSingleClick {
            val intent = Intent(this, TeamManagerListActivity::class.java)
            // The list screen receives the team under the key "team_info", not "teamInfo".
            intent.putExtra("team_info", teamInfo)
            startActivity(intent)
        }
        binding.openTip.onSingleClick {
            // teamsCategory reads isChecked after the click, so it sends the switch's new state.
            teamsCategory()
        }
        // This sets the switch's starting state from the backend.
        teamsInfo()
    }

    private fun teamsInfo() {
        // teamId is converted with toLong, which throws NumberFormatException if the id is not
        // numeric.
        RxHttp.postJson("/im/teams/info")
            .add("team_id",teamInfo!!.teamId.toLong())
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                val bean = JSONObject(it.toString()   )
                 val id = bean.getJSONObject("team_category").getInt("id")
                // A category id of 1 turns the switch on; any other id turns it off.
                binding.openTip.isChecked = id == 1
            },{
                show(it)
            })
    }

    private fun teamsCategory() {
        RxHttp.postJson("/im/teams/category")
            .add("team_id",teamInfo!!.teamId.toLong())
            .add("team_category",if (binding.openTip.isChecked) 1 else 2)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({

            },{
                show(it)
            })
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * This runs only after the SDK update in updateInMode has succeeded, and it sends the same
     * numeric join mode value to the backend.
     */
    private fun teamsJoinMode(joinModeValue: Int) {
        RxHttp.postJson("/im/teams/join_mode")
            .add("team_id",teamInfo!!.teamId.toLong())
            .add("join_mode",joinModeValue)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
            },{show(it)})
    }

    private var teamInfo: V2NIMTeam? = null
    // The join mode label shown before the latest pick, put back if that update fails.
    private var joinModeLabel: CharSequence? = null
    /**
     * A count of 3 shows as "3人". A failure or a null count is passed to NetworkUtilsWrapper
     * instead.
     */
    private val observerForMangerCount = Observer<FetchResult<Int?>> { resultInfo ->
        if (resultInfo.isSuccess && resultInfo.data != null) {
            binding.tvManagerCount.text = resultInfo.data.toString() + "人"
        } else {
            NetworkUtilsWrapper.handleNetworkBrokenResult(this, resultInfo)
        }
    }
    /**
     * A null or failed member update closes the screen. Otherwise the manager count is requested
     * again so it reflects the change.
     */
    private val observerForTeamMemberUpdateData = Observer<FetchResult<List<V2NIMTeamMember>?>> { result ->
        if (result.data == null || !result.isSuccess) {
            finish()
        } else {
            viewModel!!.requestManagerCount(teamInfo!!.teamId)
        }
    }


    /**
     * The service is fetched on the first join mode update.
     */
    private val v2TeamService by lazy {
        NIMClient.getService(V2NIMTeamService::class.java)
    }




    private fun updateInMode(joinMode: V2NIMTeamJoinMode) {
        val type: V2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL
        val params: V2NIMUpdateTeamInfoParams = V2NIMUpdateTeamInfoParams()
        params.joinMode = joinMode
        // The team type is always sent as normal. On error the label saved by the picker callback
        // is restored before the toast.
        v2TeamService.updateTeamInfo(teamInfo!!.teamId, type, params, null,  {
            teamsJoinMode(joinMode.value);
         }) { v2NIMError ->
            binding.inTeamType.text = joinModeLabel
            Toast.makeText(this, "设置失败：" + v2NIMError.desc, Toast.LENGTH_SHORT).show()
        }
    }

    private fun initOptionPicker() {
        // The picker has one column. The current label is saved before the new one is shown, so
        // updateInMode can restore it on failure. A label that matches no case changes the text
        // without any update.
        optionPicker = OptionPicker.Builder(this, 1) { pickerView, position, selectedOptions ->
            var data = selectedOptions?.get(0) as DataChooseBank
            joinModeLabel = binding.inTeamType.text
            binding.inTeamType.text = data.bankName
            when (data.bankName) {
                "通过邀请方式入群" ->
                    updateInMode(V2NIMTeamJoinMode.V2NIM_TEAM_JOIN_MODE_INVITE)
                "允许任何人加群" ->
                    updateInMode(V2NIMTeamJoinMode.V2NIM_TEAM_JOIN_MODE_FREE)
                "需申请，群主或管理同意后加入" ->
                    updateInMode(V2NIMTeamJoinMode.V2NIM_TEAM_JOIN_MODE_APPLY)
            }
        }
            .create()
        // The option order here is the order shown in the picker.
        val modeList: MutableList<DataChooseBank> = ArrayList()
        modeList.add(DataChooseBank("允许任何人加群"))
        modeList.add(DataChooseBank("需申请，群主或管理同意后加入"))
        modeList.add(DataChooseBank("通过邀请方式入群"))
        optionPicker?.setData(modeList)
    }

    override    fun onDestroy() {
        super.onDestroy()
        viewModel?.managerCountLiveData?.removeObserver(observerForMangerCount)
        viewModel?.teamMemberUpdateData?.removeObserver(observerForTeamMemberUpdateData)
    }
}
