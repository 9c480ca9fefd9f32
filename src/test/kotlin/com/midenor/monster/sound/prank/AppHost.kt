/*
 * Prepares the surroundings a Robolectric test needs before MainActivity is built. It starts
 * SoundsApiServer and publishes its address as a system property, shadows connectivity and media
 * decoding, and forces the process lifecycle up. It then drives the main looper until the splash
 * and the sound download finish. Being one object, it keeps server, played and the last controller
 * across tests in the same JVM. Time only passes through idle and waitUntil, because the shadowed
 * main looper advances only when told.
 */
package com.midenor.monster.sound.prank

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.splash.SplashFragment
import org.robolectric.Robolectric
import soundsapi.SoundsApiServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource
import java.net.URI
import java.nio.file.Paths
import java.time.Duration

/**
 * The host's part, as a phone would do it: the sounds API stand-in is running and the app points at it, the device
 * is online, the media player can decode what it is given, and MainActivity starts through the splash.
 */
object AppHost {
    /**
     * Port 0 lets the server pick a free port. sounds.api.url is set the first time AppHost is
     * touched.
     */
    var server: SoundsApiServer = SoundsApiServer(Paths.get("stubs", "server", "soundsapi"), 0)
        .also { System.setProperty("sounds.api.url", it.baseUrl()) }
        private set

    /** A new stand-in on the address the app was given, after a test took it down. */
    fun restartServer() {
        // Reuses the old server's port, so the address already stored in sounds.api.url stays
        // valid.
        server = SoundsApiServer(Paths.get("stubs", "server", "soundsapi"), URI(server.baseUrl()).port)
    }

    /** Data sources the media player was given, in order, as a phone would decode them. */
    val played = mutableListOf<String>()

    val context: Context get() = ApplicationProvider.getApplicationContext()

    fun online(on: Boolean = true) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A new capabilities object has no transport, and only online(true) adds Wi-Fi.
        // online(false) therefore leaves the active network with no transport.
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    fun decodeMedia() {
        // Every data source the player gets is recorded in played and reported as decodable: 2000
        // ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { source: DataSource ->
            played.add(source.toString())
            ShadowMediaPlayer.MediaInfo(2000, 0)
        }
    }

    /**
     * Controller from the previous start call, kept so the next call can shut that activity down.
     */
    private var last: ActivityController<MainActivity>? = null

    /** Starts the app as the launcher does and waits out the splash (and the sounds download, when [waitForSounds]). */
    fun start(waitForSounds: Boolean = true): ActivityController<MainActivity> {
        // The previous test's activity is closed first, as a phone finishes it before the app is launched again.
        last?.apply { get().finish(); runCatching { pause().stop().destroy() } }
        // The process comes to the foreground as the app launches (the host's process lifecycle follows no activity).
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).apply {
            // Setting CREATED first makes a repeated start go down and back up, so observers get a
            // fresh ON_START and ON_RESUME on each launch.
            currentState = Lifecycle.State.CREATED
            currentState = Lifecycle.State.RESUMED
        }
        // Touching server runs its initializer, so the system property is set before the activity
        // is built.
        server
        online()
        decodeMedia()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { last = it }
        // Advances the main looper clock by nine seconds, so main-thread callbacks posted with
        // delays up to that long run.
        idle(Duration.ofSeconds(9))
        waitUntil { controller.get().supportFragmentManager.fragments.none { it is SplashFragment } }
        // The flag is read with a default of true, so the wait ends only once false has been
        // written.
        if (waitForSounds) waitUntil { UserDefaults.standard["update.database.prank.sound.v1", true] == false }
        return controller
    }

    fun idle(duration: Duration = Duration.ZERO) {
        shadowOf(Looper.getMainLooper()).idleFor(duration)
    }

    /** A finger down on [view] for [millis], then up, as a real touch (through [view]'s parents' rules). */
    fun press(view: View, x: Float, y: Float, millis: Long) {
        val down = SystemClock.uptimeMillis()
        // Both events share the down time, and the up event is stamped down + millis. The view
        // sees a press held that long, and timers posted during the idle can fire.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(Duration.ofMillis(millis))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Runs the main looper while background work (network, Room) goes on, until [done] or a timeout. */
    fun waitUntil(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            // The deadline is checked before sleeping, so a condition that never turns true fails
            // with "timed out" after the given seconds of wall time.
            check(System.currentTimeMillis() < end) { "timed out" }
            // The sleep gives background threads real time, and idle then runs what they posted to
            // the main looper.
            Thread.sleep(20)
            idle()
        }
        // One more idle runs work posted just as done turned true.
        idle()
    }

    /** Counts the rows of a query straight on the app's Room database (Room's DAOs refuse the main thread). */
    fun count(sql: String): Int =
        AppDatabase.getInstance().openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    /** The fragment shown in the activity's container. */
    fun screen(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainerView.id)

    /** The texts a user sees on the screen now. */
    fun visibleTexts(view: View): List<String> {
        // isShown is false when this view or any parent is hidden, so hidden subtrees add nothing.
        if (!view.isShown) return emptyList()
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
        // Children are visited depth first in child order, and blank texts are dropped on the way.
        if (view is ViewGroup) return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        return emptyList()
    }
}
