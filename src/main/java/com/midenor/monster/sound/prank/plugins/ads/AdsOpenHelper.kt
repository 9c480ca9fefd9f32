/*
 * Decides when an app-open ad or a full-screen fallback ad appears, using a shared config read
 * through AdsHelper. A single instance is set up once by initialize, which registers it for
 * activity callbacks, process foreground events and a screen-off receiver. Activity callbacks keep
 * currentActivity pointing at the screen to show on. Foreground events and onFinishSplash both go
 * through showOpenAd, which picks the ad kind by openAdShowType, falls back to the other kind, and
 * reloads whatever was not shown. The flags isAdsShowing and timeShowOpen keep two ads from
 * overlapping and space shows by openAdDeltaTime.
 */
package com.midenor.monster.sound.prank.plugins.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager
import com.midenor.monster.sound.prank.plugins.ads.utils.DeviceUtil

class AdsOpenHelper : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    companion object {
        private var instance: AdsOpenHelper? = null

        /**
         * Lazily creates the one shared instance on the first call and returns that same instance
         * on every later call.
         */
        fun get(): AdsOpenHelper {
            if (instance == null) {
                instance = AdsOpenHelper()
            }
            return instance as AdsOpenHelper
        }
    }

    internal var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null

    private var isLoadingAd = false
    /**
     * Stays true until the first showOpenAd call, whether or not that call shows anything. Until
     * then, foreground events keep preloading, and type 4 uses the app-open ad rather than the
     * full ad.
     */
    private var isShowFirstOpenAd = true
    private var isStart = true
    /**
     * Read and cleared in onMoveToForeground; when set, the show there is delayed so the screen
     * has time to come back.
     */
    var isScrOff = false
    /**
     * False until onFinishSplash runs, so foreground events during the splash never show an ad.
     */
    private var isAlowShowOpen = false
    /**
     * Set to the application in initialize; onMoveToForeground dereferences it with !!, so
     * initialize must come first.
     */
    var mContext: Context? = null

    /**
     * Time of the last show, close or failure. With openAdDeltaTime it sets the minimum gap
     * between foreground shows.
     */
    internal var timeShowOpen: Long = 0


    /**
     * Start of the retry window used by waitShowOpen.
     */
    private var timeStartWaitShowOpen: Long = 0

    private var openAdId = ""

    private var mRcvScrOff: BrcScrOffForOpenAd? = null

    /**
     * Must be called once, before any foreground event needs mContext.
     */
    fun initialize(application: Application) {
        mContext = application
        this.isShowFirstOpenAd = true
        this.isAlowShowOpen = false
        application.registerActivityLifecycleCallbacks(this)
        MobileAds.initialize(application)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        mRcvScrOff = BrcScrOffForOpenAd()
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        application.registerReceiver(mRcvScrOff, intentFilter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        LogHelper.get().logAds("adsopenhelper onMoveToForeground")
        val time2 = System.currentTimeMillis()
        // All four checks must pass. Example: with openAdDeltaTime 30000 and a last show at t, a
        // return at t+20000 shows nothing and a return at t+31000 may show.
        if (isAlowShowOpen && !AdsHelper.get().isAdsShowing && AdsHelper.get().countOpenApp >= AdsHelper.get().currConfig.openAdShowAt && time2 - timeShowOpen >= AdsHelper.get().currConfig.openAdDeltaTime) {
            if (!isScrOff) {
                if (currentActivity != null) {
                    showOpenAd(currentActivity!!, false, null)
                }
            } else {
                // A 250 ms delay after screen-off gives the activity time to come back before the
                // ad is shown.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (currentActivity != null) {
                        showOpenAd(currentActivity!!, true, null)
                    }
                }, 250)
            }
            isScrOff = false
        }
        // Preloading here runs only while no showOpenAd call has happened yet. Types 0, 2 and 4
        // load the app-open ad; the full-ad loads run for every type.
        if (!AdsHelper.get().isRemoveAds && isShowFirstOpenAd) {
            val openType = AdsHelper.get().currConfig.openAdShowType
            if (openType == 0 || openType == 2 || openType == 4) {//ads_open
                loadAd(mContext!!)
            }
            //ads_full
            AdsHelper.get().loadfullImg()
            AdsHelper.get().loadFull4ThisTurn()
            AdsHelper.get().loadGift4ThisTurn()
        }
    }

    /**
     * Called when the splash ends. It returns whether an ad was shown at once and enables later
     * foreground shows.
     */
    fun onFinishSplash(cbShow: AdCallbackShow?): Boolean {
        isAlowShowOpen = true
        //3.kiem tra showopen ngay hay ko
        if (AdsHelper.get().currConfig.openAdShowFirst > 0 && AdsHelper.get().countOpenApp >= AdsHelper.get().currConfig.openAdShowAt) {
            if (currentActivity != null) {
                val show = showOpenAd(currentActivity!!, false, cbShow)
                if (!show) {
                    if (AdsHelper.get().currConfig.openAdShowFirst == 2 && !AdsHelper.get().isRemoveAds) {
                        timeStartWaitShowOpen = System.currentTimeMillis()
                        waitShowOpen()
                    }
                }
                return show
            }
        }
        return false
    }

    /**
     * Tries again every 1000 ms until an ad shows, currentActivity is null, or 60000 ms have
     * passed since timeStartWaitShowOpen, which gives at most about sixty attempts.
     */
    fun waitShowOpen() {
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            if (currentActivity != null) {
                val show = showOpenAd(currentActivity!!, true, null)
                if (!show) {
                    if (System.currentTimeMillis() - timeStartWaitShowOpen < 60000) {
                        waitShowOpen()
                    }
                }
            }
        }, 1000)
    }

    /**
     * Returns true when some ad began showing. Routing by openAdShowType: 0 uses only the app-open
     * ad; 2 tries app-open, then full; 1 uses only full; 3 tries full, then app-open; 4 uses
     * app-open on the first call and after that behaves like 3.
     */
    fun showOpenAd(activity: Activity, isoff: Boolean, cbShow: AdCallbackShow?): Boolean {
        var show = false
        if (AdsHelper.get().isRemoveAds) {
            LogHelper.get().logAds("adsopenhelper showOpenAd isremove ads")
            return show
        }

        val openType = AdsHelper.get().currConfig.openAdShowType
        if (openType != 0 && openType != 2 && (openType != 4 || !isShowFirstOpenAd)) {
            // Closing or failing the full ad stamps timeShowOpen and reloads ads of the same kinds
            // as the not-shown path below.
            show = AdsHelper.get().showOpenFull(activity, object : AdCallbackShow {
                override fun onShow(statusShow: AdSateShow) {
                    cbShow?.onShow(statusShow)
                    if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                        timeShowOpen = System.currentTimeMillis()
                        if (openType == 0 || openType == 2 || openType == 3) {
                            loadAd(activity)
                        }
                        if (openType == 1 || openType == 2 || openType == 3 || openType == 4) {
                            AdsHelper.get().loadfullImg()
                            AdsHelper.get().loadFull4ThisTurn()
                        }
                    }
                }
            })
            if (!show && (openType == 3 || openType == 4)) {
                show = _showOpenAd(activity, cbShow)
            }
        } else {
            show = _showOpenAd(activity, cbShow)
            if (!show && openType == 2) {
                show = AdsHelper.get().showOpenFull(activity, object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        cbShow?.onShow(statusShow)
                        if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                            timeShowOpen = System.currentTimeMillis()
                            if (openType == 0 || openType == 2 || openType == 3) {
                                loadAd(activity)
                            }
                            if (openType == 1 || openType == 2 || openType == 3 || openType == 4) {
                                AdsHelper.get().loadfullImg()
                                AdsHelper.get().loadFull4ThisTurn()
                            }
                        }
                    }
                })
            }
        }
        // When nothing showed, this reloads so the next attempt has an ad ready. loadAd runs for
        // types 0, 2 and 3; the full-image loads run for types 1 through 4.
        if (!show) {
            if (openType == 0 || openType == 2 || openType == 3) {
                loadAd(activity)
            }
            if (openType == 1 || openType == 2 || openType == 3 || openType == 4) {
                AdsHelper.get().loadfullImg()
                AdsHelper.get().loadFull4ThisTurn()
            }
        } else {
            timeShowOpen = System.currentTimeMillis()
        }
        // Cleared whatever the result, so type 4 switches to full-first after the first attempt.
        isShowFirstOpenAd = false
        return show
    }

    /**
     * Skips when a load is already running or an ad is held, so at most one load is in flight.
     * isLoadingAd is cleared in both callbacks so a failed load can be retried.
     */
    fun loadAd(context: Context) {
        if (isLoadingAd || isAdAvailable()) {
            return
        }
        isLoadingAd = true
        val request = AdRequest.Builder().build()

        // Test mode swaps in a fixed unit id in place of the configured IdsConfig.admobMNOpenId.
        if (AdsHelper.get().isTestMode) {
            openAdId = "ca-app-pub-3940256099942544/3419835294"
        } else {
            openAdId = IdsConfig.admobMNOpenId
        }
        AppOpenAd.load(
            context, openAdId, request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // The ad is held until it is shown; it is cleared only in the dismiss or fail
                    // callbacks below.
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                }
            })
    }

    /**
     * Shows the held app-open ad. When none is held it starts a load and returns false, so a later
     * call can succeed.
     */
    private fun _showOpenAd(activity: Activity, cbShow: AdCallbackShow?): Boolean {
        if (AdsHelper.get().isAdsShowing) {
            LogHelper.get().logAds("adsopenhelper showOpenAd ads isShowing")
            return false
        }
        // The call event is logged for every attempt that gets past the showing check, and the
        // show event only when an ad is actually held.
        FirebaseManager.getInstance().logEvent("show_ads_open_call")
        if (!isAdAvailable()) {
            loadAd(activity)
            return false
        }
        FirebaseManager.getInstance().logEvent("show_ads_open_show")

        // Set before show so a foreground event that arrives while the ad opens does not start a
        // second ad.
        AdsHelper.get().isAdsShowing = true
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // On close and on failure alike, the ad is dropped because it cannot be shown again,
            // the showing flag is cleared, the gap timer is restarted and a fresh ad is loaded.
            override fun onAdDismissedFullScreenContent() {
                cbShow?.onShow(AdSateShow.AdShowClose)
                appOpenAd = null
                AdsHelper.get().isAdsShowing = false
                timeShowOpen = System.currentTimeMillis()
                loadAd(activity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                cbShow?.onShow(AdSateShow.AdShowFail)
                appOpenAd = null
                AdsHelper.get().isAdsShowing = false
                timeShowOpen = System.currentTimeMillis()
                loadAd(activity)
                FirebaseManager.getInstance().logEvent("show_ads_open_show_fail")
            }

            override fun onAdShowedFullScreenContent() {
                cbShow?.onShow(AdSateShow.AdShow)
            }
        }
        AdsHelper.get().isAdsShowing = true

        // Each paid event is forwarded to AdsRevenue with this ad's unit id and value in micros.
        appOpenAd?.setOnPaidEventListener(OnPaidEventListener { adValue ->
            AdsRevenue.getInstance().logAdmob(
                AdsRevenueType.OPEN,
                openAdId, adValue.precisionType, adValue.currencyCode, adValue.valueMicros
            )
        })

        appOpenAd?.show(activity)
        return true
    }

    /**
     * Check if ad exists and can be shown.
     */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        //get mem_my_countrycode
        if (isStart) {
            isStart = false

            DeviceUtil.get().getCountryCode(activity, false, object : DeviceUtil.IGetCountryCode {
                override fun onGetCountryCode(countryCode: String?) {
                    if (!countryCode.isNullOrEmpty()) {
                        AdsHelper.get().mCountryCode = countryCode.lowercase()
                        UserDefaults.standard.set("mem_my_countrycode", countryCode)
                    }
                }
            })
            //get Config Data
            FirebaseManager.getInstance().readConfig(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // While a full-screen ad is showing, a newly started activity is not recorded, so
        // currentActivity keeps the app screen that was current before the ad.
        if (!AdsHelper.get().isAdsShowing) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // A destroyed activity is no longer one to show on, so waitShowOpen stops at its next tick.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
