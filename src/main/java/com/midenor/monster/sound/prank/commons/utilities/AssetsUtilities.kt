/*
 * Reads bundled assets and builds resource URIs. The asset readers report an IOException through
 * printStackTrace and return null. The URI builders do no lookup, except getRawUriFile, which
 * resolves a numeric resource id through the app returned by Utils.getApp().
 */
package com.midenor.monster.sound.prank.commons.utilities

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import com.blankj.utilcode.util.Utils
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

class AssetsUtilities {
    companion object {
        fun getImageFromAsset(fileName: String, context: Context): Drawable? {
            try {
                // use closes the stream even on the early return, and createFromStream can itself
                // return null when the bytes are not an image.
                context.assets.open(fileName).use { ims: InputStream ->
                    return Drawable.createFromStream(ims, null)
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            return null
        }

        fun getJsonFromAssets(filename: String?, context: Context): String? {
            val jsonString: String
            try {
                // A null filename fails at !! with a NullPointerException, which the IOException
                // catch does not handle.
                val inputStream: InputStream = context.assets.open(filename!!)
                // The buffer is sized from available() and filled by a single read call, then the
                // bytes are decoded as UTF-8.
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                jsonString = String(buffer, StandardCharsets.UTF_8)
            } catch (ioException: IOException) {
                ioException.printStackTrace()
                return null
            }
            return jsonString
        }

        fun getRawUriFile(filename:String) : Uri{
            val res: Resources = Utils.getApp().getApplicationContext().getResources()
            // getIdentifier returns 0 for a name with no raw resource, so the URI then ends in /0.
            val resourceId = res.getIdentifier(filename, "raw", Utils.getApp().getPackageName())
            return Uri.parse("android.resource://" + Utils.getApp().getPackageName() + "/"+  resourceId)
        }

        fun getRawUri(filename:String) : Uri{
            return Uri.parse("android.resource://" + Utils.getApp().getPackageName()+"/raw/"+filename)
        }

        fun getDrawableUri(filename:String):Uri{
            return Uri.parse("android.resource://" + Utils.getApp().getPackageName()+"/drawable/"+filename)
        }

        fun getMipmapUri(filename:String):Uri{
            return Uri.parse("android.resource://" + Utils.getApp().getPackageName()+"/mipmap/"+filename)
        }
    }
}
