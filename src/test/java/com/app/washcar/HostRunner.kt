package com.app.washcar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * The host: Robolectric with the backend stand-in started before the app is created (its URL
 * in the washcar.baseUrl setting). The backend's classes stay outside the sandbox, so the
 * tests and the app see one server.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        Backend.start()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("backend.").doNotAcquirePackage("com.google.gson.").build()  // Backend.table's JsonArray is the tests' too

    /** The device has its external storage mounted, as a phone does. */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        super.beforeTest(sandbox, method, bootstrappedMethod)
        Class.forName("org.robolectric.shadows.ShadowEnvironment", true, bootstrappedMethod.declaringClass.classLoader)
            .getMethod("setExternalStorageState", String::class.java).invoke(null, "mounted")
    }

    /** The sandbox's classes are reused by the next test: ARouter and EventBus start anew as in a new process. */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        val loader = bootstrappedMethod.declaringClass.classLoader
        fun setStatic(cls: String, field: String, value: Any?) =
            Class.forName(cls, true, loader).getDeclaredField(field).apply { isAccessible = true }.set(null, value)
        setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false)
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false)
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "interceptorService", null)
        Class.forName("com.alibaba.android.arouter.core.Warehouse", true, loader).getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null)
        (Class.forName("com.app.washcar.Host", true, loader).getDeclaredField("stack").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        Thread.sleep(300)  // the requests still on their way are answered before the tokens they carry are gone
        Backend.reset()
    }
}

object Host {
    /** Runs the main looper, letting the backend's answers come in, until [done] or the time is up. */
    fun idleUntil(millis: Long = 5000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            settle()
            Thread.sleep(20)
        }
        return done()
    }

    /** The windows of the screen on top, bottom first (its activity, then its dialogs and pop-ups). */
    fun roots(): List<View> = top().let { top -> windows().filter { activity(it) === top } }
        .sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }

    /** The activity on top. */
    fun top(): Activity? = windows().lastOrNull()?.let { activity(it) }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).filter { activity(it)?.isFinishing == false }
    }

    private fun activity(view: View): Activity? {
        // a window's DecorView has a DecorContext over the application: its window has the activity or dialog context
        var context = (runCatching { view.javaClass.getDeclaredField("mWindow").apply { isAccessible = true }.get(view) }
            .getOrNull() as? android.view.Window)?.context ?: view.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return context as? Activity
    }

    fun texts(root: View): List<String> = views(root).filterIsInstance<TextView>()
        .filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    fun visibleTexts(): List<String> = roots().flatMap { texts(it) }

    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The activities started here, bottom first; the top one is resumed, those under it stopped. */
    private val stack = mutableListOf<ActivityController<out Activity>>()

    /**
     * Starts what the app asked to start, as Android would: the next started activity, if any, the one under it paused
     * and stopped. A permission request is answered as a user tapping Allow; an intent nothing here answers is printed.
     */
    fun follow(): Activity? {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return null.also { settle() }
            if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                val names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
                shadowOf(app).grantPermissions(*names)
                shadowOf(top()!!).receiveResult(intent, Activity.RESULT_OK, Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
                continue
            }
            val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            if (name == null) { println("the app asked the device: ${intent.toUri(0)}"); continue }
            val below = stack.lastOrNull()
            // as on a device, the screen is laid out before any answer comes back from the network
            synchronized(Backend::class.java) {
                below?.pause()
                @Suppress("UNCHECKED_CAST")
                stack += Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
                below?.stop()
                shadowOf(Looper.getMainLooper()).idle()
            }
            return stack.last().get().also { settle() }
        }
    }

    /** Closes the finishing activities as Android does: paused, stopped and destroyed, the one under them restarted and resumed. */
    private fun settle() {
        val top = stack.lastOrNull() ?: return
        val done = stack.filter { it.get().isFinishing }
        if (done.isEmpty()) return
        stack -= done
        if (top in done) {
            top.pause()
            stack.lastOrNull()?.restart()?.resume()
            top.stop()
        }
        done.forEach { it.destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Turns the screen on top, as Android does: it is saved and destroyed, and made anew from what it saved. */
    fun recreate(): Activity = stack.last().recreate().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** Presses the back key on the window on top (a dialog, or the screen). */
    fun back() {
        val window = roots().lastOrNull() ?: return
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) window.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        settle()
    }

    /** Starts the manifest's launcher activity, as a tap on the app's icon does. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return follow()!!
    }

    /** Taps the topmost shown view whose text is [text] (the touch goes to it or its nearest clickable parent, e.g. a list row). */
    fun tap(text: String): Boolean {
        var view = roots().reversed().flatMap { views(it) }
            .firstOrNull { it is TextView && it.isShown && it.text.toString() == text } ?: return false
        while (!view.isClickable && view.parent is View) view = view.parent as View
        tap(view)
        return true
    }

    /** Taps the view [id] of [screen] (one with no text, or whose text shows twice). */
    fun tap(screen: Activity, id: Int) = tap(screen.findViewById<View>(id))

    fun tap(view: View) {
        settle()  // a screen closed is gone before the user taps the one under it
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        settle()
    }

    /** Paths the app navigated to that have no route in the build yet (ARouter hands them to its DegradeService). */
    val lost = mutableListOf<String>()
    class LostRoutes : DegradeService {
        override fun onLost(context: Context?, postcard: Postcard) { lost += postcard.path }
        override fun init(context: Context?) {}
    }

    /** Call at a test's start: ARouter then tells [LostRoutes] the paths it finds no route for. */
    fun watchRoutes() {
        lost.clear()
        val meta = RouteMeta.build(RouteType.PROVIDER, LostRoutes::class.java, "/host/lost", "host", null, -1, Int.MIN_VALUE)
        fun index(name: String) = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(name)
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        index("providersIndex")[DegradeService::class.java.name] = meta
        index("routes")["/host/lost"] = meta
    }

    /** True if the app asked for [path]: the next started activity is its screen, or (screen not in the build yet) it has no route. */
    fun asked(path: String): Boolean {
        if (lost.remove(path)) return true
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return false
        val postcard = ARouter.getInstance().build(path)
        return runCatching { LogisticsCenter.completion(postcard) }.isSuccess && intent.component?.className == postcard.destination.name
    }

    /** A form POST to the backend stand-in as the user holding [token] (sets up what other visits left there); its JSON answer. */
    fun post(token: String, path: String, vararg params: Pair<String, Any>): JsonObject {
        val c = java.net.URL(Backend.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("access-token", token)
        c.doOutput = true
        c.outputStream.use { out -> out.write(params.joinToString("&") { "${it.first}=${java.net.URLEncoder.encode("${it.second}", "UTF-8")}" }.toByteArray()) }
        return c.inputStream.use { JsonParser().parse(it.reader()).asJsonObject }
    }
}
