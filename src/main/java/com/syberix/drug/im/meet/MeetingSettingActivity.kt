/*
 * Shows a screen whose only setup is the title bar text, set in initData.
 */
package com.syberix.drug.im.meet

import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityMeetingSettingBinding

class MeetingSettingActivity : BaseActivity<ActivityMeetingSettingBinding>(ActivityMeetingSettingBinding::inflate) {
    override fun initData() {
        baseTitleBar.setTitle("群语音设置")
    }
}
