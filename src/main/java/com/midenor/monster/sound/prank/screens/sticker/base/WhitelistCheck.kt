/*
 * isPackageInstalled counts only apps that are present and enabled. isWhitelistedFromProvider asks
 * one variant's whitelist provider, passing this app's authority and the pack id, and reads the
 * result column. isWhitelisted requires every installed variant to report the pack.
 */
package com.midenor.monster.sound.prank.screens.sticker.base

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Asks WhatsApp (and WhatsApp Business) through their whitelist providers whether they already
 * have a pack. False when neither app is installed or a provider cannot be asked.
 */
object WhitelistCheck {
    private const val CONSUMER_WHATSAPP_PACKAGE_NAME = "com.whatsapp"
    private const val SMB_WHATSAPP_PACKAGE_NAME = "com.whatsapp.w4b"
    private const val CONTENT_PROVIDER = ".provider.sticker_whitelist_check"
    private const val QUERY_PATH = "is_whitelisted"
    private const val AUTHORITY_QUERY_PARAM = "authority"
    private const val IDENTIFIER_QUERY_PARAM = "identifier"
    private const val QUERY_RESULT_COLUMN_NAME = "result"

    fun isWhitelisted(context: Context, identifier: String): Boolean {
        return try {
            val packageManager = context.packageManager
            // When both variants are missing, nothing could hold the pack, so the answer is false
            // rather than true.
            if (!isPackageInstalled(CONSUMER_WHATSAPP_PACKAGE_NAME, packageManager) &&
                !isPackageInstalled(SMB_WHATSAPP_PACKAGE_NAME, packageManager)
            ) {
                return false
            }
            // An app that is not installed does not need the pack.
            isWhitelistedFromProvider(context, identifier, CONSUMER_WHATSAPP_PACKAGE_NAME) &&
                isWhitelistedFromProvider(context, identifier, SMB_WHATSAPP_PACKAGE_NAME)
        } catch (e: Exception) {
            false
        }
    }

    private fun isWhitelistedFromProvider(context: Context, identifier: String, whatsappPackageName: String): Boolean {
        val packageManager = context.packageManager
        // A missing variant passes, so with one variant installed the answer rests on that variant
        // alone.
        if (!isPackageInstalled(whatsappPackageName, packageManager)) {
            return true
        }
        // Example: com.whatsapp becomes com.whatsapp.provider.sticker_whitelist_check.
        val whatsappProviderAuthority = whatsappPackageName + CONTENT_PROVIDER
        // An old WhatsApp has no such provider.
        packageManager.resolveContentProvider(whatsappProviderAuthority, PackageManager.GET_META_DATA)
            ?: return false
        val queryUri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(whatsappProviderAuthority)
            .appendPath(QUERY_PATH)
            .appendQueryParameter(AUTHORITY_QUERY_PARAM, StickerContentProvider.AUTHORITY)
            .appendQueryParameter(IDENTIFIER_QUERY_PARAM, identifier)
            .build()
        // A null cursor, an empty cursor or any result other than 1 counts as not whitelisted. A
        // missing result column throws, and isWhitelisted turns that into false.
        context.contentResolver.query(queryUri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(QUERY_RESULT_COLUMN_NAME)) == 1
            }
        }
        return false
    }

    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            // An app that is installed but disabled counts as not installed.
            packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
