/*
 * Works out a two-letter country code for the device and hands it to a callback. It tries sources
 * in turn: the configured locale, then the SIM or network country, then the last known location
 * after a location-permission prompt. getCountryCode drives that order, and when a step fails it
 * falls back to the locale with guessing from the language switched on. The single instance from
 * get() holds the state shared across calls: the callback, the pending-prompt flag, the permission
 * lists and the LocationManager. A prompt counter is kept in UserDefaults so it survives restarts.
 */
package com.midenor.monster.sound.prank.plugins.ads.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.telephony.TelephonyManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import java.lang.reflect.InvocationTargetException
import java.util.Locale

class DeviceUtil {
    /**
     * Set to 1 once a permission prompt is launched and reset to 0 when its result is handled. The
     * result handler acts only while it is 1, so each prompt delivers at most one code.
     */
    var statusGetCountryCode = 0
    private val permissionsToRequest: ArrayList<String> = ArrayList()
    private val permissionsRejected: ArrayList<String> = ArrayList()
    private val permissions: ArrayList<String> = ArrayList()
    /**
     * Assigned just before a permission prompt is launched; getCountryCodeFromLocation reads it.
     */
    var locationManager: LocationManager? = null
    fun getCountryCode(activity: Activity, isRequest: Boolean, cbGet: IGetCountryCode?) {
        var isRequest = isRequest
        // Replaces any earlier callback, so a pending prompt result reports to the most recent
        // caller.
        mCbGetCountryCode = cbGet
        try {
            statusGetCountryCode = 0
            // Country only, with no guessing from the language, so a locale without a region gives
            // an empty string and falls through to the SIM check.
            var countryCode = getCountryCodeFromLocale(activity, false)
            if (countryCode.isNotEmpty()) {
                // A locale of en_US or en_GB is not trusted on its own and falls through to the
                // SIM and location checks; de_DE returns "DE" at once.
                if (countryCode.uppercase(Locale.getDefault()) == "US" || countryCode.uppercase(
                        Locale.getDefault()
                    ) == "GB"
                ) {
                    // case this is user us or uk, get code from sim and location
                } else {
                    mCbGetCountryCode?.onGetCountryCode(countryCode)
                    return
                }
            }
            // An empty result means neither the SIM nor the network gave a two-letter code.
            countryCode = getCountryCodeFromTelephony(activity)
            if (countryCode.isNotEmpty()) {
                mCbGetCountryCode?.onGetCountryCode(countryCode)
                return
            }
            var intCountRequestPer = 0
            if (isRequest) {
                // Once the stored counter is 1 or more, no further prompt is shown, and the code
                // comes from the locale instead.
                intCountRequestPer =
                    UserDefaults.standard.get("count_request_per", 0) as Int
                if (intCountRequestPer >= 1) {
                    isRequest = false
                }
            }
            if (!isRequest) {
                countryCode = getCountryCodeFromLocale(activity, true)
                mCbGetCountryCode?.onGetCountryCode(countryCode)
                return
            }
            // registerForActivityResult is only called on an AppCompatActivity; any other activity
            // gets the locale-based code.
            if (activity is AppCompatActivity) {

                permissions.clear()
                permissionsRejected.clear()
                permissionsToRequest.clear()
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)

                // Only the location permissions not yet granted are requested.
                for (i in permissions.indices) {
                    if (!hasPermission(activity, permissions[i])) {
                        permissionsToRequest.add(permissions[i])
                    }
                }
                if (permissionsToRequest.size > 0) {
                    locationManager =
                        activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // The lambda runs later, when the user answers the system dialog, not during
                    // this call.
                    val requestLocationMultiplePermissions = activity.registerForActivityResult(
                        ActivityResultContracts.RequestMultiplePermissions()
                    ) { result: Map<String, Boolean> ->
                        if (!result.containsValue(false)) {
                            if (statusGetCountryCode == 1) {
                                statusGetCountryCode = 0
                                // Each requested permission is checked again, so anything not
                                // granted by then sends the code to the locale fallback.
                                for (perm in permissionsToRequest) {
                                    if (!hasPermission(activity, perm)) {
                                        permissionsRejected.add(perm)
                                    }
                                }
                                var countryCode: String
                                if (permissionsRejected.size == 0) {
                                    countryCode = getCountryCodeFromLocation(activity)
                                    if (countryCode.isEmpty()) countryCode =
                                        getCountryCodeFromLocale(activity, true)
                                } else {
                                    countryCode = getCountryCodeFromLocale(activity, true)
                                }
                                mCbGetCountryCode?.onGetCountryCode(countryCode)
                            }
                        } else {
                            if (statusGetCountryCode == 1) {
                                statusGetCountryCode = 0
                                val countryCode = getCountryCodeFromLocale(activity, true)
                                mCbGetCountryCode?.onGetCountryCode(countryCode)
                            }
                        }
                    }
                    requestLocationMultiplePermissions.launch(
                        permissionsToRequest.toTypedArray()
                    )
                    // The counter is saved once the prompt is launched, so it counts even if no
                    // result arrives, and a registration that throws leaves it unspent.
                    intCountRequestPer += 1
                    UserDefaults.standard.set("count_request_per", intCountRequestPer)
                    statusGetCountryCode = 1
                } else {
                    // Both permissions are already granted, so the location is read straight away,
                    // with the locale as a fallback when that gives nothing.
                    var countryCode = getCountryCodeFromLocation(activity)
                    if (countryCode.isEmpty()) countryCode = getCountryCodeFromLocale(activity, true)
                    mCbGetCountryCode?.onGetCountryCode(countryCode)
                }
            } else {
                val countryCode = getCountryCodeFromLocale(activity, true)
                mCbGetCountryCode?.onGetCountryCode(countryCode)
            }
        } catch (e: Exception) {
            // Any exception in the steps above still produces a callback, using the locale-based
            // code.
            val countryCode = getCountryCodeFromLocale(activity, true)
            mCbGetCountryCode?.onGetCountryCode(countryCode)
        }
    }

    /**
     * Gives the lowercase language of the first configured locale, for example "fr", or an empty
     * string if reading it throws.
     */
    fun getLanguageCode(context: Context): String {
        var countryCode = ""
        try {
            countryCode = context.resources.configuration.locales[0].language.lowercase(Locale.getDefault())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return countryCode
    }

    /**
     * When isCheckEmpty is true and the locale has no region, the code is guessed from the
     * language. For example, "vi" maps to "vn" and comes out as "VN", while an unmapped "fr"
     * becomes "FR".
     */
    private fun getCountryCodeFromLocale(context: Context, isCheckEmpty: Boolean): String {
        var countryCode = ""
        try {
            val languageCode: String = context.resources.configuration.locales[0].language
            var country: String = context.resources.configuration.locales[0].country

            if (country.isEmpty() && isCheckEmpty) {
                val countryCodeFromLanguageCode = getCountryCodeFromLanguageCode(languageCode)
                if (countryCodeFromLanguageCode != null) {
                    country = countryCodeFromLanguageCode
                }
            }
            countryCode = country.uppercase(Locale.getDefault())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return countryCode
    }

    private fun getCountryCodeFromTelephony(context: Context): String {
        var countryCode: String? = ""
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // Prefer the SIM country, then the network (or CDMA home operator) country.
            countryCode = telephonyManager.simCountryIso
            // Only a code of exactly two letters is accepted; null or any other length moves on to
            // the next source.
            if (countryCode != null && countryCode.length == 2) return countryCode.uppercase(
                Locale.getDefault()
            )
            // CDMA phones take their country from the home operator property, and other phones
            // take it from the network they are on.
            if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_CDMA) { // CDMA phones: look up the home operator's country
                countryCode = cDMACountryIso
            } else {
                countryCode = telephonyManager.networkCountryIso
            }
            if (countryCode != null && countryCode.length == 2) return countryCode.uppercase(Locale.getDefault())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun getCountryCodeFromLocation(context: Context): String {
        var countryCode: String? = ""
        try {
            // The passive provider only returns a location that is already cached, so no new fix
            // is requested here.
            val location = locationManager!!.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
            if (location != null) {
                val gCoder = Geocoder(context, Locale.getDefault())
                val addresses = gCoder.getFromLocation(
                    location.latitude,
                    location.longitude, 1
                )
                // Only the first address from the reverse geocode is used.
                val addr = addresses!![0].countryCode
                countryCode = addr.uppercase(Locale.getDefault())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return countryCode ?: ""
    }

    /**
     * Reads a system property through reflection and turns its first three digits into a country.
     * For example, "310…" gives 310, which maps to "US"; an unlisted number gives an empty string.
     */
    private val cDMACountryIso: String
        get() {
            var tempProp = ""
            try {
                val c = Class.forName("android.os.SystemProperties")
                val get =
                    c.getMethod("get", String::class.java)
                tempProp = (get.invoke(c, "ro.cdma.home.operator.numeric") as String)
                    .substring(0, 3)
                // Map the home operator's mobile country code to a country
                when (tempProp.toInt()) {
                    310, 311, 312, 316 -> return "US"
                    232 -> return "AT"
                    204 -> return "NL"
                    460 -> return "CN"
                    330 -> return "PR"
                    414 -> return "MM"
                    255 -> return "UA"
                    619 -> return "SL"
                    247 -> return "LV"
                    434 -> return "UZ"
                    450 -> return "KR"
                    455 -> return "MO"
                    283 -> return "AM"
                    262 -> return "DE"
                    634 -> return "SD"
                    else -> return ""
                }
            } catch (e: ClassNotFoundException) {
            } catch (e: NoSuchMethodException) {
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            } catch (e: NullPointerException) {
            }
            return ""
        }

    /**
     * A null language is treated as empty. Languages listed in the table are swapped for a
     * country, such as "ar" to "ae", and any other language comes back lowercased unchanged.
     */
    private fun getCountryCodeFromLanguageCode(languageCode: String?): String {
        var languageCode = languageCode
        if (languageCode == null) languageCode = ""
        var countryCode = ""
        try {
            countryCode = languageCode.lowercase(Locale.getDefault())
        } catch (e: Exception) {
            e.printStackTrace()
            return languageCode
        }

        try {
            when (countryCode) {
                "sq" -> countryCode = "al"
                "ar" -> countryCode = "ae"
                "fa", "ps" -> countryCode = "af"
                "zh", "zh-hans" -> countryCode = "cn"
                "ca" -> countryCode = "ad"
                "hy" -> countryCode = "am"
                "vi" -> countryCode = "vn"
                else -> {}
            }
            return countryCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return countryCode
    }

    /**
     * Set on every getCountryCode call and used by both the immediate paths and the later
     * permission result.
     */
    var mCbGetCountryCode: IGetCountryCode? = null

    private fun hasPermission(context: Context, permission: String): Boolean {
        return (context.checkSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * May be called right away or later from the permission result, depending on which path
     * getCountryCode takes.
     */
    interface IGetCountryCode {
        fun onGetCountryCode(countryCode: String?)
    }

    companion object {
        private var instance: DeviceUtil? = null
        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun get(): DeviceUtil {
            if (instance == null) {
                instance = DeviceUtil()
            }
            return instance!!
        }
    }
}
