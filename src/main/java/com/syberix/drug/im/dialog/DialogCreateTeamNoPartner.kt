/*
 * Centered popup with one button that only dismisses it; the view binding lives from onCreate
 * until onDestroy clears it.
 */
package com.syberix.drug.im.dialog

import android.annotation.SuppressLint
import android.content.Context

import com.syberix.drug.R
import com.syberix.drug.databinding.DialogCreateTeamNotPartnerBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class DialogCreateTeamNoPartner(context: Context) : CenterPopupView(context) {

    private var binding: DialogCreateTeamNotPartnerBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_create_team_not_partner
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from getImplLayoutId, so this binding class must match that
        // layout resource.
        binding = DialogCreateTeamNotPartnerBinding.bind(popupImplView)
        binding?.apply {
            btn.setOnClickListener {
                dismiss()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
