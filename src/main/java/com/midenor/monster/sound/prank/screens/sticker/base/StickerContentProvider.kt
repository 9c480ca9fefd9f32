/*
 * Answers sticker queries by reading stickerswhatsapp.json from assets and parsing it with Gson on
 * every call. The packs are returned as MatrixCursor rows, and openAssetFile returns descriptors
 * straight into the assets folder. The UriMatcher maps each path shape to a code. query, getType
 * and openAssetFile all branch on that code and throw IllegalArgumentException for anything else.
 * Nothing is cached, and every write method throws UnsupportedOperationException.
 */
package com.midenor.monster.sound.prank.screens.sticker.base

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.google.gson.Gson
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.commons.utilities.AssetsUtilities
import com.midenor.monster.sound.prank.data.models.StickerPack
import com.midenor.monster.sound.prank.data.models.responses.StickersResponse
import java.io.FileNotFoundException

/**
 * Serves the packs of stickerswhatsapp.json in WhatsApp's sticker provider contract:
 * metadata (all packs), metadata/<id> (one pack), stickers/<id> (its stickers) and
 * stickers_asset/<id>/<file> (a sticker or tray file, read from assets/stickers/<id>/<file>).
 * Read only.
 */
class StickerContentProvider : ContentProvider() {

    /**
     * Each * matches exactly one segment, so a stickers_asset URI needs two segments after it, as
     * in stickers_asset/pack1/a.webp. A third segment gives NO_MATCH.
     */
    private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(AUTHORITY, METADATA, METADATA_CODE)
        addURI(AUTHORITY, "$METADATA/*", METADATA_CODE_FOR_SINGLE_PACK)
        addURI(AUTHORITY, "$STICKERS/*", STICKERS_CODE)
        addURI(AUTHORITY, "$STICKERS_ASSET/*/*", STICKERS_ASSET_CODE)
    }

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        return when (matcher.match(uri)) {
            METADATA_CODE -> getPackInfo(getStickerPacks())
            // Uses the same cursor shape as the full list and holds every pack whose id equals the
            // last segment. An unknown id gives an empty cursor, not an error.
            METADATA_CODE_FOR_SINGLE_PACK -> getPackInfo(getStickerPacks().filter { it.identifier == uri.lastPathSegment })
            // lastPathSegment is the pack id taken from stickers/<id>.
            STICKERS_CODE -> getStickersForPack(uri.lastPathSegment)
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        if (matcher.match(uri) != STICKERS_ASSET_CODE) {
            throw IllegalArgumentException("Unknown URI: $uri")
        }
        val segments = uri.pathSegments
        val path = "$ASSETS_FOLDER/${segments[1]}/${segments[2]}"
        return try {
            // AssetManager.openFd only works for assets stored uncompressed in the APK. Any
            // failure is rethrown as the FileNotFoundException that openAssetFile callers expect.
            context!!.assets.openFd(path)
        } catch (e: Exception) {
            throw FileNotFoundException("Cannot open $path: ${e.message}")
        }
    }

    override fun getType(uri: Uri): String? {
        return when (matcher.match(uri)) {
            METADATA_CODE -> "vnd.android.cursor.dir/vnd.$AUTHORITY.$METADATA"
            METADATA_CODE_FOR_SINGLE_PACK -> "vnd.android.cursor.item/vnd.$AUTHORITY.$METADATA"
            STICKERS_CODE -> "vnd.android.cursor.dir/vnd.$AUTHORITY.$STICKERS"
            // The type is decided by extension alone: a.png gives image/png, and any other name,
            // including one with no extension, gives image/webp.
            STICKERS_ASSET_CODE -> if (uri.lastPathSegment?.endsWith(".png") == true) "image/png" else "image/webp"
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    private fun getStickerPacks(): List<StickerPack> {
        // A null result from getJsonFromAssets, or JSON without stickerCategories, gives an empty
        // pack list.
        val json = AssetsUtilities.getJsonFromAssets(STICKERS_JSON, context!!) ?: return emptyList()
        return Gson().fromJson(json, StickersResponse::class.java).stickerCategories ?: emptyList()
    }

    private fun getPackInfo(stickerPacks: List<StickerPack>): Cursor {
        // The column order must match the order of the values in addRow below, position for
        // position.
        val cursor = MatrixCursor(
            arrayOf(
                STICKER_PACK_IDENTIFIER_IN_QUERY, STICKER_PACK_NAME_IN_QUERY,
                STICKER_PACK_PUBLISHER_IN_QUERY, STICKER_PACK_ICON_IN_QUERY,
                ANDROID_APP_DOWNLOAD_LINK_IN_QUERY, IOS_APP_DOWNLOAD_LINK_IN_QUERY,
                PUBLISHER_EMAIL, PUBLISHER_WEBSITE, PRIVACY_POLICY_WEBSITE, LICENSE_AGREEMENT_WEBSITE,
                IMAGE_DATA_VERSION, AVOID_CACHE, ANIMATED_STICKER_PACK
            )
        )
        // Every pack gets the app name as publisher and the app's Play Store page, built from the
        // package name, as its Android link.
        val publisher = context!!.getString(R.string.app_name)
        val playStoreLink = "https://play.google.com/store/apps/details?id=${context!!.packageName}"
        for (pack in stickerPacks) {
            // The values line up with the columns: id, name, publisher, tray file, Play Store
            // link, and then empty iOS link, email and three websites. After those come "1" as
            // image data version and 0 for the cache and animated columns.
            cursor.addRow(
                arrayOf<Any?>(
                    pack.identifier, pack.stickerPackName, publisher, pack.trayImageFile,
                    playStoreLink, "", "", "", "", "", "1", 0, 0
                )
            )
        }
        // Ties the cursor to change notifications on the provider's root URI.
        cursor.setNotificationUri(context!!.contentResolver, AUTHORITY_URI)
        return cursor
    }

    private fun getStickersForPack(identifier: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY))
        // An unknown id, or a pack whose stickers are null, leaves the cursor with columns but no
        // rows. Every emoji column is left empty.
        getStickerPacks().firstOrNull { it.identifier == identifier }?.stickers?.forEach { sticker ->
            cursor.addRow(arrayOf<Any?>(sticker.imageFileName, ""))
        }
        cursor.setNotificationUri(context!!.contentResolver, AUTHORITY_URI)
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not supported")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }

    companion object {
        /**
         * Must equal the android:authorities of this provider in the manifest.
         */
        const val AUTHORITY = "com.midenor.monster.sound.prank.stickercontentprovider"
        val AUTHORITY_URI: Uri = Uri.Builder().scheme("content").authority(AUTHORITY).build()

        const val METADATA = "metadata"
        const val STICKERS = "stickers"
        const val STICKERS_ASSET = "stickers_asset"
        /**
         * These codes are private, and only the fact that they differ matters to the when
         * branches.
         */
        private const val METADATA_CODE = 1
        private const val METADATA_CODE_FOR_SINGLE_PACK = 2
        private const val STICKERS_CODE = 3
        private const val STICKERS_ASSET_CODE = 4

        private const val STICKERS_JSON = "stickerswhatsapp.json"
        private const val ASSETS_FOLDER = "stickers"

        // Column names WhatsApp reads
        const val STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier"
        const val STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name"
        const val STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher"
        const val STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon"
        const val ANDROID_APP_DOWNLOAD_LINK_IN_QUERY = "android_play_store_link"
        const val IOS_APP_DOWNLOAD_LINK_IN_QUERY = "ios_app_download_link"
        const val PUBLISHER_EMAIL = "sticker_pack_publisher_email"
        const val PUBLISHER_WEBSITE = "sticker_pack_publisher_website"
        const val PRIVACY_POLICY_WEBSITE = "sticker_pack_privacy_policy_website"
        const val LICENSE_AGREEMENT_WEBSITE = "sticker_pack_license_agreement_website"
        const val IMAGE_DATA_VERSION = "image_data_version"
        const val AVOID_CACHE = "whatsapp_will_not_cache_stickers"
        const val ANIMATED_STICKER_PACK = "animated_sticker_pack"
        const val STICKER_FILE_NAME_IN_QUERY = "sticker_file_name"
        const val STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji"
    }
}
