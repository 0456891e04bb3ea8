/*
 * Binds team setting member rows for the chat kit's TeamCommonAdapter, using
 * TeamMemberWithUserInfo. Avatar paths that do not start with "http" are prefixed with baseImgUrl
 * from ImAccountManager before loading. Owners and managers get a coloured tag, and other members
 * get none. removeData deletes rows by account id and notifies each removed position.
 */
package com.syberix.drug.im.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.syberix.drug.databinding.ItemTeamSettingMemberBinding
import com.syberix.drug.utils.ImAccountManager
import com.syberix.drug.utils.ImageLoader
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole
import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo
import com.netease.yunxin.kit.teamkit.ui.adapter.TeamCommonAdapter

class TeamSettingMemberAdapter(context: Context?, viewBinding: Class<ItemTeamSettingMemberBinding>) :
    TeamCommonAdapter<TeamMemberWithUserInfo, ItemTeamSettingMemberBinding>(context, viewBinding) {
    override fun onBindViewHolder(
        binding: ItemTeamSettingMemberBinding,
        position: Int,
        data: TeamMemberWithUserInfo?,
        bindingAdapterPosition: Int
    ) {

        data ?: return
        // With a null avatar, the image is loaded with a null url so the row shows no previous avatar.
        if (data.avatar!=null){

        val url: String?
            //处理图片
            if (data.avatar!!.startsWith("http") || data.avatar!!.startsWith("https") ) {
                url = data.avatar
            }else{
                val img = ImAccountManager.getInstance().baseImgUrl + data.avatar
                url = img
            }
            ImageLoader.loadCircleImage(context, url, binding.itemAvatar)
        }else{
            ImageLoader.loadCircleImage(context, null, binding.itemAvatar)
        }

        binding.itemName.text = data.getName(false)
        // INVISIBLE keeps the tag's space in the layout, so names line up whether or not a tag
        // shows.
        binding.itemType.visibility = View.INVISIBLE
        when(data.teamMember.memberRole){
            //群主
            V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_OWNER->{
                binding.itemType.visibility = View.VISIBLE
                binding.itemType.shapeDrawableBuilder.setSolidColor(Color.parseColor("#B3E5E8")).intoBackground()
                binding.itemType.text = "群主"
                binding.itemType.setTextColor(Color.parseColor("#EB5433"))

            }
            //群管理员
            V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_MANAGER->{
                binding.itemType.visibility = View.VISIBLE
                binding.itemType.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFF3D3")).intoBackground()
                binding.itemType.text = "管理员"
                binding.itemType.setTextColor(Color.parseColor("#844A1A"))
            }

        }


    }
    /**
     * A null or empty list does nothing. Account ids with no matching row are skipped.
     */
    override fun removeData(accountList: List<String>?) {
        if(!accountList.isNullOrEmpty()){
            for(accId in accountList){
                // Each account id starts a fresh scan from the start of the list. Only the first
                // matching row is removed.
                for(index in 0 until dataSource.size){
                    val data = dataSource[index]
                    // TextUtils.equals compares without throwing when either account id is null.
                    if(TextUtils.equals(data!!.accountId,accId)){
                        dataSource.removeAt(index)
                        notifyItemRemoved(index)
                        // The break is required. The loop range was fixed before removeAt, so
                        // continuing past a removal would step beyond the shortened list.
                        break
                    }
                }
            }
        }
    }




}
