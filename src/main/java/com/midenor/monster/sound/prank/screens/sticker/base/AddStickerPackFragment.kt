/*
 * Builds WhatsApp's enable-sticker-pack intent and starts it for a result under request code
 * ADD_PACK. The intent carries the pack id, this app's provider authority and the pack name.
 * Subclasses inherit addStickerPackToWhatsApp.
 */
package com.midenor.monster.sound.prank.screens.sticker.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.midenor.monster.sound.prank.screens.sticker.StickerFragment

/**
 * Base of the sticker screens: hands a pack to WhatsApp through its documented
 * ENABLE_STICKER_PACK intent. WhatsApp then reads the pack from StickerContentProvider.
 */
open class AddStickerPackFragment : Fragment() {

    fun addStickerPackToWhatsApp(identifier: String, stickerPackName: String) {
        val intent = Intent()
        intent.action = ACTION_ENABLE_STICKER_PACK
        intent.putExtra(StickerFragment.EXTRA_STICKER_PACK_ID, identifier)
        // This authority is how WhatsApp finds the provider to query for the pack, so it must be
        // StickerContentProvider's registered authority.
        intent.putExtra(StickerFragment.EXTRA_STICKER_PACK_AUTHORITY, StickerContentProvider.AUTHORITY)
        intent.putExtra(StickerFragment.EXTRA_STICKER_PACK_NAME, stickerPackName)
        try {
            // WhatsApp answers the calling activity, so the intent is started for a result.
            @Suppress("DEPRECATION")
            startActivityForResult(intent, ADD_PACK)
        } catch (e: ActivityNotFoundException) {
            // No app answers the intent: WhatsApp is not installed.
            Toast.makeText(requireContext(), "WhatsApp is not installed", Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val ACTION_ENABLE_STICKER_PACK = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
        /**
         * Request code that tells this intent's result apart from others the fragment may start.
         */
        const val ADD_PACK = 200
    }
}
