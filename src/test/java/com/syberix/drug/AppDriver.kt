package com.syberix.drug

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Runs the app as Android would under Robolectric: the backend stand-in, the launcher, started activities, the clock. */
object AppDriver {
    /** Starts the backend stand-in on 127.0.0.1 and points the app's base URL setting at it. */
    fun backend(): String = BackendServer.start(0).also { System.setProperty("drug.baseUrl", it) }

    /** The manifest's launcher activity, started through the application as Android starts it. */
    fun launch(): Activity {
        val ctx = RuntimeEnvironment.getApplication()
        wifi(ctx)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated/0")   // the shared storage a device has
        val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)!!
        return start(intent)
    }

    /** The host's network: a connected Wi-Fi, named as a device names it (Robolectric's default has no type name). */
    private fun wifi(ctx: android.content.Context) {
        val cm = ctx.getSystemService(android.net.ConnectivityManager::class.java)
        val info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
            android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED)
        android.net.NetworkInfo::class.java.getDeclaredField("mTypeName").apply { isAccessible = true }.set(info, "WIFI")
        shadowOf(cm).setActiveNetworkInfo(info)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Lets [ms] of app time pass, in steps, while the backend's answers come back on other threads. */
    fun idle(ms: Long = 300) {
        var left = ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 50)))
            Thread.sleep(10)
            left -= 50
        } while (left > 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles until [done] holds, or fails after [ms] of waiting. */
    fun until(ms: Long = 10_000, what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(50)
        }
    }

    /** The activity [from] started last, now started itself (Robolectric records starts; this performs them). */
    fun next(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { start(it) }

    /** A private field of the app's code, read as the user would read it off the screen. */
    @Suppress("UNCHECKED_CAST")
    fun <T> field(obj: Any, name: String): T {
        var c: Class<*>? = obj.javaClass
        while (c != null) {
            runCatching { return c.getDeclaredField(name).apply { isAccessible = true }.get(obj) as T }
            c = c.superclass
        }
        error("no field $name")
    }

    fun <V : View> view(a: Activity, id: Int): V = a.findViewById(id)

    fun type(a: Activity, id: Int, text: String) = view<android.widget.EditText>(a, id).setText(text)

    fun click(a: Activity, id: Int) { view<View>(a, id).performClick(); idle(100) }

    /** The last toast the app showed. */
    fun toast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

    /** First run: launcher, privacy dialog agreed, the splash frames, then MainActivity (which opens Login). */
    fun firstRunToMain(): Activity {
        backend()
        val splash = launch()
        idle()
        dialog()!!.findViewById<View>(R.id.tvAgree).performClick()
        var main: Activity? = null
        until(15_000, "MainActivity") { main = next(splash); main != null }
        return main!!
    }

    /** Logs in through the app's login screen with account, password and the captcha the user reads. */
    fun login(main: Activity, phone: String = "13800000001", pwd: String = "abc12345"): Activity {
        idle()
        val login = next(main) ?: error("no login screen")
        val fragment = (login as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first()
        until(what = "captcha") { !field<String?>(fragment, "captchaCode").isNullOrEmpty() }
        type(login, R.id.phoneEdit, phone)
        type(login, R.id.pwdEdit, pwd)
        type(login, R.id.codeEdit, BackendServer.store().captchaAnswer(field(fragment, "captchaCode")))
        view<android.widget.CheckBox>(login, R.id.privacyCheckBox).isChecked = true
        click(login, R.id.loginBtn)
        until(what = "login") { login.isFinishing }
        idle()
        return login
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The texts shown on [root] and its visible children, in drawing order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Prints the activity and the texts on its screen (and on a showing dialog); writes the screen to [png]. */
    fun report(activity: Activity, png: File) {
        val decor = activity.window.decorView
        val dialog = dialog()
        println("Activity: ${activity.javaClass.name}")
        println("Screen texts: ${texts(decor)}")
        dialog?.let { println("Dialog texts: ${texts(it.window!!.decorView)}") }
        val w = decor.width.takeIf { it > 0 } ?: 1080
        val h = decor.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialog?.window?.decorView?.let { d ->
            canvas.drawColor(Color.argb(110, 0, 0, 0))
            canvas.save()
            canvas.translate((w - d.width) / 2f, (h - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        png.parentFile?.mkdirs()
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
    }
}
