package com.app.washcar

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): starts the backend stand-in and the program as Android does,
 * makes the taps given in -Dtaps (texts, comma separated), and after each step prints the
 * screen's visible texts and writes it to target/screens/step-N.png.
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        Host.launch()
        show(0)
        System.getProperty("taps", "").split(",").filter { it.isNotBlank() }.forEachIndexed { i, text ->
            println(if (Host.tap(text.trim())) "tapped \"${text.trim()}\"" else "nothing shows \"${text.trim()}\"")
            show(i + 1)
        }
    }

    private fun show(step: Int) {
        Host.idleUntil(System.getProperty("wait", "4000").toLong()) { Host.follow(); false }
        val roots = Host.roots().filter { it.isShown && it.width > 0 }
        println("---- screen $step: ${Host.top()?.javaClass?.name ?: "nothing"}")
        roots.forEach { root -> Host.texts(root).forEach { println("  $it") } }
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
