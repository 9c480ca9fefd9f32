/*
 * Drives the prank sound and brainrot screens under Robolectric. A chosen sound prepares its URL
 * in the shared player; a tap toggles it, a hold plays only while held, a timer starts it, and the
 * heart stores it as a favourite in Room. A locked sound opens only once a rewarded ad has granted
 * its reward. openSounds and openPrankSound navigate from the tab. names and row find list rows by
 * their shown text, and player waits until the URL is prepared and the loading cover is gone.
 * Player state is read through Robolectric's ShadowMediaPlayer, and Room is read through
 * AppHost.count.
 */
package com.midenor.monster.sound.prank

import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.midenor.monster.sound.prank.commons.utilities.player.PlayerManager
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.screens.main.MainViewModel
import com.midenor.monster.sound.prank.screens.favorite.FavoriteFragment
import com.midenor.monster.sound.prank.screens.home.HomeFragment
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.pranksound.soundCategories.PrankSoundCategoriesFragment
import com.midenor.monster.sound.prank.screens.pranksound.soundPlay.PrankSoundPlayFragment
import com.midenor.monster.sound.prank.screens.pranksound.sounds.PrankSoundsFragment
import com.midenor.monster.sound.prank.screens.skibidisound.SkibidiSoundFragment
import com.midenor.monster.sound.prank.screens.skibidisound.skibidisoundplay.SkibidiSoundPlayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SoundsTest {
    private lateinit var activity: MainActivity
    /**
     * Read on every use, so it refers to whatever player PlayerManager.shared holds at the time.
     * The !! throws when there is none.
     */
    private val player get() = PlayerManager.shared.mediaPlayerInstance!!

    /**
     * Takes the last attached fragment of type T, the newest when the back stack holds more than
     * one. last throws when there is none.
     */
    private inline fun <reified T : Fragment> shown(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    private fun names(list: RecyclerView): List<String> {
        // Waits for at least one row so that an empty list is not read before its data comes.
        AppHost.waitUntil { list.adapter!!.itemCount > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .map { row -> AppHost.visibleTexts(row).joinToString().trim() }
    }

    private fun row(list: RecyclerView, name: String): View =
        list.findViewHolderForAdapterPosition(names(list).indexOf(name))!!.itemView

    /** Waits until the player on top has prepared [url] (the loading cover is gone). */
    private inline fun <reified T : Fragment> player(url: String): T {
        AppHost.waitUntil {
            // Both conditions are needed: the player's data source must be this URL, and the
            // progress container must no longer be shown.
            shadowOf(player).dataSource == DataSource.toDataSource(url) && !activity.binding.containerProgressBar.isShown
        }
        // assertSame also requires the fragment to be the screen AppHost reports on top.
        return shown<T>().also { assertSame(it, AppHost.screen(activity)) }
    }

    private fun openSounds(category: String): PrankSoundsFragment {
        activity = AppHost.start().get()
        activity.binding.bottomNavigationBar.tabPrankSounds.performClick()
        AppHost.idle()
        row(shown<PrankSoundCategoriesFragment>().binding.recyclerview, category).performClick()
        AppHost.idle()
        return shown()
    }

    private fun openPrankSound(category: String, sound: String, file: String): PrankSoundPlayFragment {
        row(openSounds(category).binding.recyclerview, sound).performClick()
        AppHost.idle()
        // Files are named under one host path, for example "air_horn" becomes .../air_horn.mp3.
        return player("https://sound-host.example/files/$file.mp3")
    }

    /** A tap on the row of [list] that shows [name], through the list as a finger would. */
    private fun tap(list: RecyclerView, name: String) {
        val row = row(list, name)
        // Presses at the row's centre in the list's own coordinates. The touch goes through the
        // list's event handling, which performClick would skip.
        AppHost.press(list, row.left + row.width / 2f, row.top + row.height / 2f, 50)
    }

    /**
     * Compares the resource the heart's drawable was created from, which Robolectric records.
     */
    private fun heartIs(heart: ImageButton, res: Int) = assertEquals(res, shadowOf(heart.drawable).createdFromResId)

    /** Opens the timer sheet, turns its wheel one step to "5 seconds" and taps Done. */
    private fun setFiveSecondTimer(buttonTimer: View) {
        buttonTimer.performClick()
        AppHost.idle()
        val sheet = ShadowDialog.getLatestDialog()
        val picker = sheet.findViewById<NumberPicker>(R.id.timePicker)!!
        // A key press turns the wheel one row; its scroll runs on the next frame, drawn here by hand.
        picker.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        AppHost.idle(Duration.ofSeconds(1))
        // computeScroll applies the scroll step, after which the wheel's value is 1, the row
        // standing for five seconds.
        picker.computeScroll()
        assertEquals(1, picker.value)
        sheet.findViewById<View>(R.id.buttonDone)!!.performClick()
        AppHost.idle()
        // Done closes the sheet.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun aSoundOfACategoryPlaysItsUrlAndATapPausesIt() {
        val play = openPrankSound("Horns", "Air Horn", "air_horn").binding
        assertEquals("Air Horn", play.textTitle.text.toString().trim())

        play.buttonPlaySound.performClick()
        assertTrue(player.isPlaying)
        play.buttonPlaySound.performClick()
        assertFalse(player.isPlaying)
    }

    @Test
    fun aHoldPlaysOnlyWhileHeldAndALockedSoundWithoutARewardLeavesTheCurrentOnePlayable() {
        val play = openPrankSound("Monsters", "Ghost Whisper", "ghost_whisper").binding
        // A 600 ms hold at (5, 5). After the release the player must have stopped.
        AppHost.press(play.buttonPlaySound, 5f, 5f, 600)
        assertFalse(player.isPlaying)

        // The day's rewarded ads are used up, so the locked sound opens nothing. As on a phone, the player refuses
        // a call its state doesn't allow.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT)
        AdsHelper.get().giftCountShowOfDay = 0
        row(play.recyclerview, "Zombie Groan").performClick()
        AppHost.idle(Duration.ofSeconds(1))
        // Under ASSERT, a call the player's state forbids would throw. Play still works, and the
        // data source is still the first sound's.
        play.buttonPlaySound.performClick()
        assertTrue(player.isPlaying)
        assertEquals(DataSource.toDataSource("https://sound-host.example/files/ghost_whisper.mp3"), shadowOf(player).dataSource)
    }

    @Test
    fun aViewModelPlayerIsPreparedAndNotOnceASoundFailsToLoad() {
        AppHost.decodeMedia()
        // A MainViewModel made directly, apart from the activity, so its player is tested alone.
        val model = MainViewModel()
        model.initializeMediaPlayer("https://sound-host.example/files/air_horn.mp3")
        AppHost.waitUntil { model.isPrepared().value == true }
        // addException makes loading that data source fail with an IOException, after which
        // isPrepared turns false.
        ShadowMediaPlayer.addException(DataSource.toDataSource("https://sound-host.example/files/gone.mp3"), IOException("not found"))
        model.initializeMediaPlayer("https://sound-host.example/files/gone.mp3")
        AppHost.waitUntil { model.isPrepared().value == false }
    }

    @Test
    fun theHeartListsTheSoundInFavouritesAndASecondTapThereRemovesIt() {
        val play = openPrankSound("Horns", "Bike Horn", "bike_horn").binding
        play.buttonHeart.performClick()
        // Room writes the favourite off the main thread, so the count is polled.
        AppHost.waitUntil { AppHost.count("SELECT count(*) FROM sounds WHERE is_favorite = 1") == 1 }
        heartIs(play.buttonHeart, R.drawable.ic_heart_active)

        // Back twice, from the player to the sounds list and from there to the categories, where
        // Favourites is.
        play.buttonBack.performClick()
        AppHost.idle()
        shown<PrankSoundsFragment>().binding.buttonBack.performClick()
        AppHost.idle()
        shown<PrankSoundCategoriesFragment>().binding.buttonFavorites.performClick()
        AppHost.idle()
        val favourites = shown<FavoriteFragment>().requireView()
        val list = favourites.findViewById<RecyclerView>(R.id.favorite_recycler_view)!!
        assertEquals(listOf("Bike Horn"), names(list))

        row(list, "Bike Horn").performClick()
        val againScreen = player<PrankSoundPlayFragment>("https://sound-host.example/files/bike_horn.mp3")
        // The stored favourite comes back from Room before the tap, so it can't land after it.
        AppHost.waitUntil { againScreen.viewModel.isFavorite.value == true }
        val again = againScreen.binding
        heartIs(again.buttonHeart, R.drawable.ic_heart_active)
        again.buttonHeart.performClick()
        AppHost.waitUntil { AppHost.count("SELECT count(*) FROM sounds WHERE is_favorite = 1") == 0 }
        heartIs(again.buttonHeart, R.drawable.ic_heart)
        again.buttonBack.performClick()
        // Room hands the list its new rows from its own thread.
        AppHost.waitUntil { list.adapter!!.itemCount == 0 }
        // tvNoData is shown once the favourites list is empty.
        assertEquals(View.VISIBLE, favourites.findViewById<TextView>(R.id.tvNoData)!!.visibility)
    }

    @Test
    fun aRewardSoundOpensOnlyAfterTheRewardAndIsUnlockedInRoom() {
        // Counts the two reward sounds that are still locked. After the first one is granted, one
        // of them stays locked.
        val locked = "SELECT count(*) FROM sounds WHERE isReward = 1 AND id_sound IN ('103', '203')"
        // The rewarded ad loaded at launch is shown, grants its reward and opens the sound.
        row(openSounds("Monsters").binding.recyclerview, "Zombie Groan").performClick()
        AppHost.idle()
        player<PrankSoundPlayFragment>("https://sound-host.example/files/zombie_groan.mp3").binding.buttonBack.performClick()
        AppHost.idle()
        shown<PrankSoundsFragment>().binding.buttonBack.performClick()
        AppHost.idle()
        row(shown<PrankSoundCategoriesFragment>().binding.recyclerview, "Horns").performClick()
        AppHost.idle()
        val horns = shown<PrankSoundsFragment>()
        AppHost.waitUntil { AppHost.count(locked) == 1 }

        // With no rewarded ad ready, a tap only starts loading one and opens nothing.
        row(horns.binding.recyclerview, "Truck Horn").performClick()
        AppHost.idle(Duration.ofSeconds(1))
        assertSame(horns, AppHost.screen(activity))
        assertEquals(1, AppHost.count(locked))
        // The second tap opens the sound, and Room then clears the last lock.
        row(horns.binding.recyclerview, "Truck Horn").performClick()
        AppHost.idle()
        player<PrankSoundPlayFragment>("https://sound-host.example/files/truck_horn.mp3")
        AppHost.waitUntil { AppHost.count(locked) == 0 }
    }

    @Test
    fun theTimerStartsTheSoundWhenItEnds() {
        val play = openPrankSound("Monsters", "Ghost Whisper", "ghost_whisper").binding
        setFiveSecondTimer(play.buttonTimer)
        // After 4 of the 5 seconds, the countdown text is showing and nothing is playing.
        AppHost.idle(Duration.ofSeconds(4))
        assertTrue(play.textTimer.isShown && play.textTimer.text.isNotBlank())
        assertFalse(player.isPlaying)
        // At 6 s the timer has run out, the sound is playing and the countdown text is hidden.
        AppHost.idle(Duration.ofSeconds(2))
        assertTrue(player.isPlaying)
        assertEquals(View.INVISIBLE, play.textTimer.visibility)
    }

    @Test
    fun brainrotListsOnlyBrainrotSoundsWhosePlayerPlaysTimesAndFavours() {
        activity = AppHost.start().get()
        (AppHost.screen(activity) as HomeFragment).binding.buttonSkibidiSound.performClick()
        AppHost.idle()
        val list = shown<SkibidiSoundFragment>().binding.recyclerview
        // Only these five sounds are listed, in this order.
        assertEquals(listOf("Monster Roar", "Alien Beep", "Skibidi Beat", "Toilet Song", "Speaker Bass"), names(list))

        row(list, "Skibidi Beat").performClick()
        AppHost.idle()
        // Brainrot sounds come from a different host than the prank sounds.
        val play = player<SkibidiSoundPlayFragment>("https://media.example/files/skibidi_beat.mp3").binding
        play.buttonPlaySound.performClick()
        assertTrue(player.isPlaying)
        play.buttonPlaySound.performClick()
        assertFalse(player.isPlaying)
        // A hold stops with its release.
        AppHost.press(play.buttonPlaySound, 5f, 5f, 600)
        assertFalse(player.isPlaying)

        setFiveSecondTimer(play.buttonTimer)
        // Six seconds cover the five-second timer.
        AppHost.idle(Duration.ofSeconds(6))
        assertTrue(player.isPlaying)

        play.buttonHeart.performClick()
        // The favourite is stored under id_sound '301'.
        AppHost.waitUntil { AppHost.count("SELECT count(*) FROM sounds WHERE is_favorite = 1 AND id_sound = '301'") == 1 }
        heartIs(play.buttonHeart, R.drawable.ic_heart_active)

        // With no rewarded ad left, a locked sound opens nothing and the list still takes the next tap.
        AdsHelper.get().giftCountShowOfDay = 0
        // tap goes through the list's touch handling, so a locked row that swallowed touches would
        // show here.
        tap(play.recyclerview, "Toilet Song")
        AppHost.idle(Duration.ofSeconds(1))
        tap(play.recyclerview, "Speaker Bass")
        // The second sound's player opening proves the list took the next tap.
        player<SkibidiSoundPlayFragment>("https://media.example/files/speaker_bass.mp3")
    }
}
