/*
 * Shows the launcher activity, lets it idle, then reads the visible view tree as text and draws it
 * into a bitmap.
 */
package com.mirovel.android.playall

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mirovel.playall.playall.UI.activities.LoginActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): launches the app from its launcher activity under Robolectric,
 * lets the splash flow settle, prints the texts on screen and writes target/login-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {
    @Test
    fun start() {
        // setup runs create, start and resume; visible attaches the window so views are laid out
        // with sizes.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        idle()
        val root = activity.window.decorView
        printTexts(root)
        // The bitmap takes the decor view's size, e.g. 720x1280 pixels for a 360x640 dp screen at
        // xhdpi's density of 2.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/login-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/login-screen.png (${root.width}x${root.height})")
    }

    private fun printTexts(view: View) {
        // isShown is false when this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
