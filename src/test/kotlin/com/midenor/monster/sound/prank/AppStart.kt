/*
 * Starts the app through AppHost and prints which fragment fills the container, which bottom tab
 * is selected and the visible texts. It then draws the decor view into target/app-start.png and
 * stops the server. NATIVE graphics mode makes the drawing produce real pixels, and the qualifiers
 * fix a 360 by 720 dp screen.
 */
package com.midenor.monster.sound.prank

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: runs the app in Robolectric, its host, prints what the screen shows and saves a screenshot.
 * Run it as the README says; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppStart {
    @Test
    fun start() {
        val activity = AppHost.start().get()
        val tabs = activity.binding.bottomNavigationBar
        // A tab counts as selected when it is disabled, so the list holds the name of each tab
        // whose isEnabled is false.
        val selected = listOf(tabs.tabHome to "Home", tabs.tabPrankSounds to "Sounds", tabs.tabFakeCall to "Call",
            tabs.tabQuizTroll to "Quiz", tabs.tabFakeMessage to "Messages").filter { !it.first.isEnabled }.map { it.second }
        val root = activity.window.decorView
        println("Screen: " + activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainerView.id)?.javaClass?.simpleName)
        println("Selected tab: $selected")
        println("Texts: " + AppHost.visibleTexts(root))
        // The size is the one setup laid out at the configured screen. A zero width or height
        // would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/app-start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        // After this stop, server stays stopped for any later test in the same JVM until
        // restartServer runs.
        AppHost.server.stop()
    }
}
