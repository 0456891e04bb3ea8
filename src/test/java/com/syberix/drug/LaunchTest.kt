package com.syberix.drug

import com.syberix.drug.aty.MainActivity
import com.syberix.drug.aty.login.LoginActivity
import com.syberix.drug.utils.AccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 1 and 2: the first run's privacy consent, then the password login with the image captcha. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun firstRunShowsPrivacyDialog() {
        AppDriver.backend()
        AppDriver.launch()
        AppDriver.idle()
        val texts = AppDriver.texts(AppDriver.dialog()!!.window!!.decorView)
        assertTrue(texts.toString(), "同意" in texts && "不同意并退出应用" in texts)
    }

    @Test
    fun agreeThenLogIn() {
        val main = AppDriver.firstRunToMain()
        assertTrue(main is MainActivity)
        val login = AppDriver.login(main)
        assertTrue(login is LoginActivity)
        assertEquals("登录成功", AppDriver.toast())
        assertTrue(AccountManager.getInstance().getToken()!!.isNotEmpty())
    }
}
