/*
 * Loads and shows AdMob banners, collapsible banners, interstitials and rewarded ads for one
 * adType, each through a waterfall of ad unit ids. setAdIds fills the FloorCpmIds lists inherited
 * from AdsBase and has to run first, since loads fail or are skipped while a list is null or
 * empty. Each load entry point resets an index and calls a tryLoad method, which takes the id at
 * that index, advances it, and on failure calls itself again until the list runs out. Banners keep
 * per-request state in BannerLoad entries of mapLoadBanner or mapLoadBannerCl, while interstitial
 * and rewarded ads share single fields and flags, so loadFull and loadGift run one waterfall each
 * at a time. Paid events from every loaded ad are forwarded to AdsRevenue with the id that filled.
 */
package com.midenor.monster.sound.prank.plugins.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager

/**
 * adType chooses which IdsConfig fallback ids and config indexes setAdIds uses: 0 and 15 have
 * banner, full and gift branches, and 10 has only a full branch.
 */
class AdsAdmob (context: Context?, typead: Int) : AdsBase(context, typead) {
    /**
     * Holds the interstitial from onAdLoaded until it is dismissed or fails to show; showFull
     * shows it.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Holds the rewarded ad from onAdLoaded until it is dismissed or fails to show; showGift shows
     * it.
     */
    private var rewardedAd: RewardedAd? = null
    private var mAppId = ""

    override fun initAd(context: Context) {
        MobileAds.initialize(context!!)
    }

    /**
     * Each id string is split with splitListAdsId, the matching IdsConfig fallback id is appended
     * if absent, and the list is wrapped with a config index into FloorCpmIds. A string of three
     * characters or fewer leaves that list unchanged, as does an adType with no branch; for
     * example adType 10 sets only the full list and leaves the banner and gift lists untouched.
     */
    override fun setAdIds(
        appId: String,
        bnIds: String,
        bncls: String,
        fullIds: String,
        giftIds: String
    ) {
        // In test mode the passed ids are ignored: banner, full and gift each get one fixed id
        // with index 0, the collapsible list is left as it is, and mAppId is not set.
        if (AdsHelper.get().isTestMode) {
            bnListFloor = FloorCpmIds(listOf("ca-app-pub-3940256099942544/6300978111"), 0)
            fullFloorCpmIds = FloorCpmIds(listOf("ca-app-pub-3940256099942544/1033173712"), 0)
            giftFloorCpmIds = FloorCpmIds(listOf("ca-app-pub-3940256099942544/5224354917"), 0)
            return
        }
        mAppId = appId
        if (bnIds.length> 3) {
            val listBn = splitListAdsId(bnIds)
            if(adType == 0) {
                // The contains check keeps the fallback from being added twice when the string
                // already lists it; appended last, it is tried only after every configured id
                // fails.
                if(!listBn.contains(IdsConfig.admobMDBannerId))listBn.add(IdsConfig.admobMDBannerId)
                bnListFloor = FloorCpmIds(listBn, AdsHelper.get().currConfig.bnMDIdxHigh)
            } else if(adType == 15) {
                if(!listBn.contains(IdsConfig.admobMNBannerId))listBn.add(IdsConfig.admobMNBannerId)
                bnListFloor = FloorCpmIds(listBn, AdsHelper.get().currConfig.bnMNIdxHigh)
            }
        }
        if (bncls.length> 3) {
            val listBncl = splitListAdsId(bncls)
            if(!listBncl.contains(IdsConfig.admobMNBannerClId))listBncl.add(IdsConfig.admobMNBannerClId)
            // Collapsible banners use one list for every adType, with index -1 rather than a
            // config value.
            bnClListFloor = FloorCpmIds(listBncl, -1)
        }
        if (fullIds.length> 3) {
            val listFullIds = splitListAdsId(fullIds)
            if(adType == 0) {
                if(!listFullIds.contains(IdsConfig.admobMDFullId))listFullIds.add(IdsConfig.admobMDFullId)
                fullFloorCpmIds = FloorCpmIds(listFullIds, AdsHelper.get().currConfig.fullMDIdxHigh)
            } else if(adType == 15) {
                if(!listFullIds.contains(IdsConfig.admobMNFullId))listFullIds.add(IdsConfig.admobMNFullId)
                fullFloorCpmIds = FloorCpmIds(listFullIds, AdsHelper.get().currConfig.fullMNIdxHigh)
            }  else if(adType == 10) {
                if(!listFullIds.contains(IdsConfig.admobMNFullImgId))listFullIds.add(IdsConfig.admobMNFullImgId)
                // adType 10 uses its own fallback id and index -1 instead of a config index.
                fullFloorCpmIds = FloorCpmIds(listFullIds, -1)
            }
        }
        if (giftIds.length> 3) {
            val listGiftIds = splitListAdsId(giftIds)
            if(adType == 0) {
                if(!listGiftIds.contains(IdsConfig.admobMDGiftId))listGiftIds.add(IdsConfig.admobMDGiftId)
                giftFloorCpmIds = FloorCpmIds(listGiftIds, AdsHelper.get().currConfig.giftMDIdxHigh)
            } else if(adType == 15) {
                if(!listGiftIds.contains(IdsConfig.admobMNGiftId))listGiftIds.add(IdsConfig.admobMNGiftId)
                giftFloorCpmIds = FloorCpmIds(listGiftIds, AdsHelper.get().currConfig.giftMNIdxHigh)
            }
        }

    }

    /**
     * One step of the banner waterfall: reads the id at bnLoad.idx and advances idx before
     * loading, so a retry from onAdFailedToLoad picks the next id. With three ids, failures try
     * ids 0, 1 and 2; after the third, idx is 3, which is not below size 3, so the turn is removed
     * and AdLoadFail is reported. Callers must keep idx within the list.
     */
    override fun tryLoadBn(context: Context, bnLoad: BannerLoad) {
        val currId = bnLoad.floorCpmIds.list[bnLoad.idx]
        bnLoad.idx = bnLoad.idx + 1
        val loadId = bnLoad.loadTurnId
        LogHelper.get().logAds("admob"+adType+" bn tryload loadId=$loadId id=$currId")
        // A new AdView is made for each attempt; only the one that loads is handed to the
        // callback.
        val adView = AdView(context!!)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = currId
        val adRequest = AdRequest.Builder()
            .build()
        adView.loadAd(adRequest)
        adView.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // The map entry marks the turn as live; once it is removed, late callbacks from
                // this view do nothing.
                if(mapLoadBanner.containsKey(bnLoad.loadTurnId)) {
                    val msgErr = adError.message
                    LogHelper.get().logAds("admob"+adType+" bn loadId=$loadId load err=$msgErr)" )
                    if(bnLoad.idx < bnLoad.floorCpmIds.list.size) {
                        tryLoadBn(context, bnLoad)
                    } else {
                        mapLoadBanner.remove(bnLoad.loadTurnId)
                        bnLoad?.mCbLoadBn?.onLoad(AdSateLoad.AdLoadFail, null)
                        bnLoad.mCbLoadBn = null
                    }
                }
            }
            override fun onAdLoaded() {
                if(mapLoadBanner.containsKey(bnLoad.loadTurnId)) {
                    LogHelper.get().logAds("admob" + adType + " bn loadId=" + bnLoad.loadTurnId + " load ok")
                    // Removing the entry before calling back ends the turn, so the same loadId can
                    // start a new one.
                    mapLoadBanner.remove(bnLoad.loadTurnId)
                    // The callback receives the loaded view, and mCbLoadBn is cleared afterwards
                    // so it fires once per turn.
                    bnLoad?.mCbLoadBn?.onLoad(AdSateLoad.AdLoadOk, adView)
                    // Revenue is tagged with currId, the id of this attempt, which is the one that
                    // filled.
                    adView.setOnPaidEventListener { adValue: AdValue ->
                        AdsRevenue.getInstance().logAdmob(
                            AdsRevenueType.BANNER,
                            currId,
                            adValue.precisionType,
                            adValue.currencyCode,
                            adValue.valueMicros
                        )
                    }
                    bnLoad.mCbLoadBn = null
                }
            }

            override fun onAdOpened() {
            }

            override fun onAdClicked() {}
            override fun onAdClosed() {}
            override fun onAdImpression() {}
        })
    }

    /**
     * Starts a banner load turn keyed by loadId. A loadId already in mapLoadBanner is still
     * loading, so the call only logs and cbLoad is not called for it. With no banner ids, cbLoad
     * gets AdLoadFail at once and no entry is made.
     */
    override fun loadBn(context: Context, loadId: String, cbLoad: AdCallbackLoadBanner?) {
        if (!mapLoadBanner.containsKey(loadId)) {
            if (bnListFloor == null || bnListFloor!!.list == null || bnListFloor!!.list.isEmpty()) {
                LogHelper.get().logAds("admob" + adType + " bn loadBn loadId=" + loadId + " id err")
                if (cbLoad != null) cbLoad!!.onLoad(AdSateLoad.AdLoadFail, null)
                return
            }
            LogHelper.get().logAds("admob"+adType+" bn loadBn loadId=$loadId load")
            // Each turn gets its own BannerLoad with its own idx, so turns with different loadIds
            // step through the list apart; it is registered before tryLoadBn so the listener's map
            // check passes.
            val bnLoad = BannerLoad(bnListFloor!!)
            mapLoadBanner.put(loadId, bnLoad)
            bnLoad.mCbLoadBn = cbLoad
            bnLoad.loadTurnId = loadId
            bnLoad.bnIsLoaded = false
            bnLoad.bnIsLoading = true
            bnLoad.idx = 0
            bnLoad.bnTryLoad = 0
            tryLoadBn(context, bnLoad)
        } else {
            LogHelper.get().logAds("admob"+adType+" bn loadBn loadId=$loadId isloading")
        }

    }



    /**
     * Same waterfall step as tryLoadBn, but tracked in mapLoadBannerCl, and pos is passed
     * unchanged to each retry.
     */
    override fun tryLoadBnCl(context: Context, bnLoad: BannerLoad, pos: String) {
        val currId = bnLoad.floorCpmIds.list[bnLoad.idx]
        bnLoad.idx = bnLoad.idx + 1
        val loadId = bnLoad.loadTurnId
        LogHelper.get().logAds("admob"+adType+" bncl tryload loadId=$loadId id=$currId")
        val adView = AdView(context!!)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = currId
        // The collapsible extra, sent through the AdMobAdapter network extras bundle, requests a
        // collapsible banner with pos as its placement value.
        val extras = Bundle()
        extras.putString("collapsible", pos)

        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        adView.loadAd(adRequest)
        adView.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                if(mapLoadBannerCl.containsKey(bnLoad.loadTurnId)) {
                    val msgErr = adError.message
                    LogHelper.get().logAds("admob" + adType + " bncl loadId=" + bnLoad.loadTurnId + " load err=" + msgErr)
                    if (bnLoad.idx < bnLoad.floorCpmIds.list.size) {
                        tryLoadBnCl(context, bnLoad, pos)
                    } else {
                        mapLoadBannerCl.remove(bnLoad.loadTurnId)
                        bnLoad?.mCbLoadBn?.onLoad(AdSateLoad.AdLoadFail, null)
                        bnLoad.mCbLoadBn = null
                    }
                }
            }
            override fun onAdLoaded() {
                if(mapLoadBannerCl.containsKey(bnLoad.loadTurnId)) {
                    LogHelper.get().logAds("admob"+adType+" bncl loadId=${bnLoad.loadTurnId} load ok")
                    mapLoadBannerCl.remove(bnLoad.loadTurnId)
                    bnLoad?.mCbLoadBn?.onLoad(AdSateLoad.AdLoadOk, adView)
                    adView?.setOnPaidEventListener { adValue: AdValue ->
                        AdsRevenue.getInstance().logAdmob(
                            AdsRevenueType.BANNER,
                            currId,
                            adValue.precisionType,
                            adValue.currencyCode,
                            adValue.valueMicros
                        )
                    }
                    bnLoad.mCbLoadBn = null
                }
            }
            override fun onAdOpened() {}
            override fun onAdClicked() {}
            override fun onAdClosed() {}
            override fun onAdImpression() {}
        })
    }

    /**
     * Starts a collapsible banner turn keyed by loadId; a loadId already loading only logs, and an
     * empty or null list reports AdLoadFail at once.
     */
    override fun loadBnCl(
        context: Context,
        loadId: String,
        pos: String,
        cbLoad: AdCallbackLoadBanner?
    ) {
        if (!mapLoadBannerCl.containsKey(loadId)) {
            if (bnClListFloor == null || bnClListFloor!!.list == null || bnClListFloor!!.list.isEmpty()) {
                LogHelper.get()
                    .logAds("admob" + adType + " bncl loadBn loadId=" + loadId + " id err")
                if (cbLoad != null) cbLoad!!.onLoad(AdSateLoad.AdLoadFail, null)
                return
            }
            LogHelper.get().logAds("admob"+adType+" bncl loadBn loadId=$loadId load")
            val bnLoad = BannerLoad(bnClListFloor!!)
            mapLoadBannerCl.put(loadId, bnLoad)
            bnLoad.mCbLoadBn = cbLoad
            bnLoad.loadTurnId = loadId
            bnLoad.bnIsLoaded = false
            bnLoad.bnIsLoading = true
            bnLoad.idx = 0
            bnLoad.bnTryLoad = 0
            tryLoadBnCl(context, bnLoad, pos)
        } else {
            LogHelper.get().logAds("admob"+adType+" bncl loadBn loadId=$loadId isloading")
        }
    }

    /**
     * Interstitial waterfall step. Unlike banners, the index lives on fullFloorCpmIds itself, so
     * it is shared and reset only by loadFull. A failure retries the next id while idx is below
     * the list size; the last failure clears both flags and reports AdLoadFail once.
     */
    override fun tryLoadFull(context: Context) {
        val currId = fullFloorCpmIds!!.list[fullFloorCpmIds!!.idx]
        LogHelper.get().logAds("admob"+adType+" full tryload id=$currId")
        fullFloorCpmIds!!.idx = fullFloorCpmIds!!.idx + 1
        var adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context, currId, adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    val msgErr = adError.message
                    LogHelper.get().logAds("admob"+adType+" full errr=$msgErr" )
                    mInterstitialAd = null
                    if(fullFloorCpmIds!!.idx < fullFloorCpmIds!!.list.size) {
                        fullIsLoaded = false
                        fullIsLoading = true
                        tryLoadFull(context)
                    } else {
                        fullIsLoaded = false
                        fullIsLoading = false
                        mCbLoadFull?.onLoad(AdSateLoad.AdLoadFail)
                        mCbLoadFull = null
                    }
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    LogHelper.get().logAds("admob"+adType+" full load ok" )
                    mInterstitialAd = interstitialAd
                    fullIsLoaded = true
                    fullIsLoading = false
                    // Listeners are attached with currId so paid events log the id that filled.
                    fullAddListener(currId)
                    mCbLoadFull?.onLoad(AdSateLoad.AdLoadOk)
                    mCbLoadFull = null
                }
            })
    }

    /**
     * Attaches show callbacks and the paid-event listener to mInterstitialAd when one is held. It
     * runs at load and again in showFull, and each call replaces the earlier callbacks. Dismissal
     * and show failure both drop the ad and clear the flags, which lets loadFull start again, and
     * each reports to mCbShowFull once and clears it.
     */
    fun fullAddListener(currentId: String) {
        if( mInterstitialAd != null) {
            mInterstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    LogHelper.get().logAds("admob"+adType+" full Ad dismissed fullscreen content.")
                    mInterstitialAd = null
                    fullIsLoaded = false
                    fullIsLoading = false
                    mCbShowFull?.onShow(AdSateShow.AdShowClose)
                    mCbShowFull = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    LogHelper.get().logAds("admob"+adType+" full failed to show fullscreen content.")
                    mInterstitialAd = null
                    fullIsLoaded = false
                    fullIsLoading = false
                    mCbShowFull?.onShow(AdSateShow.AdShowFail)
                    mCbShowFull = null
                    // Only show failures are counted with this event, whose name includes adType.
                    FirebaseManager.getInstance().logEvent("show_ads_full"+adType+"_fail")
                }

                override fun onAdShowedFullScreenContent() {
                    LogHelper.get().logAds("admob"+adType+" full showed fullscreen content.")
                    // Shown and impression events leave mCbShowFull set, so the later close or
                    // failure still reaches it.
                    mCbShowFull?.onShow(AdSateShow.AdShow)
                }

                override fun onAdImpression() {
                    LogHelper.get().logAds("admob"+adType+" full recorded an impression.")
                    mCbShowFull?.onShow(AdSateShow.AdImpression)
                }

                override fun onAdClicked() {
                    LogHelper.get().logAds("admob"+adType+" full Ad was clicked.")
                }
            })
        }
        if(mInterstitialAd != null) {
            mInterstitialAd!!.setOnPaidEventListener { adValue: AdValue ->
                AdsRevenue.getInstance().logAdmob(
                AdsRevenueType.FULL,
                currentId,
                adValue.precisionType,
                adValue.currencyCode,
                adValue.valueMicros
                )
            }
        }
    }

    /**
     * Starts a new interstitial waterfall only when none is loading or loaded and ids exist;
     * otherwise it logs, and cbLoad is neither stored nor called.
     */
    override fun loadFull(context: Context, cbLoad: AdCallbackLoad) {
        if(!fullIsLoading && !fullIsLoaded && fullFloorCpmIds!=null && !fullFloorCpmIds!!.list.isEmpty()) {
            LogHelper.get().logAds("admob"+adType+" full load")
            this.mCbLoadFull = cbLoad
            fullTryLoad = 0
            // Resetting idx to 0 restarts each load from the first id in the list.
            fullFloorCpmIds!!.idx = 0
            fullIsLoaded = false
            fullIsLoading = true
            tryLoadFull(context)
        } else {
            LogHelper.get().logAds("admob"+adType+" full fullIsLoading=$fullIsLoading, fullIsLoaded=$fullIsLoaded")
        }
    }

    /**
     * Shows only when fullIsLoaded is set; otherwise it logs and cbShow is never called. The
     * callback is stored before show so the handlers from fullAddListener can report to it.
     */
    override fun showFull(ac: Activity, cbShow: AdCallbackShow) {
        LogHelper.get().logAds("admob"+adType+" full show")
        if(fullIsLoaded == true) {
            fullIsLoading = false
            this@AdsAdmob.mCbShowFull = cbShow
            // The id passed here is the held ad's own adUnitId, or an empty string when no ad is
            // held.
            fullAddListener(mInterstitialAd?.adUnitId ?: "")
            mInterstitialAd?.show(ac)
        } else {
            LogHelper.get().logAds("admob"+adType+" full show not loaded")
        }
    }

    /**
     * Rewarded waterfall step sharing giftFloorCpmIds.idx, which loadGift resets. giftIsLoading
     * stays set across retries and is cleared on success or after the last id fails, which reports
     * AdLoadFail.
     */
    override  fun tryLoadGift(context: Context) {
        val currId = giftFloorCpmIds!!.list[giftFloorCpmIds!!.idx]
        LogHelper.get().logAds("admob"+adType+" gift tryLoad id=$currId")
        giftFloorCpmIds!!.idx = giftFloorCpmIds!!.idx + 1
        var adRequest = AdRequest.Builder().build()
        RewardedAd.load(context!!, currId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                val msgErr = adError.message
                LogHelper.get().logAds("admob"+adType+" gift err="+msgErr)
                rewardedAd = null
                if(giftFloorCpmIds!!.idx < giftFloorCpmIds!!.list.size) {
                    tryLoadGift(context)
                } else {
                    giftIsLoaded = false
                    giftIsLoading = false
                    mCbLoadGift?.onLoad(AdSateLoad.AdLoadFail)
                    mCbLoadGift = null
                }

            }

            override fun onAdLoaded(ad: RewardedAd) {
                LogHelper.get().logAds("admob"+adType+" gift was loaded.")
                rewardedAd = ad
                giftIsLoaded = true
                giftIsLoading = false
                // Listeners are attached with currId so paid events log the id that filled.
                giftAddListener(currId)
                mCbLoadGift?.onLoad(AdSateLoad.AdLoadOk)
                mCbLoadGift = null
            }
        })
    }

    /**
     * Attaches show callbacks and the paid-event listener to rewardedAd when one is held. On
     * dismissal the reward outcome is sent first, AdShowRwOk if the earn listener set giftIsReward
     * during the show and AdShowRwFail if not, then AdShowClose. A show failure sends AdShowRwFail
     * and then AdShowFail. Both paths drop the ad, clear the flags and clear mCbShowGift.
     */
    fun giftAddListener(currentId: String) {
        if (rewardedAd != null) {
            rewardedAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    LogHelper.get().logAds("admob"+adType+" gift Ad dismissed fullscreen content.")
                    rewardedAd = null
                    giftIsLoaded = false
                    giftIsLoading = false
                    if(giftIsReward) {
                        mCbShowGift?.onShow(AdSateShow.AdShowRwOk)
                    } else {
                        mCbShowGift?.onShow(AdSateShow.AdShowRwFail)
                    }
                    mCbShowGift?.onShow(AdSateShow.AdShowClose)
                    mCbShowGift = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    LogHelper.get().logAds("admob"+adType+" gift Ad failed to show fullscreen content.")
                    rewardedAd = null
                    giftIsLoaded = false
                    giftIsLoading = false
                    mCbShowGift?.onShow(AdSateShow.AdShowRwFail)
                    mCbShowGift?.onShow(AdSateShow.AdShowFail)
                    mCbShowGift = null
                    // Only show failures are counted with this event, whose name includes adType.
                    FirebaseManager.getInstance().logEvent("show_ads_gift"+adType+"_fail")
                }

                override fun onAdShowedFullScreenContent() {
                    LogHelper.get().logAds("admob"+adType+" gift Ad showed fullscreen content.")
                    // Shown and impression events leave mCbShowGift set, so the close or failure
                    // that follows still reaches it.
                    mCbShowGift?.onShow(AdSateShow.AdShow)
                }

                override fun onAdImpression() {
                    LogHelper.get().logAds("admob"+adType+" gift Ad recorded an impression.")
                    mCbShowGift?.onShow(AdSateShow.AdImpression)
                }

                override fun onAdClicked() {
                    LogHelper.get().logAds("admob"+adType+" gift Ad was clicked.")
                }
            })
        }
        if(rewardedAd != null) {
            rewardedAd!!.setOnPaidEventListener { adValue: AdValue ->
                AdsRevenue.getInstance().logAdmob(
                    AdsRevenueType.REWARD,
                    currentId,
                    adValue.precisionType,
                    adValue.currencyCode,
                    adValue.valueMicros
                )
            }
        }
    }

    /**
     * Starts a new rewarded waterfall from the first id only when none is loading or loaded and
     * ids exist; otherwise it logs, and cbLoad is neither stored nor called.
     */
    override fun loadGift( context: Context, cbLoad: AdCallbackLoad) {
        if(!giftIsLoading && !giftIsLoaded && giftFloorCpmIds!=null && !giftFloorCpmIds!!.list.isEmpty()) {
            LogHelper.get().logAds( "admob"+adType+" gift load")
            this.mCbLoadGift = cbLoad
            giftTryLoad = 0
            giftFloorCpmIds!!.idx = 0
            giftIsLoaded = false
            giftIsLoading = true
            tryLoadGift(context)
        } else {
            LogHelper.get().logAds( "admob"+adType+" gift giftIsLoading=$giftIsLoading, giftIsLoaded=$giftIsLoaded")
        }
    }

    /**
     * Shows only when giftIsLoaded is set and an ad is held; otherwise it logs and cbShow is never
     * called.
     */
    override fun showGift(ac: Activity, cbShow: AdCallbackShow) {
        LogHelper.get().logAds("admob"+adType+" gift show")
        if(giftIsLoaded == true) {
            // giftIsReward is cleared before each show so a reward from an earlier show does not
            // count; the earn listener sets it and the dismissal handler from giftAddListener
            // reads it.
            giftIsReward = false
            if (rewardedAd != null) {
                this@AdsAdmob.mCbShowGift = cbShow
                rewardedAd?.show(ac, OnUserEarnedRewardListener() {
                    LogHelper.get().logAds("admob"+adType+" gift earned the reward.")
                    giftIsReward = true
                })
            } else {
                LogHelper.get().logAds("admob"+adType+" gift wasn't ready yet.")
            }
        } else {
            LogHelper.get().logAds("admob"+adType+" gift show not loaded")
        }
    }
}
