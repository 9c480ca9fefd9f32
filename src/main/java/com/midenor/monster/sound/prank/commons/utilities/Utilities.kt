/*
 * Reports whether the app has storage access, choosing the check by the running Android version.
 */
package com.midenor.monster.sound.prank.commons.utilities

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat

class Utilities {
    companion object {
        fun isPermissionGranted(context: Context): Boolean {
            // From API 31 on (above R), all-files access is checked; on R and below, the
            // read-external-storage permission is checked instead.
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(
                    context, android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
    }
}
