/*
 * Drives the fake messenger under Robolectric. A chat opened from the list answers a tapped reply
 * after a typing bubble. The push banner shows one of three conversations on a countdown, hides on
 * an upward swipe and opens its chat on a tap. A rebuilt screen keeps neither a pending chat nor
 * the old countdown, and the push setting turned off stops the banner. Each test starts the main
 * activity through AppHost, then moves the looper clock with idle or polls with waitUntil and
 * idleUntil. It finds screens through shown and reads list rows through texts. GlobalStorage
 * values are set before start, ahead of the activity's launch.
 */
package com.midenor.monster.sound.prank

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.screens.fakecall.waitthefakecall.WaitTheFakeCallFragment
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.messenger.FakeMessengersListFragment
import com.midenor.monster.sound.prank.screens.messenger.detail.FakeMessengerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MessengerTest {
    /**
     * Assigned at the start of each test before any helper reads it, and assigned again after
     * recreate so the helpers look at the new instance.
     */
    private lateinit var activity: MainActivity

    /**
     * Gives the first attached fragment of type T, or null when none is attached. Reified so that
     * filterIsInstance can check T at run time.
     */
    private inline fun <reified T> shown(): T? = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** The texts the rows of a list show, in order. */
    private fun texts(list: RecyclerView): List<String> {
        // Measuring and laying out the list in a 1000 by 4000 box makes it bind view holders.
        // Without a layout, findViewHolderForAdapterPosition finds none and the !! throws. Rows
        // that fall below 4000 pixels would have no holder.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // flatMap joins every visible text of each row, so a row with no visible text adds
        // nothing. The result need not have itemCount entries.
        return (0 until list.adapter!!.itemCount).flatMap { AppHost.visibleTexts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    private fun chat(): FakeMessengerFragment {
        // A non-empty title is taken as the sign that the chat has bound its conversation, so the
        // lookup on the next line finds the fragment.
        AppHost.waitUntil { shown<FakeMessengerFragment>()?.binding?.textTitle?.text?.isNotEmpty() == true }
        return shown<FakeMessengerFragment>()!!
    }

    /**
     * Each pair is a time offset in ms after the down time and a y coordinate, while x stays at
     * 100. The first pair is ACTION_DOWN, the last is ACTION_UP and any between are ACTION_MOVE.
     * For example, (0, 300), (10, 200), (20, 50) drags 250 pixels upward in 20 ms. Because i == 0
     * is checked first, a single pair sends only a DOWN.
     */
    private fun touch(view: View, vararg moves: Pair<Int, Float>) {
        val down = SystemClock.uptimeMillis()
        for ((i, move) in moves.withIndex()) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == moves.lastIndex) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + move.first, action, 100f, move.second, 0))
        }
        // Runs the handlers the gesture posted before the caller asserts.
        AppHost.idle()
    }

    /** Runs the clock in steps, letting background work land, until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // At most 200 rounds of 500 ms, which gives the condition about 100 s of clock. The real
        // 20 ms sleep lets work on other threads post its results before the next check.
        for (i in 0 until 200) {
            if (done()) return
            AppHost.idle(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        fail("timed out")
    }

    @Test
    fun aReplyGetsTheMatchingBotAnswerAfterTypingAndTheVideoButtonRings() {
        activity = AppHost.start().get()
        activity.binding.bottomNavigationBar.tabFakeMessage.performClick()
        AppHost.idle()
        val list = (AppHost.screen(activity) as FakeMessengersListFragment).binding.recyclerview
        // Rows arrive after the tab opens, and all three conversations are expected.
        AppHost.waitUntil { list.adapter!!.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val chat = chat()
        assertEquals("Ban Ban", chat.binding.textTitle.text.toString())
        assertTrue(GlobalStorage.default.isPushNotificationOn) // opening a chat leaves the push setting as it was
        assertEquals(listOf("Hello my dear friend!"), texts(chat.binding.rcvMessages))
        assertEquals("Hi Ban Ban! How are you?", texts(chat.binding.rcvMessagesSender)[0])
        // The chat list is told of each row added: the reply, the typing bubble, then the answer in its place.
        var inserted = 0
        chat.binding.rcvMessages.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
        })
        // Taps the first suggested reply, the one whose text was checked above.
        chat.binding.rcvMessagesSender.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHost.idle(Duration.ofSeconds(1))
        // The user's bubble and the typing bubble, then the answer.
        assertEquals(listOf("Hello my dear friend!", "Hi Ban Ban! How are you?"), texts(chat.binding.rcvMessages))
        // Position 2 is the typing row. It is visible yet adds no text, which is why the list
        // above has only two strings.
        assertEquals(View.VISIBLE, chat.binding.rcvMessages.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.imvTyping)!!.visibility)
        // With the earlier second this is 2.5 s after the tap, by which point the answer has taken
        // the typing row's place.
        AppHost.idle(Duration.ofMillis(1500))
        assertEquals(listOf("Hello my dear friend!", "Hi Ban Ban! How are you?", "I'm great, thanks for asking!"),
            texts(chat.binding.rcvMessages))
        assertEquals(3, inserted)

        chat.binding.buttonVideo.performClick()
        // The call screen is shown after a posted transaction, so the test polls until it carries
        // the chat's name.
        AppHost.waitUntil { shown<WaitTheFakeCallFragment>()?.binding?.textName?.text == "Ban Ban" }
        assertEquals("Video call from messenger....", shown<WaitTheFakeCallFragment>()!!.binding.textStatusCall.text.toString())
    }

    @Test
    fun pushBannerShowsAConversationHidesOnASwipeUpAndOpensItsChatOnATap() {
        // A 30 s countdown, stored before the activity starts.
        GlobalStorage.default.pushNotificationTimer = 30000L
        activity = AppHost.start().get()
        val banner = activity.binding.pushNotification
        assertEquals(View.GONE, banner.root.visibility)
        // Uses idleUntil rather than waitUntil so that the clock moves toward the 30 s countdown.
        idleUntil { banner.root.visibility == View.VISIBLE }
        // The name the banner picked selects which message must go with it, so the test passes for
        // whichever conversation comes.
        val texts = mapOf("Ban Ban" to "Hey! Are you there? Let's play!", "Toilet Boss" to "I have a secret to tell you...",
            "Speakerman" to "Can you hear me? Call me back!")
        assertEquals(texts[banner.tvName.text.toString()], banner.tvMessage.text.toString())

        // An upward swipe from y 300 to y 50 within 20 ms.
        touch(banner.root, 0 to 300f, 10 to 200f, 20 to 50f)
        AppHost.idle(Duration.ofSeconds(1))
        assertEquals(View.GONE, banner.root.visibility)

        // The banner comes back on a later countdown.
        idleUntil { banner.root.visibility == View.VISIBLE }
        val name = banner.tvName.text.toString()
        // A tap, with down and up at the same point 50 ms apart and no move between them.
        touch(banner.root, 0 to 50f, 50 to 50f)
        val chat = chat()
        assertEquals(View.GONE, banner.root.visibility)
        assertFalse(activity.binding.bottomNavigationBar.tabFakeMessage.isEnabled)
        assertEquals(name, chat.binding.textTitle.text.toString())
        // A chat opened from the banner holds just the banner's message.
        assertEquals(listOf(texts[name]), texts(chat.binding.rcvMessages))
    }

    @Test
    fun aRecreatedScreenGetsThePushBannerOnlyOnItsOwnCountdownAndNoChatFromTheOldList() {
        GlobalStorage.default.pushNotificationTimer = 60000L
        val controller = AppHost.start()
        activity = controller.get()
        // 30 s of the 60 s countdown pass before the messenger tab is opened.
        AppHost.idle(Duration.ofSeconds(30))
        // A chat tapped while a full ad is ready waits for the ad, and the screen is rebuilt before it closes.
        activity.binding.bottomNavigationBar.tabFakeMessage.performClick()
        AppHost.idle()
        val list = (AppHost.screen(activity) as FakeMessengersListFragment).binding.recyclerview
        // Waits for both the three rows and a full ad that isFull4Show reports ready.
        AppHost.waitUntil { list.adapter!!.itemCount == 3 && AdsHelper.get().isFull4Show(true) }
        // Set to 0 together with the ready ad before the tap. The next assertion expects the tap
        // to bring up the ad.
        AdsHelper.get().fullTimeShow = 0
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AdsHelper.get().isAdsShowing)
        // recreate rebuilds the activity while the ad is still showing, and get returns the new
        // instance.
        activity = controller.recreate().get()
        AppHost.idle()
        assertTrue(shown<FakeMessengerFragment>() == null)
        // The first screen's countdown (due within the next 50 s) went with it.
        for (i in 0 until 50) {
            AppHost.idle(Duration.ofSeconds(1))
            Thread.sleep(20)
            assertEquals(View.GONE, activity.binding.pushNotification.root.visibility)
        }
        // The new activity's own 60 s countdown must still show the banner, within idleUntil's 100
        // s.
        idleUntil { activity.binding.pushNotification.root.visibility == View.VISIBLE }
    }

    @Test
    fun withThePushSettingOffNoBannerComes() {
        // A 5 s countdown with the switch off, so the 20 checks below cover four countdown
        // periods.
        GlobalStorage.default.pushNotificationTimer = 5000L
        GlobalStorage.default.isPushNotificationOn = false
        activity = AppHost.start().get()
        for (i in 0 until 20) {
            AppHost.idle(Duration.ofSeconds(1))
            Thread.sleep(20)
            assertEquals(View.GONE, activity.binding.pushNotification.root.visibility)
        }
    }
}
