/*
 * Pulls remote config, turns its JSON values into app and ad settings, and sends analytics events.
 * Call initializeFirebaseManager first, because it creates the remoteConfig client; readConfig
 * does nothing while that client is null. When a fetch succeeds, parserRemote updates the shared
 * AdsHelper config and setAppControllerConfig fills GlobalStorage. The companion object holds one
 * shared instance, and its logEvent overloads let callers log without going through that instance.
 */
package com.midenor.monster.sound.prank.plugins.ads.firebase

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.data.models.AppController
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.plugins.ads.ObjectAdConfig
import org.json.JSONObject
import java.util.HashMap

class FirebaseManager {

    /**
     * Stays null until initializeFirebaseManager runs, and every use goes through safe calls, so
     * earlier calls are silently skipped.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null

    fun initializeFirebaseManager() {
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Zero lets every fetchAndActivate reach the server instead of reusing a cached
            // result, so config changes show up on the next read.
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig?.setConfigSettingsAsync(configSettings)
    }

    fun readConfig(activity: Activity) {
        // The listener is tied to the activity's lifecycle, so the parsing runs only while that
        // activity is active. A failed fetch leaves all settings as they were.
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener(activity) { task ->
            if (task.isSuccessful) {
                // Ad settings are applied before the app controller values. The two write to
                // separate stores (AdsHelper and GlobalStorage).
                parserRemote()
                setAppControllerConfig(remoteConfig)
            }
        }
    }

    private fun setAppControllerConfig(firebaseRemoteConfig: FirebaseRemoteConfig?) {
        try {
            firebaseRemoteConfig?.let {
                // The "app_controller" value is a JSON string that Gson maps onto AppController. A
                // value that does not parse ends in the catch block, and any GlobalStorage fields
                // already assigned stay assigned.
                val configKey = it.getString("app_controller")
                Log.d("MainViewModel", "setAppControllerConfig: $configKey")
                val appController: AppController = Gson().fromJson(configKey, AppController::class.java)
                GlobalStorage.default.tabPosition = appController.tabPosition
                // Remote values are in seconds and are stored in milliseconds, e.g. 30 becomes
                // 30000L.
                GlobalStorage.default.pushNotificationTimer = appController.pushNotificationTimer * 1000L
                GlobalStorage.default.isShowLargeBannerAds = appController.isShowLargeBannerAds
                // Zero means unset, so a 15000 ms default is used; 20 would give 20000 ms.
                if(appController.timeDelayCollapBanner==0)
                    GlobalStorage.default.timeDelayBannerCollapsibleAdmob = 15000L
                else
                    GlobalStorage.default.timeDelayBannerCollapsibleAdmob = appController.timeDelayCollapBanner * 1000L
                LogHelper.get().logDebug("devtest: "+GlobalStorage.default.timeDelayBannerCollapsibleAdmob)
            }
        } catch (e: Exception) {
            Log.d("MainViewModel", "setAppControllerConfig: ${e.message}")
        }
    }

    /**
     * Each map entry becomes one string parameter of the event, and an empty map logs the event
     * with no parameters. Unlike the companion version, this also writes an ads log line first.
     */
    fun logEvent(name: String, params: HashMap<String, String> = HashMap()) {
        LogHelper.get().logAds("Firebase logEvent with param name=$name")
        Firebase.analytics.logEvent(name) {
            params.forEach {
                param (it.key, it.value)
            }
        }
    }

    /**
     * Passes the Bundle to Analytics unchanged, so the caller chooses the parameter types.
     */
    fun logEvent(name: String, bundle: Bundle) {
        LogHelper.get().logAds("Firebase logEvent name=$name")
        Firebase.analytics.logEvent(name, bundle)
    }

    fun logAdRevenueAdmob() {
    }

    // Applies the per-country ad settings from remote config to the current ad config
    private fun parserRemote() {
        // Set once any region key matches in any of the three configs below. It alone decides
        // whether the merged config is saved and ads are re-initialised.
        var isUpdate = false
        val country = AdsHelper.get().mCountryCode
        LogHelper.get().logAds( "fir parserRemote country=$country")
        try {
            var update_string = remoteConfig?.getString("ads_region_android")
            // Values of 10 characters or fewer, such as an empty object, are skipped without
            // parsing.
            if(update_string!=null && update_string!!.length>10) {
                val reader = JSONObject(update_string)
                val arr: Iterator<*> = reader.keys()
                while (arr.hasNext()) {
                    val ikey: String = arr.next() as String
                    var objAds : ObjectAdConfig? = null
                    // "default" and every key whose name contains the country code all select the
                    // same currConfig object. They are applied in the JSON object's key order, so
                    // a later match overwrites fields an earlier one set. For example, with
                    // country "US", both "default" and "US,CA" apply.
                    if (ikey.compareTo("default") == 0) {
                        objAds = AdsHelper.get().currConfig
                        isUpdate = true
                    } else if (ikey.contains(country)) {
                        objAds = AdsHelper.get().currConfig
                        // Records the country on the config only when a region key, not "default",
                        // matched.
                        objAds!!.mCountryCode = country
                        isUpdate = true
                    }
                    objAds?.let { objAds ->
                        val jcountry = reader.getJSONObject(ikey)
                        // Only fields present in the region object overwrite the config; absent
                        // fields keep their previous values. A field of the wrong type throws, and
                        // the outer catch then stops all remaining parsing.
                        if (jcountry.has("maskAdsStatus")) objAds.maskAdsStatus = jcountry.getInt("maskAdsStatus")

                        if (jcountry.has("fullTotalOfday")) objAds.fullTotalOfDay =
                            jcountry.getInt("fullTotalOfday")
                        if (jcountry.has("fullTimeStart")) objAds.fullTimeStart = jcountry.getInt("fullTimeStart")
                        if (jcountry.has("fullDeltatime")) objAds.fullDeltaTime = jcountry.getInt("fullDeltatime")

                        if (jcountry.has("giftTotalOfday")) objAds.giftTotalOfDay = jcountry.getInt("giftTotalOfday")
                        if (jcountry.has("giftDeltatime")) objAds.giftDeltaTime = jcountry.getInt("giftDeltatime")

                        if (jcountry.has("step_show_banner"))
                        {
                            // The raw step string is stored and then handed to its parser, so the
                            // stored text and the parsed state come from the same value.
                            objAds.bnStep = jcountry.getString("step_show_banner")!!
                            objAds.parserBN(objAds.bnStep)
                        }
                        if (jcountry.has("step_show_full"))
                        {
                            objAds.fullStep = jcountry.getString("step_show_full")!!
                            objAds.parserFull(objAds.fullStep)
                        }
                        if (jcountry.has("step_show_gift"))
                        {
                            objAds.giftStep = jcountry.getString("step_show_gift")!!
                            objAds.parserGift(objAds.giftStep)
                        }
                        if (jcountry.has("cf_open_ad_typen")) {
                            objAds.openAdShowType = jcountry.getInt("cf_open_ad_typen")
                        }
                        if (jcountry.has("cf_open_ad_showat")) {
                            objAds.openAdShowAt = jcountry.getInt("cf_open_ad_showat")
                        }
                        if (jcountry.has("cf_open_ad_show_firstopen")) {
                            objAds.openAdShowFirst = jcountry.getInt("cf_open_ad_show_firstopen")
                        }
                        if (jcountry.has("cf_open_ad_deltime")) {
                            objAds.openAdDeltaTime = jcountry.getInt("cf_open_ad_deltime")
                        }
                        if (jcountry.has("cf_open_ad_fulltype")) {
                            objAds.openAdShowFullType = jcountry.getInt("cf_open_ad_fulltype")
                        }
                    }
                }
            }

              // Floor prices use the same region-key matching and overriding as the block above.
              update_string = remoteConfig?.getString("admob_floor_cpm_new_android")
            if(update_string!==null && update_string!!.length>10) {
                val reader = JSONObject(update_string)
                val arr: Iterator<*> = reader.keys()
                while (arr.hasNext()) {
                    val ikey: String = arr.next() as String
                    var objAds : ObjectAdConfig? = null
                    if (ikey.compareTo("default") == 0) {
                        objAds = AdsHelper.get().currConfig
                        isUpdate = true
                    } else if (ikey.contains(country)) {
                        objAds = AdsHelper.get().currConfig
                        objAds!!.mCountryCode = country
                        isUpdate = true
                    }

                    objAds?.let { objAds ->
                        val jcountry = reader.getJSONObject(ikey)

                        if (jcountry.has("cf_banner_md")) {
                                // Each floor block must contain "list". Without it getString
                                // throws, the outer catch ends the method, and nothing is saved
                                // even if earlier keys matched. "idx_high_priority" is optional.
                                val obj = jcountry.getJSONObject("cf_banner_md")
                                objAds.bnMDFloor = obj.getString("list")
                                if (obj.has("idx_high_priority")) objAds.bnMDIdxHigh = obj.getInt("idx_high_priority")
                            }

                            if (jcountry.has("cf_banner_mn")) {
                                val obj = jcountry.getJSONObject("cf_banner_mn")
                                objAds.bnMNFloor = obj.getString("list")
                                if (obj.has("idx_high_priority")) objAds.bnMNIdxHigh = obj.getInt("idx_high_priority")
                            }

                        if (jcountry.has("cf_banner_cl")) {
                            val obj = jcountry.getJSONObject("cf_banner_cl")
                            objAds.bnMNClFloor = obj.getString("list")
                        }

                                if (jcountry.has("cf_native")) {

                                }

                            if (jcountry.has("cf_full_md")) {
                                val obj = jcountry.getJSONObject("cf_full_md")
                                objAds.fullMDFloor = obj.getString("list")
                                if (obj.has("idx_high_priority")) objAds.fullMDIdxHigh = obj.getInt("idx_high_priority")
                            }

                            if (jcountry.has("cf_full_mn")) {
                                val obj = jcountry.getJSONObject("cf_full_mn")
                                objAds.fullMNFloor = obj.getString("list")
                                if (obj.has("idx_high_priority")) objAds.fullMNIdxHigh = obj.getInt("idx_high_priority")
                            }

                            if (jcountry.has("cf_gift_md")) {
                                val obj = jcountry.getJSONObject("cf_gift_md")
                                objAds.giftMDFloor = obj.getString("list")
                                if (obj.has("idx_high_priority")) objAds.giftMDIdxHigh = obj.getInt("idx_high_priority")
                            }

                            if (jcountry.has("cf_gift_mn")) {
                                val obj = jcountry.getJSONObject("cf_gift_mn")
                                objAds.giftMNFloor = obj.getString("list")
                                if (obj.has("idx_high_priority")) objAds.giftMNIdxHigh = obj.getInt("idx_high_priority")
                            }
                    }
                }
            }

            // The id lists for the third ad network use the same region matching. Their strings
            // are stored as given, with no parsing here.
            update_string = remoteConfig?.getString("mytarget_floor_cpm_android")
            if(update_string!==null && update_string!!.length>10)
            {
                // The parsed object and its iterator get their own names here, while the two
                // blocks above use the same names in separate scopes.
                val readerm = JSONObject(update_string)
                val arrm : Iterator<*> = readerm.keys()
                while(arrm.hasNext())
                {
                    val ikey: String = arrm.next() as String
                    var objAds : ObjectAdConfig? = null
                    if (ikey.compareTo("default") == 0) {
                        objAds = AdsHelper.get().currConfig
                        isUpdate = true
                    } else if (ikey.contains(country)) {
                        objAds = AdsHelper.get().currConfig
                        objAds!!.mCountryCode = country
                        isUpdate = true
                    }
                    objAds?.let {
                        val jcountry = readerm.getJSONObject(ikey)
                        if (jcountry.has("cf_banner"))
                            objAds.mytargetBnIds = jcountry.getString("cf_banner")

                        if (jcountry.has("cf_full"))
                            objAds.mytargetFullIds = jcountry.getString("cf_full")

                        if (jcountry.has("cf_gift"))
                            objAds.mytargetGiftIds = jcountry.getString("cf_gift")
                    }
                }
            }

            if (isUpdate) {
                // Saving comes before initCfAd, so the re-initialised ads read the merged config
                // that was just persisted.
                AdsHelper.get().currConfig.saveAllConfig()
                AdsHelper.get().initCfAd()
            }
        } catch (e: Exception) {
            // Any JSON or parsing error ends up here. Changes already made to currConfig stay in
            // memory but are not saved.
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * JvmField lets Java code read the shared instance as a plain static field.
         */
        @JvmField
        var instance: FirebaseManager = FirebaseManager()

        /**
         * Returns the instance created when the class loads, so every caller shares one
         * remoteConfig client.
         */
        fun getInstance(): FirebaseManager {
            if (instance == null) {
                instance = FirebaseManager()
            }
            return instance!!
        }

        /**
         * Logs the event directly through Analytics, with no ads log line, and turns each map
         * entry into a string parameter.
         */
        fun logEvent(name: String, prams: HashMap<String, String> = HashMap()) {
            Firebase.analytics.logEvent(name) {
                prams.forEach {
                    param(it.key, it.value)
                }
            }
        }

        /**
         * Forwards the Bundle unchanged, matching the member overload but without logging.
         */
        fun logEvent(name: String, bundle: Bundle) {
            Firebase.analytics.logEvent(name, bundle)
        }
    }
}
