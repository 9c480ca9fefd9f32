/*
 * Assembles the content URI of a single sticker file, which StickerContentProvider's
 * stickers_asset pattern takes apart again.
 */
package com.midenor.monster.sound.prank.screens.sticker.base

import android.content.ContentResolver
import android.net.Uri

/**
 * Builds the URIs under which StickerContentProvider serves the sticker files, for WhatsApp and
 * for the app's own grid alike.
 */
object StickerPackLoader {

    /**
     * content://<authority>/stickers_asset/<identifier>/<stickerName>
     */
    fun getStickerAssetUri(identifier: String?, stickerName: String?): Uri {
        // appendPath encodes each argument, so a name with a slash still forms one segment. This
        // keeps the URI fitting the provider's two-segment pattern.
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(StickerContentProvider.AUTHORITY)
            .appendPath(StickerContentProvider.STICKERS_ASSET)
            .appendPath(identifier)
            .appendPath(stickerName)
            .build()
    }
}
