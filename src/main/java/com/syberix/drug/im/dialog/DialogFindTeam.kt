/*
 * Bottom sheet showing one team from a DataTeamsList: its avatar, its name with the member count,
 * its intro, and one action button whose label, colours and visibility follow the user's join
 * state and role. Tapping the button closes the sheet and then calls btnClick with no arguments,
 * so the caller must work out from its own state what the tap means. A footer line shows the group
 * convention title as a highlighted span.
 */
package com.syberix.drug.im.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View

import cc.taylorzhang.singleclick.onSingleClick

import com.drake.spannable.replaceSpan
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.span.HighlightSpan
import com.syberix.drug.R
import com.syberix.drug.bean.DataTeamsList
import com.syberix.drug.databinding.DialogFindTeamBinding
import com.syberix.drug.utils.ImageLoader
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class DialogFindTeam(
    context: Context,
    private val data: DataTeamsList,
    private val btnClick: () -> Unit
) : BottomPopupView(context) {
    private var binding: DialogFindTeamBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_find_team
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogFindTeamBinding.bind(popupImplView)
        binding?.apply {
            // The listener is set before the state branches below, which may hide the button
            // entirely.
            applyBtn.onSingleClick {
                dismissWith {
                    btnClick()
                }
            }
            ImageLoader.loadCircleImage(context, data.icon, teamImg)
            teamName.text = "${data.name}(${data.member_count})"
            productText.text = data.intro

            // With no join_state, the user has not applied, so the button reads "apply to join" on
            // a solid fill.
            if (data.join_state == null) {
                applyBtn.text = "申请加入"
                applyBtn.setTextColor(Color.parseColor("#FFFFFF"))
                applyBtn.shapeDrawableBuilder.setStrokeSize(0)
                    .setSolidColor(Color.parseColor("#EB5433"))
                    .intoBackground()

            } else {
                // For id 1 the application is pending. For id 2, role id 1 hides the button and
                // any other role shows "leave this group chat". Any other id leaves the button as
                // the layout defines it.
                when (data.join_state!!.id) {
                    1 -> {
                        applyBtn.text = "申请中"
                        applyBtn.setTextColor(Color.parseColor("#FFFFFF"))
                        applyBtn.shapeDrawableBuilder.setStrokeSize(0)
                            .setSolidColor(Color.parseColor("#ECB4A8"))
                            .intoBackground()

                    }
                    2 -> {
                        if (data.role.id == 1) {
                            applyBtn.visibility = View.GONE
                        } else {
                            applyBtn.visibility = View.VISIBLE
                            applyBtn.text = "退出该群聊"
                            applyBtn.setTextColor(Color.parseColor("#FF5959"))
                            applyBtn.shapeDrawableBuilder.setStrokeSize(0)
                                .setSolidColor(Color.parseColor("#F8F8F8"))
                                .intoBackground()
                        }
                    }
                }
            }

            // The movement method is needed for the HighlightSpan to receive taps, but its onClick
            // is empty, so a tap on the title has no effect.
            hyText.movementMethod = ClickableMovementMethod.getInstance()
            hyText.text =
                "维护群内生态健康，请遵守《群聊公约》".replaceSpan("《群聊公约》") {
                    HighlightSpan(Color.parseColor("#EB5433"), onClick = {})
                }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
