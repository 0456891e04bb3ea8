package com.syberix.drug

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendServer
import backend.Router
import backend.Store
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.netease.nimlib.sdk.NimCore
import com.netease.yunxin.kit.corekit.im2.IMKitClient
import com.syberix.drug.api.GlobalLoginManager
import com.syberix.drug.dialog.mainaty.DialogMainAty
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.ActivityManager
import com.syberix.drug.utils.ImAccountManager
import com.syberix.drug.utils.MMKVUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.WeakHashMap
import javax.imageio.ImageIO

/** Runs the app as Android would under Robolectric: the backend stand-in, the launcher, started activities, the clock, a user's taps. */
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

    /** Starts the screen [intent] names, resolved through the package manager as Android resolves it: one the manifest lacks fails. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val found = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0) ?: error("no activity in the manifest for $intent")
        val cls = Class.forName(found.activityInfo.name) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * The app's process ends with each test (`@get:Rule val process = AppDriver.process`): Robolectric's sandbox keeps
     * its statics for the next test. The screens and windows the test left are ended as Android ends them when the
     * task goes, and the login in the app's singletons, its stored data and the IM SDK is gone. A second start within
     * one test is a restart of the app and keeps the login.
     */
    val process: TestRule = object : ExternalResource() { override fun after() = endProcess() }

    private fun endProcess() {
        field<WeakHashMap<Activity, Boolean>>(ActivityManager, "activities").keys.toList().forEach { runCatching { destroy(it) } }
        val windows = android.view.WindowManagerGlobal.getInstance()
        windows.viewRootNames.forEach { name -> runCatching { windows.removeView(windows.getRootView(name), true) } }
        AccountManager.getInstance().setUserInfo(null)
        ImAccountManager.getInstance().setUserInfo(null)
        GlobalLoginManager.resetTokenExpiredState()
        MMKVUtils.mmkv.clearAll()
        // the picker's double-tap guard keeps its last tap's time in a static, and the clock starts anew with each test
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        IMKitClient.logout(null)
        listOf(NimCore.loginListeners, NimCore.detailListeners, NimCore.teamListeners, NimCore.messageListeners, NimCore.conversationListeners).forEach { it.clear() }
        // answers still on their way to the old screens die with the old process
        (NimCore::class.java.getDeclaredField("IO").apply { isAccessible = true }.get(null) as java.util.concurrent.ExecutorService).submit {}.get()
        repeat(20) { if (runCatching { idle(0) }.isSuccess) return }
    }

    /** Ends [a] as Android ends a finished screen or one whose task goes: paused, stopped, destroyed, its window removed. */
    fun destroy(a: Activity) {
        if (a.isDestroyed) return
        val i = InstrumentationRegistry.getInstrumentation()
        runCatching { i.callActivityOnPause(a) }; runCatching { i.callActivityOnStop(a) }; runCatching { i.callActivityOnDestroy(a) }
        runCatching { a.windowManager.removeViewImmediate(a.window.decorView) }
        idle(0)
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

    /** The screen the app opens from [from], once it has started and its first answers are in. */
    fun opened(from: Activity): Activity {
        var a: Activity? = null
        until(what = "a screen from ${from.localClassName}") { a = next(from); a != null }
        idle(800)
        return a!!
    }

    /** Back on [a] from a screen it opened: Android pauses and resumes it. */
    fun back(a: Activity) {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, a, "performPause")
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, a, "performResume",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(String::class.java, "back"))
        idle(500)
    }

    /** The first row of the list [id] on [a], once loaded. */
    fun firstRow(a: Activity, id: Int): View {
        until(what = "rows") { view<androidx.recyclerview.widget.RecyclerView>(a, id).childCount > 0 }
        return view<androidx.recyclerview.widget.RecyclerView>(a, id).getChildAt(0)
    }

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

    /** Taps [send] for an SMS code to [phone]: the app's answer leaves [field] empty, and the user types the code the phone got. */
    fun smsCode(a: Activity, send: Int, field: Int, phone: String) {
        val before = BackendServer.store().sms[phone]
        click(a, send)
        until(what = "SMS to $phone") { BackendServer.store().sms[phone].let { it != null && it !== before } }
        idle(500)
        assertEquals("", view<TextView>(a, field).text.toString())
        type(a, field, BackendServer.store().lastSms(phone))
    }

    /** A user's pause between two taps: the app drops a repeat within 500 ms (its lists by the wall clock, its buttons by the app's). */
    fun pause() { Thread.sleep(500); idle(500) }

    /** A tap after a pause, as a user taps again. */
    fun press(a: Activity, id: Int) { pause(); click(a, id) }
    fun press(v: View) { pause(); v.performClick(); idle(100) }
    fun press(root: View, text: String) { pause(); tap(root, text) }

    /** Taps what shows [text] under [root] as a finger on that text does: the text, or the row or button holding it. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(root) ?: error("no \"$text\" on screen: ${texts(root)}")
        while (!v.hasOnClickListeners() && v.parent !is AdapterView<*>) v = v.parent as? View ?: error("\"$text\" is not tappable")
        val list = v.parent as? AdapterView<*>
        if (!v.hasOnClickListeners() && list != null) list.getPositionForView(v).let { list.performItemClick(v, it, list.getItemIdAtPosition(it)) }
        else v.performClick()
        idle(300)
    }
    fun tap(a: Activity, text: String) = tap(a.window.decorView, text)
    fun tap(d: Dialog, text: String) = tap(d.window!!.decorView, text)

    /** A tap [rows] rows below (negative: above) the centre of the picker column [col], as a finger picks a row. */
    fun pickRow(col: View, rows: Int) {
        val y = col.height / 2f + rows * field<Number>(col, "itemSize").toFloat()
        val t = android.os.SystemClock.uptimeMillis()
        col.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, col.width / 2f, y, 0))
        col.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, col.width / 2f, y, 0))
        idle(500)
    }

    /** Types the trade password into the password sheet once it shows. */
    fun password(pwd: String, after: Long = 500) {
        until(what = "password sheet") { dialog()?.findViewById<View>(R.id.splitEditText) != null }
        dialog()!!.findViewById<TextView>(R.id.splitEditText).text = pwd
        idle(after)
    }

    /** The last toast the app showed. */
    fun toast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

    /** The dialog shown last, if it still shows. The loading dialog is passed over: it shows over a sheet while the server answers late. */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.progressBar) == null }?.takeIf { it.isShowing }
    fun dialogRoot(): View = dialog()!!.window!!.decorView

    /** The showing dialog with [text] on it. */
    fun dialogWith(text: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in texts(it.window!!.decorView) }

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
    fun texts(a: Activity) = texts(a.window.decorView)
    fun dialogTexts() = texts(dialogRoot())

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

    /** Fills and sends the password form of [login] (the captcha read off its image). */
    fun passwordLogin(login: Activity, phone: String, pwd: String = "abc12345") {
        val form = (login as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first()
        until(what = "captcha") { !field<String?>(form, "captchaCode").isNullOrEmpty() }
        type(login, R.id.phoneEdit, phone)
        type(login, R.id.pwdEdit, pwd)
        type(login, R.id.codeEdit, BackendServer.store().captchaAnswer(field(form, "captchaCode")))
        view<android.widget.CheckBox>(login, R.id.privacyCheckBox).isChecked = true
        press(login, R.id.loginBtn)
    }

    /** Logs in through the login screen [main] opened, with account, password and the captcha the user reads. */
    fun login(main: Activity, phone: String = "13800000001", pwd: String = "abc12345"): Activity {
        idle()
        val login = next(main) ?: error("no login screen")
        passwordLogin(login, phone, pwd)
        until(what = "login") { login.isFinishing }
        idle()
        return login
    }

    /** The app from its first start, logged in as [phone]: MainActivity, with the popups after the login still up. */
    fun loggedIn(phone: String): Activity = firstRunToMain().also { login(it, phone) }

    /** Closes the campaign popups Main shows after a login (new-user gift, then the egg), as the user does. */
    fun closePopups() {
        fun popup(v: View): Boolean = v is DialogMainAty || (v as? ViewGroup)?.let { g -> (0 until g.childCount).any { popup(g.getChildAt(it)) } } == true
        val end = System.currentTimeMillis() + 3000
        var closed = 0
        while (System.currentTimeMillis() < end && closed < 2) {   // two at most, or three seconds
            idle(100)
            ShadowDialog.getShownDialogs().filter { it.isShowing && popup(it.window!!.decorView) }.forEach { it.findViewById<View>(R.id.dialogCancel).performClick(); closed++ }
        }
        idle()
    }

    /** Main's My tab, then the settings gear. */
    fun settings(main: Activity): Activity {
        click(main, R.id.mainMy)
        idle()
        click(main, R.id.mySetImg)
        return next(main)!!
    }

    /** Runs [f] under the backend's lock, as its own handlers change its state. */
    fun <T> locked(f: () -> T): T = synchronized(Router.LOCK) { f() }

    private val http = OkHttpClient()

    /** A POST to the backend's API as a client sends it (logged in with [jwt]); answers the envelope's data. */
    fun api(path: String, body: JSONObject = JSONObject(), jwt: String? = null): Any? {
        val b = Request.Builder().url(BackendServer.baseUrl() + path).post(body.toString().toRequestBody("application/json".toMediaType()))
        jwt?.let { b.header("Authorization", "Bearer $it") }
        val env = JSONObject(http.newCall(b.build()).execute().use { it.body!!.string() })
        check(env.getInt("code") == 0) { "$path: $env" }
        return env.opt("data")
    }

    fun newPhone() = "139" + (System.nanoTime() / 1000 % 100_000_000).toString().padStart(8, '0')

    /** An account registered through the backend's API, as its user did on another device. */
    open class Account(val phone: String, val jwt: String, val nick: String = "") {
        val user: Store.User get() = locked { BackendServer.store().userByAccount(phone) }
        val im: String get() = user.im_account
        fun post(path: String, body: JSONObject = JSONObject()) = api(path, body, jwt)
    }

    /** Registers [phone]; then sets the chat nickname [nick], the trade password [tradePwd] and an address, where asked. */
    fun register(phone: String = newPhone(), pwd: String = "abc12345", referral: String = "", nick: String? = null,
                 tradePwd: String? = null, address: Boolean = false): Account {
        backend()
        val s = BackendServer.store()
        val cap = (api("/captcha/add") as JSONObject).getString("id")
        api("/user/mobile_captcha", JSONObject().put("phone", phone).put("mode", "register"))
        val jwt = (api("/user/mobile_register", JSONObject().put("account", phone).put("password", pwd).put("referral_code", referral)
            .put("captcha", s.lastSms(phone)).put("captcha_id", cap).put("captcha_code", s.captchaAnswer(cap))) as JSONObject).getString("jwt")
        return Account(phone, jwt, nick ?: "").apply {
            nick?.let { post("/user/edit_nickname", JSONObject().put("im_name", it)) }
            tradePwd?.let { post("/user/edit_payment_password", JSONObject().put("password", it).put("confirm_password", it)) }
            if (address) post("/user_address/add", JSONObject().put("name", "赵六").put("phone", phone).put("district", "广东省 深圳市 南山区")
                .put("address", "科技园1号").put("is_default", 1))
        }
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

/** The device's gallery: the pictures in shared storage (listed, read and added as Android's media provider does), and pictures handed over by a pick. */
object Gallery {
    val files = mutableListOf<File>()

    /** An empty gallery, as the media store's provider. */
    fun install() { files.clear(); Robolectric.setupContentProvider(Provider::class.java, MediaStore.AUTHORITY) }

    /** A photo taken earlier, in the gallery: a 1600x1200 JPEG of noise, large enough for Luban to compress. */
    fun photo(): File {
        val bmp = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888)
        val rnd = kotlin.random.Random(7)
        bmp.setPixels(IntArray(1600 * 1200) { rnd.nextInt() or (0xFF shl 24) }, 0, 1600, 0, 0, 1600, 1200)
        val f = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }, "IMG_${System.nanoTime()}.jpg")
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        files += f
        // the host's native graphics set up their JNI class references on first use; doing so here on the main thread
        // keeps that from the picker's image threads, where a cancelled load can make it abort the process
        ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY).use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
        return f
    }

    /** Taps the avatar of [a], allows the photos, and picks the gallery's first picture. */
    fun pickAvatar(a: Activity) {
        AppDriver.click(a, R.id.userAvatar)
        for (text in listOf("确定", "相册")) {
            AppDriver.until(what = text) { AppDriver.dialogWith(text) != null }
            AppDriver.tap(AppDriver.dialogWith(text)!!, text)
        }
        // the picker asks for the photos; the user allows it, ticks the photo and confirms
        shadowOf(a.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val picker = AppDriver.opened(a)
        AppDriver.until(what = "gallery") { picker.findViewById<View>(com.luck.picture.lib.R.id.btnCheck) != null }
        AppDriver.click(picker, com.luck.picture.lib.R.id.btnCheck)
        AppDriver.click(picker, com.luck.picture.lib.R.id.ps_complete_select)
    }

    /** A picture of a QR code holding [text], as the gallery hands it to the app that picked it (read with [Media]). */
    fun qr(text: String): Uri {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 600, 600, mapOf(com.google.zxing.EncodeHintType.CHARACTER_SET to "UTF-8"))
        val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m[x, y]) 0 else 0xFFFFFF)
        val png = java.io.ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/" + System.nanoTime())
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, java.io.ByteArrayInputStream(png))
        return uri
    }

    /** Taps [button] of [from] for the scan screen, picks the picture [qr] there, and hands the scan's answer back to [from]. */
    fun scan(from: Activity, button: Int, qr: Uri) {
        fun requested(a: Activity, which: (Intent) -> Boolean) = generateSequence { shadowOf(a).nextStartedActivityForResult }.first { which(it.intent) }.intent
        AppDriver.click(from, button)
        val scan = AppDriver.next(from) as com.syberix.drug.aty.user.QRCodeScanActivity
        AppDriver.click(scan, R.id.choosePic)
        shadowOf(scan).receiveResult(requested(scan) { it.action == Intent.ACTION_PICK }, Activity.RESULT_OK, Intent().setData(qr))
        AppDriver.until(what = "scan result") { scan.isFinishing }
        shadowOf(from).receiveResult(requested(from) { it.component?.className == scan.javaClass.name }, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        AppDriver.idle()
    }

    /** MediaStore's getBitmap reading the picked image itself (Robolectric's own answers a blank bitmap). */
    @Implements(MediaStore.Images.Media::class)
    class Media {
        companion object {
            @JvmStatic @Implementation
            fun getBitmap(cr: ContentResolver, uri: Uri): Bitmap = cr.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    class Provider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, sel: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection ?: arrayOf("_id", "_data", "mime_type")).apply {
                files.forEachIndexed { i, f ->
                    val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(f.path, it) }
                    val row = mapOf("_id" to i + 1L, "_data" to f.path, "mime_type" to "image/jpeg", "width" to o.outWidth, "height" to o.outHeight,
                        "_size" to f.length(), "bucket_display_name" to f.parentFile!!.name, "_display_name" to f.name,
                        "bucket_id" to f.parent.hashCode().toLong(), "date_added" to f.lastModified() / 1000, "count" to 1)
                    addRow(columnNames.map { row[it] ?: 0 })
                }
            }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val dir = File(Environment.getExternalStorageDirectory(), values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)).apply { mkdirs() }
            files += File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            return Uri.withAppendedPath(uri, files.size.toString())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE)
        override fun getType(uri: Uri) = "image/jpeg"
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
