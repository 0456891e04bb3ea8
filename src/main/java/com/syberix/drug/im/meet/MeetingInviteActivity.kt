/*
 * Shows a screen whose only setup is the title bar text, set in initData.
 */
package com.syberix.drug.im.meet

import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityMeetingInviteBinding

class MeetingInviteActivity : BaseActivity<ActivityMeetingInviteBinding>(ActivityMeetingInviteBinding::inflate) {

    override fun initData() {
        baseTitleBar.setTitle("邀请群成员")
    }
}
