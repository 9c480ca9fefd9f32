/*
 * Decodes a Base64 string into a Bitmap. Malformed Base64 throws IllegalArgumentException, while
 * bytes that are not an image make decodeByteArray return null.
 */
package com.midenor.monster.sound.prank.commons.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

class ImagesUtils {
    companion object {
        fun getBitmapImage(encodedImage: String) : Bitmap?{
            val encodeByte: ByteArray = Base64.decode(encodedImage, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        }
    }
}
