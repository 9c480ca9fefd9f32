/*
 * Walks the sticker flow from Home's WhatsApp button. The StickerFragment grid loads three
 * stickers, and the pack stays locked until the rewarded ad grants its reward. An add-pack intent
 * then goes out, the pack is readable through StickerContentProvider, and a tap on a cell opens
 * the detail pager at that sticker. Each step reads state that the previous step left, so the
 * order of the steps cannot change.
 */
package com.midenor.monster.sound.prank

import android.app.Application
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.screens.home.HomeFragment
import com.midenor.monster.sound.prank.screens.sticker.StickerFragment
import com.midenor.monster.sound.prank.screens.sticker.base.AddStickerPackFragment
import com.midenor.monster.sound.prank.screens.sticker.base.StickerContentProvider
import com.midenor.monster.sound.prank.screens.sticker.detail.StickerDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StickerTest {
    @Test
    fun packIsAddedToWhatsAppAfterTheRewardAndItsStickersOpenInThePager() {
        // What utilcodex's provider does as the process starts on a phone (Robolectric creates a provider only when
        // it is first asked): the sticker list reads Utils.getApp() off the main thread.
        Utils.init(AppHost.context as Application)
        val activity = AppHost.start().get()
        (AppHost.screen(activity) as HomeFragment).binding.buttonWhatsapp.performClick()
        AppHost.idle()
        val stickers = activity.supportFragmentManager.fragments.filterIsInstance<StickerFragment>().single()
        val grid = stickers.binding.recyclerViewDetail
        // The list loads off the main thread, so this polls until the adapter holds all three
        // stickers.
        AppHost.waitUntil { grid.adapter!!.itemCount == 3 }
        // The grid is laid out by hand and made tall enough that all three positions get view
        // holders, since findViewHolderForAdapterPosition gives null for a position that was not
        // laid out.
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 4000)
        val cells = (0 until 3).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
        AppHost.waitUntil { cells.all { it.findViewById<ImageView>(R.id.imvSticker)!!.drawable != null } }

        // The pack is locked until the rewarded ad (loaded as the app came to the foreground) grants its reward.
        assertEquals(View.VISIBLE, stickers.binding.imvButton.visibility)
        assertEquals(true, UserDefaults.standard["monsters_pack", true])
        // Each call drains the started-activity queue, which is consumed as it is read, and keeps
        // only add-pack intents; so the check before idle also discards anything started earlier.
        fun packIntents() = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
            .filter { it.action == AddStickerPackFragment.ACTION_ENABLE_STICKER_PACK }.toList()
        stickers.binding.flButton.performClick()
        // The rewarded ad posts its showed, reward and dismissed events to the main looper, so
        // nothing has started before idle runs them.
        assertEquals(0, packIntents().size)
        AppHost.idle()
        val intent = packIntents().single()
        assertEquals("monsters_pack", intent.getStringExtra(StickerFragment.EXTRA_STICKER_PACK_ID))
        assertEquals(StickerContentProvider.AUTHORITY, intent.getStringExtra(StickerFragment.EXTRA_STICKER_PACK_AUTHORITY))
        assertEquals("Monster Stickers", intent.getStringExtra(StickerFragment.EXTRA_STICKER_PACK_NAME))
        // Read with a default of true: the reward wrote false, which is what unlocks the pack.
        assertEquals(false, UserDefaults.standard["monsters_pack", true])
        assertEquals(View.INVISIBLE, stickers.binding.imvButton.visibility)

        // What WhatsApp then reads through the authority it was given.
        val base = "content://${StickerContentProvider.AUTHORITY}"
        activity.contentResolver.query(Uri.parse("$base/metadata/monsters_pack"), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Monster Stickers", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
            assertEquals("tray.png", it.getString(it.getColumnIndexOrThrow("sticker_pack_icon")))
        }
        assertEquals(3, activity.contentResolver.query(Uri.parse("$base/stickers/monsters_pack"), null, null, null, null)!!.use { it.count })
        activity.contentResolver.openAssetFileDescriptor(Uri.parse("$base/stickers_asset/monsters_pack/sticker_2.webp"), "r")!!
            .use { assertTrue(it.length > 0) }

        // Cell index 1 is the second sticker, so the 1-based indicator reads 2/3.
        cells[1].performClick()
        AppHost.idle(Duration.ofSeconds(1))
        val pager = activity.supportFragmentManager.fragments.filterIsInstance<StickerDetailFragment>().single().requireView()
        val indicator = pager.findViewById<TextView>(R.id.indicator)!!
        assertEquals("2/3", indicator.text.toString())
        // The pack is not in WhatsApp yet, so the pager offers to add it.
        assertEquals(View.VISIBLE, pager.findViewById<View>(R.id.flButton)!!.visibility)
        pager.findViewById<View>(R.id.buttonNext)!!.performClick()
        AppHost.idle()
        assertEquals("3/3", indicator.text.toString())
        // On the last page the next button is removed from the layout, GONE rather than INVISIBLE.
        assertEquals(View.GONE, pager.findViewById<View>(R.id.buttonNext)!!.visibility)
    }
}
