/*
 * Robolectric test that builds the launch activity, checks that its agreement dialog is showing
 * with the expected text, and renders the screen plus the dialog into a PNG. Text is gathered by
 * walking the visible view trees of both windows. The picture is drawn in two passes onto one
 * bitmap.
 */
package com.zalrelio.zbthz

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalrelio.zbthz.ui.main.UserGuideActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as Android would (App, then the launcher), prints the texts of its first screen
 * and saves a picture of it to target/launch.png. README: the start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @Test
    fun launcherShowsTheAgreementDialog() {
        val activity = Robolectric.buildActivity(UserGuideActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = ArrayList<String>()
        collect(activity.window.decorView, texts)
        collect(dialog.window!!.decorView, texts)
        texts.forEach { println("screen text: $it") }
        assertTrue(texts.any { it.contains(activity.getString(R.string.guide_agreement_8)) })

        val screen = activity.window.decorView
        // createBitmap rejects a zero width or height, so an unmeasured window still yields a 1x1
        // picture.
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        screen.draw(android.graphics.Canvas(bitmap))
        val panel = dialog.window!!.decorView
        val canvas = android.graphics.Canvas(bitmap)
        canvas.translate(((screen.width - panel.width) / 2).toFloat(), ((screen.height - panel.height) / 2).toFloat())
        // drawColor fills the whole canvas clip, not just the translated panel area. The activity
        // drawn earlier is therefore tinted before the dialog is painted centred over it.
        canvas.drawColor(0x99000000.toInt())
        panel.draw(canvas)
        File("target").mkdirs()
        File("target/launch.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // A hidden or gone view ends the walk for its whole subtree, so text inside a hidden
        // parent is never collected.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
