package com.app.washcar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): starts the backend stand-in and the program as Android does,
 * makes the steps given in -Dtaps (comma separated), and after each step prints the screen's
 * visible texts and writes it to target/screens/step-N.png. A step is a text to tap, HINT=VALUE
 * (types VALUE into the field with that hint; "sms" is the last code sent to the number typed
 * before), #ID (taps the view with that id), back, or /group/Path (opens that route).
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    /**
     * -Dwait, in milliseconds. Each step waits this long before its screen is captured, and a
     * search for a view waits up to three times as long.
     */
    private val wait = System.getProperty("wait", "4000").toLong()

    @Test
    fun start() {
        Host.launch()
        show(0)
        // Holds the last value typed other than "sms", so "sms" looks up the code for that number.
        var typed = ""
        // Blank steps are dropped. With no taps, only screen 0 is captured.
        System.getProperty("taps", "").split(",").map { it.trim() }.filter { it.isNotBlank() }.forEachIndexed { i, step ->
            println(when {
                step == "back" -> Host.back().let { "pressed back" }
                // Checked in this order, so any step containing "=" types, even one starting with
                // "#".
                step.startsWith("/") -> ARouter.getInstance().build(step).navigation().let { "opened $step" }
                "=" in step -> (shown { it is EditText && it.hint?.toString() == step.substringBefore("=") } as EditText?)?.let { field ->
                    val value = step.substringAfter("=").let { if (it == "sms") Backend.lastCode(typed) else it.also { typed = it } }
                    field.setText(value)
                    "typed \"$value\" into \"${field.hint}\""
                } ?: "nothing shows \"${step.substringBefore("=")}\""
                // An unknown id name resolves to 0, and the search then waits out its full time.
                step.startsWith("#") -> RuntimeEnvironment.getApplication().let { it.resources.getIdentifier(step.drop(1), "id", it.packageName) }
                    .let { id -> shown { it.id == id } }?.let { Host.tap(it); "tapped $step" } ?: "nothing shows $step"
                else -> if (shown { it is TextView && it.text.toString() == step } != null && Host.tap(step)) "tapped \"$step\"" else "nothing shows \"$step\""
            })
            show(i + 1)
        }
    }

    /** The shown view of the screen on top that [match]es, its dialogs first, waited for as a user waits for the screen. */
    private fun shown(match: (View) -> Boolean): View? {
        var view: View? = null
        Host.idleUntil(wait * 3) {
            Host.follow()
            // Roots are reversed so that dialogs, which are added after the activity's root, are
            // searched first.
            view = Host.roots().reversed().flatMap { Host.views(it) }.firstOrNull { it.isShown && match(it) }
            view != null
        }
        return view
    }

    private fun show(step: Int) {
        // The condition is never true, so this always idles the full wait while following newly
        // started screens.
        Host.idleUntil(wait) { Host.follow(); false }
        val roots = Host.roots().filter { it.isShown && it.width > 0 }
        println("---- screen $step: ${Host.top()?.javaClass?.name ?: "nothing"}")
        roots.forEach { root -> Host.texts(root).forEach { println("  $it") } }
        // With no visible root, the texts are printed but no picture is written.
        val base = roots.firstOrNull() ?: return
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEachIndexed { i, root ->
            if (i > 0) canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((base.width - root.width) / 2f, (base.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/step-$step.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (picture: ${file.path})")
    }
}
