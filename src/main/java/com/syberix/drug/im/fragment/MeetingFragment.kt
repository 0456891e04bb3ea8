/*
 * Fragment for the meeting screen, created through newInstance without arguments. It can show
 * DialogMeetingInfo as a bottom sheet that is destroyed when dismissed.
 */
package com.syberix.drug.im.fragment

import com.syberix.drug.base.BaseFragment
import com.syberix.drug.databinding.FragmentMeetingBinding
import com.syberix.drug.im.dialog.DialogMeetingInfo
import com.lxj.xpopup.XPopup

class MeetingFragment : BaseFragment<FragmentMeetingBinding>(FragmentMeetingBinding::inflate) {

    companion object {
        @JvmStatic
        fun newInstance(): MeetingFragment {
            return MeetingFragment()
        }
    }

    override fun initData() {
        arguments?.getStringArrayList("selectInfo")

    }

    private fun showInfoDialog() {
        // isDestroyOnDismiss(true) makes XPopup tear the popup down on dismiss, which runs its
        // onDestroy and releases its binding.
        XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
            .asCustom(DialogMeetingInfo(requireContext()))
            .show()
    }

}
