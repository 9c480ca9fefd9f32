/*
 * Opens Settings from Home and checks what each control does. The push switch is stored in
 * GlobalStorage and keeps the banner from getting a conversation. A tap on an empty part of
 * Settings stays there and does not reach Home's buttons beneath it. The sound switch plays a
 * click only when it turns on. The rate, share, feedback and policy rows start their intents.
 * openSettings starts the app on Home and opens Settings, and started reads back the next intent
 * Robolectric recorded.
 */
package com.midenor.monster.sound.prank

import android.content.Intent
import android.view.View
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.screens.fakecall.FakeCallFragment
import com.midenor.monster.sound.prank.screens.home.HomeFragment
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.setting.SettingsFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var activity: MainActivity

    /**
     * Home must be the first screen, otherwise the cast throws.
     */
    private fun openSettings(): SettingsFragment {
        activity = AppHost.start().get()
        (AppHost.screen(activity) as HomeFragment).binding.buttonSettings.performClick()
        AppHost.idle()
        return AppHost.screen(activity) as SettingsFragment
    }

    /** The intent the last tap started, unwrapped from its chooser. */
    private fun started(): Intent {
        // Idles first so that a posted startActivity has run. Robolectric's nextStartedActivity
        // takes intents off its queue, so successive calls give successive intents.
        AppHost.idle()
        val intent = shadowOf(activity).nextStartedActivity
        // A chooser carries the real intent in EXTRA_INTENT, and that inner intent is returned.
        return if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT)!! else intent
    }

    @Test
    fun pushOffIsStoredAndStopsThePushBannerAndBackReturnsHome() {
        // Starts a 30 s banner countdown before the activity starts.
        GlobalStorage.default.pushNotificationTimer = 30000L
        val settings = openSettings().binding
        val bar = activity.binding.bottomNavigationBar.root
        // The bottom bar is hidden while Settings is shown.
        assertEquals(View.INVISIBLE, bar.visibility)
        // The defaults are push on, sound off and vibrate on.
        assertEquals(listOf(true, false, true), listOf(settings.switchPushNotification, settings.switchSound,
            settings.switchVibrate).map { it.isChecked })

        settings.switchPushNotification.performClick()
        assertFalse(GlobalStorage.default.isPushNotificationOn)
        assertFalse(settings.switchPushNotification.isChecked)
        // The activity's view model learns of the change after the switch, so the test polls for
        // it.
        AppHost.waitUntil { activity.viewModel.isSettingPushNotificationOn.value == false }
        // Twenty seconds of clock, then a real pause so background work can post, then an idle to
        // run what it posted.
        AppHost.idle(Duration.ofSeconds(20))
        Thread.sleep(300)
        AppHost.idle()
        // The banner never got a conversation (it would have come 30 s after the start and hidden itself 4 s later).
        assertEquals("", activity.binding.pushNotification.tvName.text.toString())

        settings.buttonBack.performClick()
        AppHost.idle()
        // Back returns to Home and brings the bar back.
        assertTrue(AppHost.screen(activity) is HomeFragment)
        assertEquals(View.VISIBLE, bar.visibility)
    }

    @Test
    fun aTapOnAnEmptySpotOfSettingsStaysThereAndReachesNoHomeButtonUnderIt() {
        val settings = openSettings().binding
        // Home stays attached beneath Settings, which is why single finds exactly one.
        val fakeCall = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.buttonFakeCall
        // The right end of Home's Fake call button, which Settings leaves empty beside its Back button.
        val at = IntArray(2).also { fakeCall.getLocationInWindow(it) }
        // A point 4 pixels in from the button's right edge, at its vertical centre, in window
        // coordinates.
        val x = at[0] + fakeCall.width - 4f
        val y = at[1] + fakeCall.height / 2f
        // The point must lie right of Settings' Back and above its bottom, so the press cannot
        // land on Back.
        assertTrue(x > settings.buttonBack.right && y < settings.buttonBack.bottom)
        // A 50 ms press dispatched through the decor view, as a finger would send it, rather than
        // performClick on a chosen view.
        AppHost.press(activity.window.decorView, x, y, 50)
        assertTrue(AppHost.screen(activity) is SettingsFragment)
        // No FakeCallFragment means the tap never reached Home's button.
        assertTrue(activity.supportFragmentManager.fragments.none { it is FakeCallFragment })
        assertEquals(View.INVISIBLE, activity.binding.bottomNavigationBar.root.visibility)
    }

    @Test
    fun soundOnPlaysTheClickAndSoundOffIsStoredAndSilent() {
        val settings = openSettings().binding
        // AppHost.played is counted before and after, so only sounds played by these taps are
        // compared.
        val before = AppHost.played.size
        settings.switchSound.performClick()
        assertTrue(GlobalStorage.default.isSoundOn)
        assertEquals(before + 1, AppHost.played.size)

        // Turning sound off and vibrate (on by default) off adds nothing, so the count stays at
        // before + 1.
        settings.switchSound.performClick()
        settings.switchVibrate.performClick()
        assertFalse(GlobalStorage.default.isSoundOn)
        assertFalse(settings.switchSound.isChecked)
        assertFalse(GlobalStorage.default.isVibrateOn)
        assertEquals(before + 1, AppHost.played.size)
    }

    @Test
    fun rateFallsBackToTheMarketOffAPhoneAndShareFeedbackAndPolicyStartTheirIntents() {
        val settings = openSettings().binding
        settings.settingViewRate.performClick()
        // The rate row ends on the market URI for the app's own package.
        assertEquals("market://details?id=${activity.packageName}", started().dataString)

        settings.settingViewShare.performClick()
        val share = started()
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share text ends with the store page for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("play.google.com/store/apps/details?id=${activity.packageName}"))

        settings.settingViewFeedback.performClick()
        val mail = started()
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The feedback mail is addressed to exactly one address.
        assertArrayEquals(arrayOf("feedback@studio.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        settings.settingViewPolicy.performClick()
        assertEquals(Intent.ACTION_VIEW, started().action)
    }
}
