/*
 * Drives the fake call screens through the running app, with four scenarios. Picking a contact
 * opens the delay dialog, and the call rings and is answered with a running timer. A new video
 * caller is saved to Room only once it has a name. A reward contact unlocks once and stays
 * unlocked after the tab is left. openCallTab waits for the four contacts seeded from assets, and
 * row lays the list out so every holder exists. permissionScreen and answer play the phone's
 * permission dialog by reading and answering the request intents the app starts for a result.
 */
package com.midenor.monster.sound.prank

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midenor.monster.sound.prank.commons.extensions.SeekArc
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.commons.utilities.player.PlayerManager
import com.midenor.monster.sound.prank.screens.fakecall.FakeCallDialogFragment
import com.midenor.monster.sound.prank.screens.fakecall.FakeCallFragment
import com.midenor.monster.sound.prank.screens.fakecall.addnewvideocaller.AddNewVideoCallerFragment
import com.midenor.monster.sound.prank.screens.fakecall.inthefakecall.InTheFakeCallFragment
import com.midenor.monster.sound.prank.screens.fakecall.waitthefakecall.WaitTheFakeCallFragment
import com.midenor.monster.sound.prank.screens.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FakeCallTest {
    /**
     * Extra key of the permission request intent that carries the asked names. answer copies it
     * back into the reply.
     */
    private val NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
    private lateinit var activity: MainActivity

    /** Starts the app and opens the Call tab once the asset contacts are in Room. */
    private fun openCallTab(): FakeCallFragment {
        activity = AppHost.start().get()
        activity.binding.bottomNavigationBar.tabFakeCall.performClick()
        // Four rows means the seed has finished, and later count checks compare against this four.
        AppHost.waitUntil { AppHost.count("SELECT count(*) FROM contacts") == 4 }
        return AppHost.screen(activity) as FakeCallFragment
    }

    /**
     * Returns the first fragment of type T in the activity's own manager, or null. Child fragment
     * managers are not searched.
     */
    private inline fun <reified T> shown(): T? = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun row(list: RecyclerView, name: String): View {
        AppHost.waitUntil { list.adapter!!.itemCount > 0 }
        list.measure(0, 0)
        // A 1000 by 4000 layout is tall enough for every row to get a holder. A row outside it
        // would make findViewHolderForAdapterPosition return null and fail the !!.
        list.layout(0, 0, 1000, 4000)
        // Picks the first row whose textName matches exactly. When none matches, first throws
        // NoSuchElementException.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.textName)!!.text == name }
    }

    /** The last permission question the app put to the phone. */
    private fun permissionScreen(): Intent = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
        .last { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }

    /** The phone's permission screen returns [result] for the question [asked]. */
    private fun answer(asked: Intent, result: Int) = shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
        Intent().putExtra(NAMES, asked.getStringArrayExtra(NAMES)).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))

    @Test
    fun audioCallAfterTheShortestDelayRingsAndAnswersWithARunningTimer() {
        row(openCallTab().binding.recyclerview, "Ban Ban").performClick()
        AppHost.waitUntil { shown<FakeCallDialogFragment>() != null }
        val dialog = shown<FakeCallDialogFragment>()!!.requireView()
        // Progress 1 is the shortest delay, which the dialog must show as 00:10.
        dialog.findViewById<SeekArc>(R.id.seekArc)!!.progress = 1
        assertEquals("00:10", dialog.findViewById<TextView>(R.id.textTime)!!.text.toString())
        dialog.findViewById<View>(R.id.buttonAudioCall)!!.performClick()
        // Nine seconds in, the ringing screen is not shown yet. One more second reaches the
        // ten-second delay, and it must appear.
        AppHost.idle(Duration.ofSeconds(9))
        assertTrue(shown<WaitTheFakeCallFragment>() == null)
        AppHost.idle(Duration.ofSeconds(1))

        val ringing = shown<WaitTheFakeCallFragment>()!!
        AppHost.waitUntil { ringing.binding.textName.text == "Ban Ban" }
        assertEquals("Audio call from messenger....", ringing.binding.textStatusCall.text.toString())
        val player = PlayerManager.shared.mediaPlayerInstance!!
        // The ring must loop until answered, and answering must stop this same player instance.
        assertTrue(player.isPlaying && player.isLooping)

        ringing.binding.buttonAnswer.performClick()
        AppHost.idle()
        val call = shown<InTheFakeCallFragment>()!!
        AppHost.waitUntil { call.binding.textName.text == "Ban Ban" }
        assertFalse(player.isPlaying)
        assertEquals(View.VISIBLE, call.binding.rlAudiCall.visibility)
        // The call timer follows the looper clock: three idle seconds must read 00:03.
        AppHost.idle(Duration.ofSeconds(3))
        assertEquals("00:03", call.binding.textTimeCall.text.toString())

        // Video mode without the camera permission: the call screen asks for it and, once granted, keeps video mode.
        // The phone's permission screen answers the app's earlier notification question first.
        answer(permissionScreen(), PackageManager.PERMISSION_DENIED)
        // Without CAMERA granted, pressing the mode button must start a permission request instead
        // of switching at once.
        call.binding.buttonCallMode.performClick()
        val camera = permissionScreen()
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), camera.getStringArrayExtra(NAMES))
        // The grant is set on the application before the answer arrives, so any permission check
        // made on the result sees it granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        answer(camera, PackageManager.PERMISSION_GRANTED)
        AppHost.idle()
        // call_mode stored as true shows that video mode was saved, not just displayed.
        assertEquals(true, UserDefaults.standard["call_mode", false])
        assertEquals(View.VISIBLE, call.binding.flVideoCall.visibility)

        call.binding.buttonTurnOffCall.performClick()
        AppHost.idle()
        // Hanging up must remove the call screen and leave the Call tab in the container.
        assertTrue(shown<InTheFakeCallFragment>() == null)
        assertTrue(AppHost.screen(activity) is FakeCallFragment)
    }

    @Test
    fun addedVideoCallerIsStoredAndListedButNotWithoutAName() {
        openCallTab().binding.buttonAddNewVideoCaller.performClick()
        AppHost.idle()
        val add = shown<AddNewVideoCallerFragment>()!!
        val avatar = Uri.parse("content://com.android.providers.media.documents/document/image%3A7")
        val video = Uri.parse("content://com.android.providers.media.documents/document/video%3A8")
        // Only the avatar URI is given a stream, from a bundled asset image. The video URI gets
        // none.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(avatar) { activity.assets.open("images/fakecall/ban_ban.jpg") }
        // Each button must start an ACTION_GET_CONTENT pick, which is answered with the matching
        // URI as data.
        for ((button, uri) in listOf(add.binding.flAvatar to avatar, add.binding.rlAddVideo to video)) {
            button.performClick()
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        add.binding.edtNumber.setText("+1 555 0199")
        add.binding.buttonDone.performClick()
        AppHost.idle()
        // The missing name must be reported in a dialog, found by its visible text.
        assertTrue(AppHost.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Please add the caller's name."))
        // The short sleep gives a background insert time to happen, so an unchanged count of four
        // shows nothing was stored.
        Thread.sleep(300)
        assertEquals(4, AppHost.count("SELECT count(*) FROM contacts"))

        add.binding.edtName.setText("Grandpa")
        add.binding.buttonDone.performClick()
        AppHost.waitUntil { shown<AddNewVideoCallerFragment>() == null }
        // The new caller must be stored as a database entry with its number and both URIs in
        // string form.
        assertEquals(1, AppHost.count("SELECT count(*) FROM contacts WHERE contactName = 'Grandpa' AND isDataBase = 1 " +
            "AND contactNumber = '+1 555 0199' AND contactIcon = '$avatar' AND contactVideo = '$video'"))
        // row throws unless the new caller is listed.
        row((AppHost.screen(activity) as FakeCallFragment).binding.recyclerview, "Grandpa")
    }

    @Test
    fun rewardContactOpensOnlyAfterTheRewardStaysUnlockedAndIsNotReseeded() {
        val list = openCallTab().binding.recyclerview
        // The day's gift counter is read before the tap, because the reward flow must lower it by
        // one.
        val gifts = UserDefaults.standard["memGiftShowCountOfDay", 0] as Int
        row(list, "Speakerman").performClick()
        // Right after the tap the dialog is not shown yet, so opening it waits on the reward step.
        assertTrue(shown<FakeCallDialogFragment>() == null)
        AppHost.waitUntil { shown<FakeCallDialogFragment>() != null }
        assertEquals(gifts - 1, UserDefaults.standard["memGiftShowCountOfDay", 0])
        AppHost.waitUntil { AppHost.count("SELECT count(*) FROM contacts WHERE isReward = 1") == 1 }
        // Exactly one reward row remains, and it is not this contact, so this contact's reward
        // flag was cleared in Room.
        assertEquals(0, AppHost.count("SELECT count(*) FROM contacts WHERE contactName = 'Speakerman' AND isReward = 1"))

        // Home, then the Call tab again: the seed does not run a second time, so the unlock stays.
        activity.binding.bottomNavigationBar.tabHome.performClick()
        AppHost.idle()
        activity.binding.bottomNavigationBar.tabFakeCall.performClick()
        AppHost.idle()
        // The sleep gives a reseed, if one ran, time to write before the counts are checked.
        Thread.sleep(500)
        val again = (AppHost.screen(activity) as FakeCallFragment).binding.recyclerview
        // The mode marker must stay INVISIBLE on the reloaded list, which shows the unlock
        // survived.
        assertEquals(View.INVISIBLE, row(again, "Speakerman").findViewById<View>(R.id.mode)!!.visibility)
        // Still four contacts and one reward row: nothing was inserted or locked again.
        assertEquals(4, AppHost.count("SELECT count(*) FROM contacts"))
        assertEquals(1, AppHost.count("SELECT count(*) FROM contacts WHERE isReward = 1"))
    }
}
