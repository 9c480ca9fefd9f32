/*
 * Starts the app under Robolectric through AppHost and checks what the start leaves behind: the
 * first screen and tab marks, the banner, the rows stored from the sounds API and the quizzes, the
 * settings read from the app_controller remote value, and the cycle of full ads. It also covers
 * the offline dialog, a start with the sounds API down and two storage helpers. The Remote Config
 * defaults and the AppHost server outlive a single test, so a test that changes one of them puts
 * it back before it ends.
 */
package com.midenor.monster.sound.prank

import android.app.Application
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.midenor.monster.sound.prank.commons.utilities.AssetsUtilities
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.data.database.Converters
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.screens.fakecall.FakeCallFragment
import com.midenor.monster.sound.prank.screens.home.HomeFragment
import com.midenor.monster.sound.prank.screens.messenger.FakeMessengersListFragment
import com.midenor.monster.sound.prank.screens.pranksound.soundCategories.PrankSoundCategoriesFragment
import com.midenor.monster.sound.prank.screens.quiz.QuizModeListFragment
import com.midenor.monster.sound.prank.screens.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsHomeAndStoresTheCategoriesFromTheSoundsApi() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("app_controller" to ""))
        val activity = AppHost.start().get()

        assertTrue(AppHost.context is MainApplication)
        assertTrue(AppHost.screen(activity) is HomeFragment)
        // The current tab is marked by being disabled, so Home, the first screen, starts out
        // disabled.
        assertFalse(activity.binding.bottomNavigationBar.tabHome.isEnabled)
        assertTrue(activity.binding.bannerAds.childCount > 0)
        // These counts are asserted without waiting, unlike the quiz rows below, and are tied to
        // the data the sounds API serves in this setup.
        assertEquals(3, AppHost.count("SELECT count(*) FROM sound_categories"))
        assertEquals(10, AppHost.count("SELECT count(*) FROM sounds"))
        // The quiz tables fill later than the sound tables, so this polls until all 20 image quiz
        // rows are in; voice_quiz is then only checked to be non-empty.
        AppHost.waitUntil { AppHost.count("SELECT count(*) FROM image_quiz") == 20 }
        assertTrue(AppHost.count("SELECT count(*) FROM voice_quiz") > 0)
        // An empty remote value leaves the stored settings as they were.
        assertEquals(3, GlobalStorage.default.tabPosition)
        assertEquals(120000L, GlobalStorage.default.pushNotificationTimer)
    }

    @Test
    fun eachTabShowsItsScreenAndIsMarked() {
        val activity = AppHost.start().get()
        val bar = activity.binding.bottomNavigationBar
        val normalBanner = activity.binding.bannerAds.getChildAt(0)
        // The flag is true at the start and false by the loop's end, after the first switch has
        // asked for the collapsible banner.
        assertTrue(GlobalStorage.default.isCallBannerCollapEnable)
        // Prank Sounds must stay first for the banner check inside the loop; Home comes last, so
        // its check also covers returning to a screen that was left.
        for ((tab, screen) in listOf(bar.tabPrankSounds to PrankSoundCategoriesFragment::class.java,
                bar.tabFakeCall to FakeCallFragment::class.java, bar.tabQuizTroll to QuizModeListFragment::class.java,
                bar.tabFakeMessage to FakeMessengersListFragment::class.java, bar.tabHome to HomeFragment::class.java)) {
            tab.performClick()
            AppHost.idle()
            assertTrue(screen.isInstance(AppHost.screen(activity)))
            assertFalse(tab.isEnabled)
            // The first switch asks for the collapsible banner, which takes the normal one's place.
            if (tab === bar.tabPrankSounds) assertNotSame(normalBanner, activity.binding.bannerAds.getChildAt(0))
        }
        assertFalse(GlobalStorage.default.isCallBannerCollapEnable)
    }

    @Test
    fun remoteAppControllerLandsInGlobalStorage() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("app_controller" to
            """{"tab_position":1,"push_notification_timer":30,"is_show_large_banner_ads":true,"time_delay_collap_banner":20}"""))
        AppHost.start()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("app_controller" to ""))

        assertEquals(1, GlobalStorage.default.tabPosition)
        assertEquals(30000L, GlobalStorage.default.pushNotificationTimer)
        assertTrue(GlobalStorage.default.isShowLargeBannerAds)
        assertEquals(20000L, GlobalStorage.default.timeDelayBannerCollapsibleAdmob)
    }

    @Test
    fun aFullAdShownIsFollowedByANewOneOnceItCloses() {
        val activity = AppHost.start().get()
        AppHost.waitUntil { AdsHelper.get().isFull4Show(true) }
        assertTrue(AdsHelper.get().showFull(activity, true, null))
        // Runs the ad's posted callbacks; once it has closed, the used ad is gone and none is
        // ready until a new one loads.
        AppHost.idle()
        assertFalse(AdsHelper.get().isFull4Show(true))
        AppHost.idle(Duration.ofSeconds(3))
        AppHost.waitUntil { AdsHelper.get().isFull4Show(true) }
    }

    @Test
    fun storedListsAndResourceUrisReadBack() {
        assertEquals(emptyList<Int>(), Converters.from(Converters.fromArray(emptyList())))
        assertEquals(listOf(1, 2), Converters.from(Converters.fromArray(listOf(1, 2))))
        // No app is started in this test, so Utils is given the application by hand before the URI
        // helpers run.
        Utils.init(AppHost.context as Application)
        for (uri in listOf(AssetsUtilities.getRawUri("ring"), AssetsUtilities.getDrawableUri("ic_call"), AssetsUtilities.getMipmapUri("ic_launcher"))) {
            assertEquals(AppHost.context.packageName, uri.authority)
        }
    }

    @Test
    fun offlineShowsTheNetworkDialog() {
        AppHost.server
        AppHost.online(false)
        Robolectric.buildActivity(MainActivity::class.java).setup()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!
        assertEquals("Network unavailable", title.text.toString())
    }

    @Test
    fun withTheSoundsApiDownTheStartStillReachesHome() {
        AppHost.server.stop()
        try {
            val activity = AppHost.start(waitForSounds = false).get()
            AppHost.idle(Duration.ofSeconds(2))
            // A real-time pause for work running off the main thread; the idle after it then runs
            // whatever that work posted back.
            Thread.sleep(500)
            AppHost.idle()

            assertTrue(AppHost.screen(activity) is HomeFragment)
            // Read with a default of true, so this holds whether the key is absent or true: the
            // failed load did not set it to false.
            assertEquals(true, UserDefaults.standard["update.database.prank.sound.v1", true])
            assertEquals(0, AppHost.count("SELECT count(*) FROM sound_categories"))
        } finally {
            AppHost.restartServer()
        }
    }
}
