/*
 * Runs the app's ads through several ad network objects held in listAd: banner, collapsible
 * banner, full-screen and gift ads, plus a separate image ad shown when the app opens. initialize
 * must run first. It builds the networks and currConfig, refills the daily show quotas, and sorts
 * each ad kind into a circle list and a Re list taken from the config. A load tries the circle
 * networks from a rotating index, then the Re networks, and moves on to the next network whenever
 * one reports a failure. A show tries the loaded circle ads first, then the Re ads. The flags
 * isAdsShowing, fullIsloading and giftIsloading are shared across these paths. Per-day counters
 * kept in UserDefaults limit how many full and gift ads are shown.
 */
package com.midenor.monster.sound.prank.plugins.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager
import com.midenor.monster.sound.prank.plugins.ads.utils.TimeUtils

import java.util.Calendar

class AdsHelper {

    var mCountryCode = "default"
    /**
     * Registry that every rotation list is built from. Config keys with no entry here are skipped.
     * Key 0 must exist, because initListBN, initListFull and initListGift force-unwrap it as the
     * fallback for an empty circle list.
     */
    var listAd = HashMap<Int, AdsBase>()

    var isAllowShowOpen = true
    /**
     * Set when a full-screen or gift ad goes on screen and cleared by that ad's close or fail
     * callback. While it is true, showFull, showGift and showOpenFull all return false.
     */
    var isAdsShowing = false

    /**
     * True while the key 10 image ad is loading, so loadfullImg starts no second load. Its
     * callback clears it whatever the status, so a failed load can be retried on the next call.
     */
    var openLoadimg: Boolean = false
    /**
     * Compared against TimeUtils.currentTimeSecond() in showFull. A full ad that is not an open ad
     * is refused until fullTimeStart seconds have passed since this value. Example: timeOpenApp
     * 100, fullTimeStart 30, now 120 gives 20 < 30, so the ad is refused.
     */
    var timeOpenApp: Int = 0
    /**
     * Launch counter. Each initialize reads the stored value (0 when missing), adds one and writes
     * it back, so the first launch stores 1.
     */
    var countOpenApp = 0

    /**
     * Stored under TEST_MODE and read fresh on every access. It is true when nothing has been
     * stored, so getNativeAdsId returns the fixed test-mode id until something sets it false.
     */
    var isTestMode: Boolean
        get() {
            return UserDefaults.standard.get("TEST_MODE", true) as Boolean
        }
        set(value) {
            UserDefaults.standard.set("TEST_MODE", value)
        }

    fun getNativeAdsId(): String {
        if (isTestMode) {
            return "ca-app-pub-3940256099942544/2247696110"
        } else {
            return IdsConfig.nativeAdId
        }
    }

    /**
     * Set by initialize. loadfullImg, loadFullCircle and loadGiftCircle force-unwrap it, so
     * loading before initialize throws.
     */
    private var mContext: Context? = null

    /**
     * True only when the stored marker equals 1001, the value setRemoveAds writes. loadfullImg,
     * showOpenFull, loadBanner, loadBannerCollapse, loadFull4ThisTurn, loadFull and showFull check
     * it and return at once without calling any callback.
     */
    val isRemoveAds: Boolean
        get() {
            val check = UserDefaults.standard.get("mem_is_buy_a_rem", 0)
            return check == 1001
        }

    /**
     * The getter reads storage on every access, so this takes effect on the next checked call with
     * no restart.
     */
    fun setRemoveAds() {
        UserDefaults.standard.set("mem_is_buy_a_rem", 1001)
    }

    /**
     * The order here matters. currConfig must exist before checkNewDay reads its daily totals.
     * Keys 0, 15 and 8 must be in listAd before initCfAd force-unwraps them. Both show indices are
     * reset after the lists are built, so each session starts its rotation at the first circle
     * entry.
     */
    fun initialize(context: Context) {
        mContext = context
        currConfig = ObjectAdConfig(this.mContext!!, "default")
        currConfig.fromMem()
        mCountryCode = UserDefaults.standard.get("mem_my_countrycode", "default") as String
        // Ad networks keyed by ad type; 10 only serves the full image ad shown on app open
        listAd[0] = AdsAdmob(this.mContext, 0)
        // Key 10 gets its ids only here, from IdsConfig. initCfAd does not touch it, so later
        // config changes leave the open-app ad unchanged.
        listAd[10] = AdsAdmob(this.mContext, 10).apply {
            setAdIds(IdsConfig.admobMNAppId, "", "", IdsConfig.admobMNFullImgId, "")
        }
        listAd[15] = AdsAdmob(this.mContext, 15)
        listAd[8] = AdsMytarget(this.mContext, 8)
        checkNewDay()
        initCfAd()
        fullIdxShowCircle = 0
        giftIdxShowCircle = 0

        countOpenApp = (UserDefaults.standard.get("memCountOpenApp", 0) as Int) + 1
        UserDefaults.standard.set("memCountOpenApp", countOpenApp)

    }

    /**
     * Declared lateinit. Any method that reads it before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currConfig: ObjectAdConfig

    /**
     * Pushes currConfig's id strings into networks 0, 15 and 8, then rebuilds all four rotation
     * lists. It can be called again after currConfig changes. The full and gift rebuilds pull
     * their show indices back to 0 if the lists got shorter.
     */
    fun initCfAd() {
        // The arguments go app id, banner, collapsible banner, full, gift. The key 10 call in
        // initialize fills only the full slot, which shows this order.
        listAd[0]!!.setAdIds(IdsConfig.admobMDAppId,
                currConfig.bnMDFloor, "",
                currConfig.fullMDFloor, currConfig.giftMDFloor)

        listAd[15]!!.setAdIds(IdsConfig.admobMNAppId,
                currConfig.bnMNFloor, currConfig.bnMNClFloor,
                currConfig.fullMNFloor, currConfig.giftMNFloor)

        listAd[8]!!.setAdIds(IdsConfig.mytarAppId,
                currConfig.mytargetBnIds, "",
                currConfig.mytargetFullIds, currConfig.mytargetGiftIds)

        initListBN()
        initListBNCl()
        initListFull()
        initListGift()
    }

    /**
     * Loads today's remaining full and gift quotas, using the config totals when none are stored.
     * If the stored day of the year differs from today, both quotas are refilled to the totals.
     * Example: stored day 40, today 41, so the quotas are refilled and 41 is stored. On first
     * launch the stored day is -1, so the refill always runs.
     */
    private fun checkNewDay() {
        fullCountShowOfDay = UserDefaults.standard.get("memFullShowCountOfDay", currConfig.fullTotalOfDay) as Int
        giftCountShowOfDay = UserDefaults.standard.get("memGiftShowCountOfDay", currConfig.giftTotalOfDay) as Int
        val dayofyer = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val memdayofyer = UserDefaults.standard.get("mem_day_of_yer", -1) as Int
        if (dayofyer != memdayofyer) {
            UserDefaults.standard.set("mem_day_of_yer", dayofyer)
            fullCountShowOfDay = currConfig.fullTotalOfDay
            giftCountShowOfDay = currConfig.giftTotalOfDay
            UserDefaults.standard.set("memFullShowCountOfDay", currConfig.fullTotalOfDay)
            UserDefaults.standard.set("memGiftShowCountOfDay", currConfig.giftTotalOfDay)
        }
    }

        /**
         * Banner networks tried first in each pass, in config order. initListBN never leaves it
         * empty, because it adds key 0 when the config yields no network.
         */
        var bnListCircle = mutableListOf<AdsBase>()
        /**
         * Banner networks tried once each after the circle list runs out. It may be empty.
         */
        var bnListRe = mutableListOf<AdsBase>()
        /**
         * Holds only key 15. loadBnCollapseCircle reads listAd[15] directly, not this list.
         */
        var bnListClCircle = mutableListOf<AdsBase>()
        /**
         * Start position for the next banner pass, shared by all loadIds. Each circle attempt
         * moves it forward, so back-to-back banner requests begin with different networks.
         */
        var bnIdxCurrLoad = 0

        /**
         * Config keys with no network are dropped, but duplicates are kept. A key listed twice
         * gets two tries in each pass.
         */
        fun initListBN() {
            bnListCircle.clear()
            bnListRe.clear()
            for (e in currConfig.bnListStepCircle) {
                val obj = listAd[e]
                if (obj != null) {
                    bnListCircle.add(obj)
                }
            }
            if (bnListCircle.size == 0) {
                bnListCircle.add(listAd[0]!!)
            }

            for (e in currConfig.bnListStepRe) {
                val obj = listAd[e]
                if (obj != null) {
                    bnListRe.add(obj)
                }
            }
        }

        fun initListBNCl() {
            bnListClCircle.clear()
            bnListClCircle.add(listAd[15]!!)
        }

        /**
         * Banner passes in flight, keyed by loadId. A second loadBanner with the same id is
         * ignored until the first pass finishes and removes its entry.
         */
        var mapBnLoad = HashMap<String, BannerTurnLoad>()
        /**
         * Collapsible banner loads in flight, keyed by loadId, with the same one-at-a-time rule as
         * mapBnLoad.
         */
        var mapBnClLoad = HashMap<String, BannerTurnLoad>()

        /**
         * Full-screen rotation lists, with the same circle and Re roles as the banner lists.
         */
        var fullListCircle = mutableListOf<AdsBase>()
        var fullListRe = mutableListOf<AdsBase>()
        /**
         * Gift rotation lists, with the same circle and Re roles.
         */
        var giftListCircle = mutableListOf<AdsBase>()
        var giftListRe = mutableListOf<AdsBase>()
        /**
         * Built the same way as initListBN, including the key 0 fallback and keeping duplicates.
         */
        fun initListFull() {
            fullListCircle.clear()
            fullListRe.clear()
            for (e in currConfig.fullListStepCircle) {
                val obj = listAd[e]
                if (obj != null) {
                    fullListCircle.add(obj)
                }
            }
            if (fullListCircle.size == 0) {
                fullListCircle.add(listAd[0]!!)
            }

            for (e in currConfig.fullListStepRe) {
                val obj = listAd[e]
                if (obj != null) {
                    fullListRe.add(obj)
                }
            }

            // showFullCircle indexes fullListCircle with this value directly, so it must stay
            // below the new size after a rebuild that shortens the list.
            if (fullIdxShowCircle >= fullListCircle.size) {
                fullIdxShowCircle = 0
        }
    }

    /**
     * Same steps as initListFull, applied to the gift lists and giftIdxShowCircle.
     */
    fun initListGift() {
        giftListCircle.clear()
        giftListRe.clear()
        for (e in currConfig.giftListStepCircle) {
            val obj = listAd[e]
            if (obj != null) {
                giftListCircle.add(obj)
            }
        }
        if (giftListCircle.size == 0) {
            giftListCircle.add(listAd[0]!!)
        }

        for (e in currConfig.giftListStepRe) {
            val obj = listAd[e]
            if (obj != null) {
                giftListRe.add(obj)
            }
        }

        // showGiftCircle indexes giftListCircle with this value directly, so it must stay in range
        // after a rebuild.
        if (giftIdxShowCircle >= giftListCircle.size) {
            giftIdxShowCircle = 0
        }
    }

    /**
     * Loads only the key 10 image ad, and does nothing when key 10 is not registered. It is
     * separate from the full rotation, so it neither checks nor changes fullIsloading or the daily
     * quota.
     */
    fun loadfullImg() {
        if (isRemoveAds) {
            LogHelper.get().logAds("adshelper open loadfullImg isremove ads")
            return
        }
        if (!openLoadimg) {
            LogHelper.get().logAds("adshelper open loadfullImg load")
            if (listAd.containsKey(10)) {
                openLoadimg = true
                val adsbase = listAd[10]!!
                adsbase.loadFull(mContext!!, object : AdCallbackLoad {
                    override fun onLoad(statusLoad: AdSateLoad) {
                        openLoadimg = false
                    }
                })
            }
        } else {
            LogHelper.get().logAds("adshelper open loadfullImg is loading")
        }
    }

    /**
     * Chooses the open-app behavior from currConfig.openAdShowFullType. Type 0 prefers the key 10
     * ad and falls back to the rotation. Type 1 tries the rotation first, then key 10. Any other
     * value uses key 10 only. Every show callback clears isAdsShowing on close or fail before
     * passing the status to cbShowFullOpen. Returns whether an ad went on screen.
     */
    fun showOpenFull(ac: Activity, cbShowFullOpen: AdCallbackShow?): Boolean {
        if (isRemoveAds) {
            LogHelper.get().logAds("adshelper open showOpenFull isremove ads")
            return false
        }
        if (!isAdsShowing) {
            if (currConfig.openAdShowFullType == 0) {
                // A key 10 show here skips the daily quota and does not update fullTimeShow. Only
                // the rotation path through showFull spends a daily show.
                if (listAd.containsKey(10)) {
                    if (listAd[10]!!.fullIsLoaded) {
                        isAdsShowing = true
                        listAd[10]!!.showFull(ac, object : AdCallbackShow {
                            override fun onShow(statusShow: AdSateShow) {
                                if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                                    isAdsShowing = false
                                }
                                cbShowFullOpen?.onShow(statusShow)
                            }
                        })
                        FirebaseManager.instance.logEvent("show_ads_full_call")
                        FirebaseManager.instance.logEvent("show_ads_full_call_open")
                        FirebaseManager.instance.logEvent("show_ads_full")
                        FirebaseManager.instance.logEvent("show_ads_full_open")
                        FirebaseManager.instance.logEvent("show_ads_full_10")
                        FirebaseManager.instance.logEvent("show_ads_total")
                        return true
                    }
                }
                // Passing isOpen as true skips showFull's start-time and delta-time checks. The
                // daily quota and the isAdsShowing check still apply.
                val shown = showFull(ac, true, object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                            isAdsShowing = false
                        }
                        cbShowFullOpen?.onShow(statusShow)
                    }
                })
                if (shown) {
                    isAdsShowing = true
                }
                return shown
            } else if (currConfig.openAdShowFullType == 1) {
                val check = showFull(ac, true, object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                            isAdsShowing = false
                        }
                        cbShowFullOpen?.onShow(statusShow)
                    }
                })
                if (check) {
                    isAdsShowing = true
                    return true
                } else {
                    // When the rotation has nothing loaded, the key 10 ad is the fallback. Unlike
                    // type 0, this fallback logs no call events of its own.
                    if (listAd.containsKey(10)) {
                        if (listAd[10]!!.fullIsLoaded) {
                            isAdsShowing = true
                            listAd[10]!!.showFull(ac, object : AdCallbackShow {
                                override fun onShow(statusShow: AdSateShow) {
                                    if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                                        isAdsShowing = false
                                    }
                                    cbShowFullOpen?.onShow(statusShow)
                                }
                            })
                            FirebaseManager.instance.logEvent("show_ads_full")
                            FirebaseManager.instance.logEvent("show_ads_full_open")
                            FirebaseManager.instance.logEvent("show_ads_full_10")
                            FirebaseManager.instance.logEvent("show_ads_total")
                            return true
                        }
                    }
                }
            } else {
                // Logs the call events before checking anything. If key 10 is missing or not
                // loaded, nothing is shown and the method falls through to return false.
                FirebaseManager.instance.logEvent("show_ads_full_call")
                FirebaseManager.instance.logEvent("show_ads_full_call_open")
                if (listAd.containsKey(10)) {
                    if (listAd[10]!!.fullIsLoaded) {
                        isAdsShowing = true
                        listAd[10]!!.showFull(ac, object : AdCallbackShow {
                            override fun onShow(statusShow: AdSateShow) {
                                if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                                    isAdsShowing = false
                                }
                                cbShowFullOpen?.onShow(statusShow)
                            }
                        })
                        FirebaseManager.instance.logEvent("show_ads_full")
                        FirebaseManager.instance.logEvent("show_ads_full_open")
                        FirebaseManager.instance.logEvent("show_ads_full_10")
                        FirebaseManager.instance.logEvent("show_ads_total")
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Starts one pass for this loadId. The pass tries every circle network once, beginning at
     * bnIdxCurrLoad, then every Re network once. cbLoad gets AdLoadFail only after all of them
     * fail. When both lists are empty, it fails at once without adding a map entry.
     */
    fun loadBanner(context: Context, loadId: String, cbLoad: AdCallbackLoadBanner?) {
        if (isRemoveAds) {
            LogHelper.get().logAds("adshelper loadBanner isremove ads")
            return
        }
        if (!mapBnLoad.containsKey(loadId)) {
            if (bnListCircle.isEmpty() && bnListRe.isEmpty()) {
                LogHelper.get().logAds("adshelper loadBanner err")
                cbLoad?.onLoad(AdSateLoad.AdLoadFail, null)
                return
            }
            LogHelper.get().logAds("adshelper loadBanner load loadId=" + loadId)
            var bnLoad = BannerTurnLoad(bnListCircle, bnListRe)
            mapBnLoad[loadId] = bnLoad
            bnLoad.mCbLoad = cbLoad
            bnLoad.loadId = loadId
            // stepLoad 0 means the circle list and 1 means the Re list. countLoad is the number of
            // tries left in the current list.
            if (bnListCircle.size == 0) {
                bnLoad.stepLoad = 1
                bnLoad.idxLoad = 0
                bnLoad.countLoad = bnListRe.size
            } else {
                bnLoad.stepLoad = 0
                bnLoad.idxLoad = bnIdxCurrLoad
                bnLoad.countLoad = bnListCircle.size
            }
            loadBnCircle(context, bnLoad)
        } else {
            LogHelper.get().logAds("adshelper loadBanner loadId=" + loadId + "isloading")
        }
    }

    /**
     * Makes one attempt per call and calls itself again from each failure callback. Example with
     * circle [A,B], Re [C] and start index 1: B is tried and the count goes 2→1. Then A is tried,
     * the count reaches 0, and the pass switches to Re with count 1. Then C is tried. If C fails,
     * the count is already 0, so cbLoad gets AdLoadFail and the map entry is removed.
     */
    private fun loadBnCircle(context: Context, bnLoad: BannerTurnLoad) {
        if (bnLoad.countLoad > 0) {
            var adbase: AdsBase? = null
            if (bnLoad.stepLoad == 0) {
                if (bnLoad.idxLoad < bnLoad.listCircle.size) {
                    adbase = bnLoad.listCircle[bnLoad.idxLoad]
                }
                bnLoad.idxLoad += 1
                if (bnLoad.idxLoad >= bnLoad.listCircle.size) {
                    bnLoad.idxLoad = 0
                }
                // Records the next circle position for the whole helper, so the next loadBanner
                // starts after the network just tried.
                bnIdxCurrLoad = bnLoad.idxLoad
            } else {
                if (bnLoad.idxLoad < bnLoad.listRe.size) {
                    adbase = bnLoad.listRe[bnLoad.idxLoad]
                }
                bnLoad.idxLoad += 1
                if (bnLoad.idxLoad >= bnLoad.listRe.size) {
                    bnLoad.idxLoad = 0
                }
            }
            // The switch to the Re list happens before the current attempt runs, so the failure
            // callback's next call picks from the Re list. A pass already on the Re list just runs
            // its count down to 0.
            bnLoad.countLoad--
            if (bnLoad.countLoad <= 0) {
                if (bnLoad.stepLoad == 0) {
                    bnLoad.stepLoad = 1
                    bnLoad.idxLoad = 0
                    bnLoad.countLoad = bnLoad.listRe.size
                }
            }
            // adbase is null only when the index is past the list's end. The pass then fails at
            // once instead of trying the remaining networks.
            if (adbase != null) {
                adbase.loadBn(context, bnLoad.loadId, object : AdCallbackLoadBanner {
                    override fun onLoad(statusLoad: AdSateLoad, bnView: View?) {
                        if (statusLoad == AdSateLoad.AdLoadOk) {
                            // The entry is removed before cbLoad runs, so cbLoad can start a new
                            // load under the same loadId without it being ignored.
                            mapBnLoad.remove(bnLoad.loadId)
                            bnLoad.mCbLoad?.onLoad(statusLoad, bnView)
                        } else {
                            loadBnCircle(context, bnLoad)
                        }
                    }
                })
            } else {
                bnLoad.mCbLoad?.onLoad(AdSateLoad.AdLoadFail, null)
                mapBnLoad.remove(bnLoad.loadId)
            }
        } else {
            bnLoad.mCbLoad?.onLoad(AdSateLoad.AdLoadFail, null)
            mapBnLoad.remove(bnLoad.loadId)
        }
    }

    /**
     * Registers its pass in mapBnClLoad with the same start state loadBanner computes.
     * loadBnCollapseCircle, however, makes a single attempt on listAd[15] with pos and reads none
     * of these counters or lists.
     */
    fun loadBannerCollapse(context: Context, loadId: String, pos: String, cbLoad: AdCallbackLoadBanner?) {
        if (isRemoveAds) {
            LogHelper.get().logAds("adshelper loadBanner collapse isremove ads")
            return
        }
        if (!mapBnClLoad.containsKey(loadId)) {
            LogHelper.get().logAds("adshelper loadBanner collapse load loadId=" + loadId)
            var bnLoad = BannerTurnLoad(bnListCircle, bnListRe)
            mapBnClLoad[loadId] = bnLoad
            bnLoad.mCbLoad = cbLoad
            bnLoad.loadId = loadId
            if (bnListCircle.size == 0) {
                bnLoad.stepLoad = 1
                bnLoad.idxLoad = 0
                bnLoad.countLoad = bnListRe.size
            } else {
                bnLoad.stepLoad = 0
                bnLoad.idxLoad = bnIdxCurrLoad
                bnLoad.countLoad = bnListCircle.size
            }
            loadBnCollapseCircle(context, pos, bnLoad)
        } else {
            LogHelper.get().logAds("adshelper loadBanner collapse loadId=" + loadId + "isloading")
        }
    }

    /**
     * Any status from key 15 removes the entry and goes straight to cbLoad, so a failure is never
     * retried on another network. A missing key 15 gives an immediate AdLoadFail.
     */
    private fun loadBnCollapseCircle(context: Context, pos: String, bnLoad: BannerTurnLoad) {
        val adbase = listAd[15]
        if (adbase != null) {
            adbase.loadBnCl(context, bnLoad.loadId, pos, object : AdCallbackLoadBanner {
                override fun onLoad(statusLoad: AdSateLoad, bnView: View?) {
                    if (statusLoad == AdSateLoad.AdLoadOk) {
                        mapBnClLoad.remove(bnLoad.loadId)
                        bnLoad.mCbLoad?.onLoad(statusLoad, bnView)
                    } else {
                        mapBnClLoad.remove(bnLoad.loadId)
                        bnLoad.mCbLoad?.onLoad(statusLoad, bnView)
                    }
                }
            })
        } else {
            bnLoad.mCbLoad?.onLoad(AdSateLoad.AdLoadFail, null)
            mapBnClLoad.remove(bnLoad.loadId)
        }
    }

    /**
     * Stops loadFull from starting a pass while one is running. showFull also sets it while a full
     * ad is on screen, and onFullClose clears it.
     */
    var fullIsloading = false

    /**
     * The caller's callback for the running pass. It is cleared after it reports once, so a later
     * pass cannot reach it.
     */
    var fullCbLoad: AdCallbackLoad? = null
    /**
     * The callback for the full ad now on screen. It is cleared after close or fail, once the
     * status has been passed on.
     */
    var fullCbShow: AdCallbackShow? = null

    var fullStepLoad = 0
    var fullCountLoad = 0
    var fullIdxLoad = 0
    /**
     * The next circle position for showing. It is also where loadFull starts its pass, so the
     * reload after a close fills the network the next show will try first.
     */
    var fullIdxShowCircle = 0
    /**
     * Full shows left today. showFull decrements it and stores it on each success, and checkNewDay
     * refills it.
     */
    var fullCountShowOfDay = 0
    /**
     * Second count for the last full show that was not an open ad. It is set when the ad shows and
     * again when it closes, so fullDeltaTime is measured from the close.
     */
    var fullTimeShow = 0


    /**
     * loadFull does not check the quota itself. This wrapper skips loading once today's full shows
     * are used up.
     */
    fun loadFull4ThisTurn() {
        if (isRemoveAds) {
            LogHelper.get().logAds("adshelper loadFull4ThisTurn isremove ads")
            return
        }

        if (fullCountShowOfDay <= 0) {
            LogHelper.get().logAds("adshelper loadFull4ThisTurn over total of day")
            return
        }
        loadFull(null)
    }

    /**
     * If a pass is already running, the new cbLoadFull is dropped without being called. The
     * running pass keeps reporting to the callback it started with.
     */
    fun loadFull(cbLoadFull: AdCallbackLoad?) {
        if (isRemoveAds) {
            LogHelper.get().logAds("adshelper loadFull isremove ads")
            return
        }
        if (!fullIsloading) {
            LogHelper.get().logAds("adshelper loadFull load")
            fullIsloading = true
            fullCbLoad = cbLoadFull
            if (fullListCircle.size == 0) {
                fullStepLoad = 1
                fullIdxLoad = 0
                fullCountLoad = fullListRe.size
            } else {
                fullStepLoad = 0
                fullIdxLoad = fullIdxShowCircle
                fullCountLoad = fullListCircle.size
            }
            loadFullCircle()
        } else {
            LogHelper.get().logAds("adshelper loadFull is loading")
        }
    }

    /**
     * Walks the full lists the same way loadBnCircle walks banner lists, but keeps its state in
     * fields, so only one pass exists at a time. The first AdLoadOk ends the pass, so each pass
     * loads at most one network. Loading never moves fullIdxShowCircle.
     */
    private fun loadFullCircle() {
        LogHelper.get().logAds("adshelper loadFullCircle")
        if (fullCountLoad > 0) {
            var adbase: AdsBase? = null
            if (fullStepLoad == 0) {
                if (fullIdxLoad < fullListCircle.size) {
                    adbase = fullListCircle[fullIdxLoad]
                }
                fullIdxLoad += 1
                if (fullIdxLoad >= fullListCircle.size) {
                    fullIdxLoad = 0
                }
            } else {
                if (fullIdxLoad < fullListRe.size) {
                    adbase = fullListRe[fullIdxLoad]
                }
                fullIdxLoad += 1
                if (fullIdxLoad >= fullListRe.size) {
                    fullIdxLoad = 0
                }
            }
            // When the circle count runs out, the pass switches to the Re list before this attempt
            // finishes. If the Re list is empty, the count becomes 0 and the next call reports
            // failure.
            fullCountLoad--
            if (fullCountLoad <= 0) {
                if (fullStepLoad == 0) {
                    fullStepLoad = 1
                    fullIdxLoad = 0
                    fullCountLoad = fullListRe.size
                }
            }
            if (adbase != null) {
                adbase.loadFull(mContext!!, object : AdCallbackLoad {
                    override fun onLoad(statusLoad: AdSateLoad) {
                        if (statusLoad == AdSateLoad.AdLoadOk) {
                            fullCbLoad?.onLoad(AdSateLoad.AdLoadOk)
                            fullCbLoad = null
                            fullIsloading = false
                        } else {
                            loadFullCircle()
                        }
                    }
                })
            } else {
                fullCbLoad?.onLoad(AdSateLoad.AdLoadFail)
                fullCbLoad = null
                fullIsloading = false
            }
        } else {
            fullCbLoad?.onLoad(AdSateLoad.AdLoadFail)
            fullCbLoad = null
            fullIsloading = false
        }
    }

    /**
     * Checks only fullIsLoaded. A true result does not mean showFull will succeed, because the
     * quota, timing and isAdsShowing checks are not applied here.
     */
    fun isFull4Show(isAll: Boolean): Boolean {
        for (e in fullListCircle) {
            if (e.fullIsLoaded) {
                return true
            }
        }
        if (isAll) {
            for (e in fullListRe) {
                if (e.fullIsLoaded) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Checks run in order: ads removed, an ad already on screen, quota used up, then, for non-open
     * ads, fullTimeStart and fullDeltaTime. Example: fullDeltaTime 60, last show at 1000, now
     * 1050, so 50 < 60 and the ad is refused. On success it uses one of today's shows and stores
     * the new count.
     */
    fun showFull(ac: Activity, isOpen: Boolean, cbShowFull: AdCallbackShow?): Boolean {
        if (isRemoveAds) {
            LogHelper.get().logAds("adshelper showFull isremove ads")
            return false
        }
        LogHelper.get().logAds("adshelper showFull isOpen=" + isOpen)

        if (isAdsShowing) {
            return false
        }

        if (fullCountShowOfDay <= 0) {
            LogHelper.get().logAds("adshelper showFull over total of day")
            return false
        }

        val abstime = TimeUtils.currentTimeSecond()
        if (!isOpen) {
            if ((abstime - timeOpenApp) < (currConfig.fullTimeStart)) {
                LogHelper.get().logAds("adshelper showFull not match time start")
                return false
            }
        }

        if (!isOpen) {
            if ((abstime - fullTimeShow) < currConfig.fullDeltaTime) {
                LogHelper.get().logAds("adshelper showFull not mactch delta time")
                return false
            }
        }
        FirebaseManager.instance.logEvent("show_ads_full_call")
        if (isOpen) {
            FirebaseManager.instance.logEvent("show_ads_full_call_open")
        }

        fullCbShow = cbShowFull

        // No loaded ad was found. fullIsloading is cleared first so that the loadFull call below
        // is not refused.
        if (!showFullCircle(ac, isOpen)) {
            fullCbShow = null
            fullIsloading = false
            loadFull(null)
            return false
        }
        if (fullCountShowOfDay > 0) {
            fullCountShowOfDay--
            UserDefaults.standard.set("memFullShowCountOfDay", fullCountShowOfDay)
        }

        // Keeps loadFull from starting while the ad is on screen. onFullClose clears this 2000 ms
        // after the close or fail.
        fullIsloading = true
        return true
    }

    private fun showFullCircle(ac: Activity, isOpen: Boolean): Boolean {
        LogHelper.get().logAds("adshelper showcircle")
        isAdsShowing = false
        // Try each circle ad once, starting from the rotating show index
        for (i in fullListCircle.indices) {
            val idx = fullIdxShowCircle

            // The index moves forward even when the ad at it is not loaded. If nothing is loaded,
            // it ends where it began. Example: size 3, start 1: it tries 1, 2, 0 and ends at 1.
            // After a hit at 1, the next show starts at 2.
            fullIdxShowCircle++
            if (fullIdxShowCircle >= fullListCircle.size) {
                fullIdxShowCircle = 0
            }
            if (fullListCircle[idx].fullIsLoaded) {
                fullListCircle[idx].showFull(ac, object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        LogHelper.get().logAds("adshelper showcircle cir ad show=" + fullListCircle[idx].adType)
                        // The flags are cleared and the reload is queued before the caller hears
                        // the close. The callback is dropped only after it has been told.
                        if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                            isAdsShowing = false
                            if (!isOpen) {
                                fullTimeShow = TimeUtils.currentTimeSecond()
                            }
                            onFullClose()
                        }
                        fullCbShow?.onShow(statusShow)
                        if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                            fullCbShow = null
                        }
                    }
                })
                isAdsShowing = true
                val adtype = fullListCircle[idx].adType
                if (!isOpen) {
                    fullTimeShow = TimeUtils.currentTimeSecond()
                }
                FirebaseManager.instance.logEvent("show_ads_full")
                if (isOpen) {
                    FirebaseManager.instance.logEvent("show_ads_full_open")
                }
                FirebaseManager.instance.logEvent("show_ads_full_" + adtype)
                FirebaseManager.instance.logEvent("show_ads_total")
                return true
            }
        }

        // Always scanned from index 0, with no rotation, so earlier Re entries win whenever they
        // are loaded.
        for (idx in 0 until fullListRe.size) {
            val e = fullListRe[idx]
            if (e.fullIsLoaded) {
                e.showFull(ac, object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        LogHelper.get().logAds("adshelper showcircle re ad show=" + e.adType)
                        if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                            isAdsShowing = false
                            if (!isOpen) {
                                fullTimeShow = TimeUtils.currentTimeSecond()
                            }
                            onFullClose()
                        }
                        fullCbShow?.onShow(statusShow)
                        if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                            fullCbShow = null
                        }
                    }
                })
                isAdsShowing = true
                val adtype = e.adType
                if (!isOpen) {
                    fullTimeShow = TimeUtils.currentTimeSecond()
                }
                FirebaseManager.instance.logEvent("show_ads_full")
                if (isOpen) {
                    FirebaseManager.instance.logEvent("show_ads_full_open")
                }
                FirebaseManager.instance.logEvent("show_ads_full_" + adtype)
                FirebaseManager.instance.logEvent("show_ads_total")
                return true
            }
        }
        return false
    }

    /**
     * Reloads 2000 ms after a close or fail, posted to the main looper so it runs on the main
     * thread whichever thread reported the close. The flag showFull set for the show is cleared
     * first, so the reload runs.
     */
    internal fun onFullClose() {
        val runable = Runnable {
            fullIsloading = false
            loadFull(null)
        }

        val h = Handler(Looper.getMainLooper())
        h.postDelayed(runable, 2000)
    }

    /**
     * Set only while a gift load pass runs. Unlike the full path, showGift never sets it.
     */
    var giftIsloading = false

    /**
     * The caller's callback for the running gift pass. It is cleared after it reports once.
     */
    var giftCbLoad: AdCallbackLoad? = null
    /**
     * The callback for the gift ad on screen. It is cleared after close or fail, once the status
     * has been passed on.
     */
    var giftCbShow: AdCallbackShow? = null

    var giftStepLoad = 0
    var giftCountLoad = 0
    var giftIdxLoad = 0
    /**
     * The next gift circle position for showing and the start of the next gift load pass.
     */
    var giftIdxShowCircle = 0
    /**
     * Gift shows left today. showGift decrements it and stores it, and checkNewDay refills it.
     */
    var giftCountShowOfDay = 0
    /**
     * Second count for the last gift show or close. The gift delta is measured from it, and it has
     * no open-app exception.
     */
    var giftTimeShow = 0


    /**
     * Unlike loadFull4ThisTurn, this checks neither the daily quota nor isRemoveAds.
     */
    fun loadGift4ThisTurn() {
        loadGift(null)
    }

    /**
     * While a pass is running, cbLoadGift is dropped without being called.
     */
    fun loadGift(cbLoadGift: AdCallbackLoad?) {
        if (!giftIsloading) {
            LogHelper.get().logAds("adshelper loadGift load")
            giftIsloading = true
            giftCbLoad = cbLoadGift
            if (giftListCircle.size == 0) {
                giftStepLoad = 1
                giftIdxLoad = 0
                giftCountLoad = giftListRe.size
            } else {
                giftStepLoad = 0
                giftIdxLoad = giftIdxShowCircle
                giftCountLoad = giftListCircle.size
            }
            loadGiftCircle()
        } else {
            LogHelper.get().logAds("adshelper loadGift is loading")
        }
    }

    /**
     * Walks the gift lists the same way loadFullCircle walks the full lists. The difference is
     * that reaching a network which already has an ad counts as success.
     */
    private fun loadGiftCircle() {
        LogHelper.get().logAds("adshelper loadGiftCircle")
        if (giftCountLoad > 0) {
            var adbase: AdsBase? = null
            if (giftStepLoad == 0) {
                if (giftIdxLoad < giftListCircle.size) {
                    adbase = giftListCircle[giftIdxLoad]
                }
                giftIdxLoad += 1
                if (giftIdxLoad >= giftListCircle.size) {
                    giftIdxLoad = 0
                }
            } else {
                if (giftIdxLoad < giftListRe.size) {
                    adbase = giftListRe[giftIdxLoad]
                }
                giftIdxLoad += 1
                if (giftIdxLoad >= giftListRe.size) {
                    giftIdxLoad = 0
                }
            }
            giftCountLoad--
            if (giftCountLoad <= 0) {
                if (giftStepLoad == 0) {
                    giftStepLoad = 1
                    giftIdxLoad = 0
                    giftCountLoad = giftListRe.size
                }
            }
            if (adbase != null && adbase.giftIsLoaded) {
                // A network already holding an ad refuses the load without answering, so the pass ends here.
                giftCbLoad?.onLoad(AdSateLoad.AdLoadOk)
                giftCbLoad = null
                giftIsloading = false
            } else if (adbase != null) {
                adbase.loadGift(mContext!!, object : AdCallbackLoad {
                    override fun onLoad(statusLoad: AdSateLoad) {
                        if (statusLoad == AdSateLoad.AdLoadOk) {
                            giftCbLoad?.onLoad(AdSateLoad.AdLoadOk)
                            giftCbLoad = null
                            giftIsloading = false
                        } else {
                            loadGiftCircle()
                        }
                    }
                })
            } else {
                giftCbLoad?.onLoad(AdSateLoad.AdLoadFail)
                giftCbLoad = null
                giftIsloading = false
            }
        } else {
            giftCbLoad?.onLoad(AdSateLoad.AdLoadFail)
            giftCbLoad = null
            giftIsloading = false
        }
    }

    /**
     * Checks run in order: ad on screen, gift quota, then giftDeltaTime. There is no isRemoveAds
     * check and no start-time check. On success it uses one of today's gift shows and stores the
     * count.
     */
    fun showGift(ac: Activity, cbShowGift: AdCallbackShow): Boolean {
        LogHelper.get().logAds("adshelper showGift")
        if (isAdsShowing) {
            return false
        }

        if (giftCountShowOfDay <= 0) {
            LogHelper.get().logAds("adshelper showGift over total of day")
            return false
        }

        val abstime = TimeUtils.currentTimeSecond()

        if ((abstime - giftTimeShow) < currConfig.giftDeltaTime) {
            LogHelper.get().logAds("adshelper showGift not match delta time")
            return false
        }

        FirebaseManager.instance.logEvent("show_ads_gift_call")

        giftCbShow = cbShowGift

        if (!showGiftCircle(ac)) {
            giftCbShow = null
            // If a gift pass is already running, this call is ignored. Unlike showFull,
            // giftIsloading is not cleared first.
            loadGift(null)
            return false
        }
        if (giftCountShowOfDay > 0) {
            giftCountShowOfDay--
            UserDefaults.standard.set("memGiftShowCountOfDay", giftCountShowOfDay)
        }
        return true
    }

    /**
     * Same scan as showFullCircle: the circle ads from the rotating index, then the Re ads from
     * index 0. giftTimeShow is set for every show.
     */
    private fun showGiftCircle(ac: Activity): Boolean {
        LogHelper.get().logAds("adshelper showGiftCircle")
        isAdsShowing = false
        // Try each circle ad once, starting from the rotating show index
        for (i in giftListCircle.indices) {
            val idx = giftIdxShowCircle

            giftIdxShowCircle++
            if (giftIdxShowCircle >= giftListCircle.size) {
                giftIdxShowCircle = 0
            }
            if (giftListCircle[idx].giftIsLoaded) {
                giftListCircle[idx].showGift(ac, object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        LogHelper.get().logAds("adshelper showGiftCircle cir ad=" + giftListCircle[idx].adType)
                        if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                            isAdsShowing = false
                            giftTimeShow = TimeUtils.currentTimeSecond()
                            onGiftClose()
                        }
                        giftCbShow?.onShow(statusShow)
                        if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                            giftCbShow = null
                        }
                    }
                })
                isAdsShowing = true
                giftTimeShow = TimeUtils.currentTimeSecond()
                val adtype = giftListCircle[idx].adType
                FirebaseManager.instance.logEvent("show_ads_gift")
                FirebaseManager.instance.logEvent("show_ads_gift_" + adtype)
                FirebaseManager.instance.logEvent("show_ads_total")
                return true
            }
        }

        // Re entries are scanned from index 0 every time, so earlier entries win.
        for (idx in 0 until giftListRe.size) {
            val e = giftListRe[idx]
            if (e.giftIsLoaded) {
                e.showGift(ac, object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        LogHelper.get().logAds("adshelper showGiftCircle cir ad=" + e.adType)
                        if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                            isAdsShowing = false
                            giftTimeShow = TimeUtils.currentTimeSecond()
                            onGiftClose()
                        }
                        giftCbShow?.onShow(statusShow)
                        if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                            giftCbShow = null
                        }
                    }
                })
                isAdsShowing = true
                giftTimeShow = TimeUtils.currentTimeSecond()
                val adtype = e.adType
                FirebaseManager.instance.logEvent("show_ads_gift")
                FirebaseManager.instance.logEvent("show_ads_gift_" + adtype)
                FirebaseManager.instance.logEvent("show_ads_total")
                return true
            }
        }
        return false
    }

    /**
     * Starts a gift reload 2000 ms after a close or fail, on the main looper. giftIsloading is
     * left alone, because showGift never set it.
     */
    internal fun onGiftClose() {
        val runable = Runnable {
            loadGift(null)
        }

        val h = Handler(Looper.getMainLooper())
        h.postDelayed(runable, 2000)
    }

    companion object {
        /**
         * The getter builds the helper on its first read and returns the same object after that,
         * so get() never sees null.
         */
        private var instance: AdsHelper? = null
            get() {
                if (field == null) {
                    field = AdsHelper()
                }
                return field
            }

        fun get(): AdsHelper {
            return instance!!
        }
    }
}
