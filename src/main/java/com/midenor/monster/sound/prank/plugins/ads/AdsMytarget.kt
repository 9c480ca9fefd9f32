/*
 * Connects the myTarget SDK to the AdsBase contract for banner, interstitial and rewarded ads.
 * setAdIds turns each configured id string into an ordered FloorCpmIds list. Each load tries the
 * ids in order from index 0 and moves on after every no-ad response. It stops when one loads or
 * the list runs out, then reports once through the stored callback. Banner loads are keyed by
 * loadId in mapLoadBanner, so different ids run independently. Interstitial and rewarded ads share
 * single loading and loaded flags from the base class: loadFull or loadGift must finish before
 * showFull or showGift, and a dismissal clears the loaded flag so the next load is accepted.
 */
package com.midenor.monster.sound.prank.plugins.ads

import android.app.Activity
import android.content.Context
import com.my.target.ads.InterstitialAd
import com.my.target.ads.MyTargetView
import com.my.target.ads.Reward
import com.my.target.ads.RewardedAd
import com.my.target.common.MyTargetConfig
import com.my.target.common.MyTargetManager
import com.my.target.common.models.IAdLoadingError
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.plugins.ads.AdSateLoad.AdLoadFail
import com.midenor.monster.sound.prank.plugins.ads.AdSateLoad.AdLoadOk
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow.AdShow
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow.AdShowClose
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow.AdShowRwFail
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow.AdShowRwOk

/**
 * Keeps one reference per format; each new attempt replaces it, so only the latest banner,
 * interstitial or rewarded object is held here.
 */
class AdsMytarget(context: Context?, typead: Int) : AdsBase(context, typead) {

    private var adView: MyTargetView? = null
    private var rewardedAd: RewardedAd? = null
    private var interstitialAd: InterstitialAd? = null

    override fun initAd(context: Context) {
        MyTargetManager.initSdk(context)
    }

    /**
     * appId and bncls are not read here. A list is replaced only when its string is longer than
     * three characters; a shorter or empty string leaves the earlier list, or null, in place.
     */
    override fun setAdIds(appId: String, bnIds: String, bncls: String, fullIds: String, giftIds: String) {
        val config: MyTargetConfig = MyTargetConfig.Builder()
            .withTestDevices("8837d794-3f69-4f4e-aebf-6e602ab5ad61")
            .build()
        MyTargetManager.setSdkConfig(config)

        // Each list always ends with the built-in fallback id
        if (bnIds.length > 3) {
            val list = splitListAdsId(bnIds)
            if (!list.contains(IdsConfig.mytarBannerId)) {
                list.add(IdsConfig.mytarBannerId)
            }
            // The -1 index is a placeholder: each loader sets its own index to 0 before the first
            // try.
            bnListFloor = FloorCpmIds(list, -1)
        }
        if (fullIds.length > 3) {
            val list = splitListAdsId(fullIds)
            if (!list.contains(IdsConfig.mytarFullId)) {
                list.add(IdsConfig.mytarFullId)
            }
            fullFloorCpmIds = FloorCpmIds(list, -1)
        }
        if (giftIds.length > 3) {
            val list = splitListAdsId(giftIds)
            if (!list.contains(IdsConfig.mytarGiftId)) {
                list.add(IdsConfig.mytarGiftId)
            }
            giftFloorCpmIds = FloorCpmIds(list, -1)
        }
    }

    override fun tryLoadBn(context: Context, bnLoad: BannerLoad) {
        // Reads the current index and then advances it, so onNoAd can compare idx with the list
        // size. With three ids, idx is 3 after the third try, and a miss then reports failure.
        val id = bnLoad.floorCpmIds.list[bnLoad.idx]
        bnLoad.idx++
        val loadId = bnLoad.loadTurnId
        LogHelper.get().logAds("mytarget"+adType+" bn tryload loadId="+loadId+" id=$id")
        adView = MyTargetView(context)
        // toInt throws NumberFormatException for a non-numeric id, and nothing here catches it.
        adView!!.setSlotId(id.toInt())
        adView?.setAdSize(MyTargetView.AdSize.ADSIZE_320x50)
        adView?.listener = object : MyTargetView.MyTargetViewListener {
            override fun onLoad(p0: MyTargetView) {
                // Events count only while this load turn is still registered; once the turn is
                // removed, late events from it are ignored.
                if (mapLoadBanner.containsKey(bnLoad.loadTurnId)) {
                    LogHelper.get().logAds("mytarget"+adType+" bn loadId="+loadId+" load ok")
                    // The entry is removed before the callback, so the callback can call loadBn
                    // with the same loadId and start a fresh turn instead of being told it is
                    // still loading.
                    mapLoadBanner.remove(bnLoad.loadTurnId)
                    bnLoad.mCbLoadBn?.onLoad(AdLoadOk, p0)
                    bnLoad.mCbLoadBn = null
                }
            }

            override fun onNoAd(p0: IAdLoadingError, p1: MyTargetView) {
                if (mapLoadBanner.containsKey(bnLoad.loadTurnId)) {
                    val loadId = bnLoad.loadTurnId
                    LogHelper.get().logAds("mytarget"+adType+" bn loadId="+loadId+" load err="+p0)
                    // Fall through to the next id in the floor list
                    if (bnLoad.idx < bnLoad.floorCpmIds.list.size) {
                        // Each retry builds a new MyTargetView and replaces adView, so a
                        // successful onLoad hands the caller the view for the id that filled.
                        tryLoadBn(context, bnLoad)
                    } else {
                        mapLoadBanner.remove(bnLoad.loadTurnId)
                        bnLoad.mCbLoadBn?.onLoad(AdLoadFail, null)
                        bnLoad.mCbLoadBn = null
                    }
                }
            }

            override fun onClick(p0: MyTargetView) {
            }

            override fun onShow(p0: MyTargetView) {
            }
        }
        adView?.load()
    }

    /**
     * Ignores a second request for a loadId that is still in flight; a finished or failed turn can
     * be requested again.
     */
    override fun loadBn(context: Context, loadId: String, cbLoad: AdCallbackLoadBanner?) {
        if (!mapLoadBanner.containsKey(loadId)) {
            // isExi is null when no banner list was configured, and that counts the same as an
            // empty list.
            val isExi = bnListFloor?.list?.isNotEmpty()
            if (isExi == true) {
                LogHelper.get().logAds("mytarget"+adType+" bn loadBn loadId="+loadId+" load")
                // The BannerLoad shares the configured id list but keeps its own index, so
                // concurrent turns do not move each other's position.
                var bnLoad = BannerLoad(bnListFloor!!)
                mapLoadBanner[loadId] = bnLoad
                bnLoad.mCbLoadBn = cbLoad
                bnLoad.loadTurnId = loadId
                bnLoad.bnIsLoaded = false
                bnLoad.bnIsLoading = true
                bnLoad.idx = 0
                bnLoad.bnTryLoad = 0
                tryLoadBn(context, bnLoad)
            } else {
                LogHelper.get().logAds("mytarget"+adType+" bn loadBn loadId="+loadId+" id err")
                cbLoad?.onLoad(AdLoadFail, null)
            }
        } else {
            LogHelper.get().logAds("mytarget"+adType+" bn loadBn loadId="+loadId+" isloading")
        }
    }

    override fun tryLoadBnCl(context: Context, bnLoad: BannerLoad, pos: String) {

    }

    /**
     * Closable banners are not served by this network; the caller hears failure at once.
     */
    override fun loadBnCl(context: Context, loadId: String, pos: String, cbLoad: AdCallbackLoadBanner?) {
        cbLoad?.onLoad(AdLoadFail, null)
    }

    override fun tryLoadFull(context: Context) {
        // Unlike banners, interstitial attempts share one index on the shared floor list. loadFull
        // resets it to 0 before the first try.
        var id = fullFloorCpmIds!!.list[fullFloorCpmIds!!.idx]
        LogHelper.get().logAds("mytarget"+adType+" full tryload id=$id")
        fullFloorCpmIds!!.idx++
        interstitialAd = InterstitialAd(id.toInt(), context)
        interstitialAd?.listener = object : InterstitialAd.InterstitialAdListener {
            override fun onLoad(p0: InterstitialAd) {
                LogHelper.get().logAds("mytarget"+adType+" full load ok")
                // The flags are updated before the callback, so code inside the callback already
                // sees the ad as loaded.
                fullIsLoaded = true
                fullIsLoading = false
                mCbLoadFull?.onLoad(AdLoadOk)
                mCbLoadFull = null
            }

            override fun onNoAd(p0: IAdLoadingError, p1: InterstitialAd) {
                LogHelper.get().logAds("mytarget"+adType+" full errr="+p0)
                // Drops the failed object so showFull cannot show it.
                interstitialAd = null
                if (fullFloorCpmIds!!.idx < fullFloorCpmIds!!.list.size) {
                    tryLoadFull(context)
                } else {
                    fullIsLoaded = false
                    fullIsLoading = false
                    mCbLoadFull?.onLoad(AdLoadFail)
                    mCbLoadFull = null
                }
            }

            override fun onClick(p0: InterstitialAd) {
            }

            override fun onDisplay(p0: InterstitialAd) {
                LogHelper.get().logAds("mytarget"+adType+" full showed fullscreen content.")
                mCbShowFull?.onShow(AdShow)
            }

            // Clearing fullIsLoaded re-opens loadFull, which refuses while an ad is loaded or
            // loading.
            override fun onDismiss(p0: InterstitialAd) {
                LogHelper.get().logAds("mytarget"+adType+" full Ad dismissed fullscreen content.")
                interstitialAd = null
                fullIsLoaded = false
                mCbShowFull?.onShow(AdShowClose)
            }

            override fun onVideoCompleted(p0: InterstitialAd) {
            }
        }
        interstitialAd?.load()
    }

    override fun loadFull(context: Context, cbLoad: AdCallbackLoad) {
        // Starts only when idle with no ad held and a non-empty id list. Otherwise it only logs,
        // and cbLoad is never called.
        if (!fullIsLoading && !fullIsLoaded && fullFloorCpmIds != null && fullFloorCpmIds!!.list?.isNotEmpty() == true) {
            LogHelper.get().logAds("mytarget"+adType+" full load")
            mCbLoadFull = cbLoad
            fullTryLoad = 0
            fullFloorCpmIds!!.idx = 0
            fullIsLoaded = false
            fullIsLoading = true
            tryLoadFull(context)
        } else {
            LogHelper.get().logAds("mytarget"+adType+" full fullIsLoading="+ fullIsLoading+", fullIsLoaded="+ fullIsLoaded)
        }
    }

    override fun showFull(ac: Activity, cbShow: AdCallbackShow) {
        LogHelper.get().logAds("mytarget"+adType+" full show")
        // When no ad is loaded, only a log line is written and cbShow gets no event.
        if (fullIsLoaded) {
            mCbShowFull = cbShow
            interstitialAd?.show(ac)
        } else {
            LogHelper.get().logAds("mytarget"+adType+" full show not loaded")
        }
    }

    override fun tryLoadGift(context: Context) {
        // Same walk as tryLoadFull, on the rewarded list; loadGift resets idx to 0.
        val id = giftFloorCpmIds!!.list[giftFloorCpmIds!!.idx]
        LogHelper.get().logAds("mytarget"+adType+" gift tryLoad id=$id")
        giftFloorCpmIds!!.idx++
        rewardedAd = RewardedAd(id.toInt(), context)
        rewardedAd?.listener = object : RewardedAd.RewardedAdListener {
            override fun onLoad(p0: RewardedAd) {
                LogHelper.get().logAds("mytarget"+adType+" gift was loaded.")
                // Keeps the instance the SDK reports as loaded, which showGift later displays.
                rewardedAd = p0
                giftIsLoaded = true
                giftIsLoading = false
                mCbLoadGift?.onLoad(AdLoadOk)
                mCbLoadGift = null
            }

            override fun onNoAd(p0: IAdLoadingError, p1: RewardedAd) {
                LogHelper.get().logAds("mytarget"+adType+" gift err="+p0)
                rewardedAd = null
                // On the last id the loop stops: idx equals the list size, and failure is
                // reported.
                if (giftFloorCpmIds!!.idx<giftFloorCpmIds!!.list.size) {
                    tryLoadGift(context)
                } else {
                    giftIsLoaded = false
                    giftIsLoading = false
                    mCbLoadGift?.onLoad(AdLoadFail)
                    mCbLoadGift = null
                }
            }

            override fun onClick(p0: RewardedAd) {
            }

            override fun onDisplay(p0: RewardedAd) {
                LogHelper.get().logAds("mytarget"+adType+" gift Ad showed fullscreen content.")
                mCbShowGift?.onShow(AdShow)
            }

            override fun onDismiss(p0: RewardedAd) {
                LogHelper.get().logAds("mytarget"+adType+" gift Ad dismissed fullscreen content.")
                rewardedAd = null
                giftIsLoaded = false
                // giftIsReward is set only by onReward during this display and cleared in
                // showGift. The caller therefore learns whether this showing earned the reward.
                if (giftIsReward) {
                    mCbShowGift?.onShow(AdShowRwOk)
                } else {
                    mCbShowGift?.onShow(AdShowRwFail)
                }
                // The reward result is always sent before AdShowClose, then the callback is
                // dropped so a later dismissal cannot reach it.
                mCbShowGift?.onShow(AdShowClose)
                mCbShowGift = null
            }

            override fun onReward(p0: Reward, p1: RewardedAd) {
                giftIsReward = true
            }
        }
        rewardedAd?.load()
    }

    override fun loadGift(context: Context, cbLoad: AdCallbackLoad) {
        if (!giftIsLoading && !giftIsLoaded && giftFloorCpmIds != null && giftFloorCpmIds!!.list?.isNotEmpty() == true) {
            LogHelper.get().logAds("mytarget"+adType+" gift load")
            mCbLoadGift = cbLoad
            giftTryLoad = 0
            giftFloorCpmIds!!.idx = 0
            giftIsLoaded = false
            giftIsLoading = true
            tryLoadGift(context)
        } else {
            LogHelper.get().logAds("mytarget"+adType+" gift giftIsLoading="+ giftIsLoading+", giftIsLoaded="+ giftIsLoaded)
        }
    }

    override fun showGift(ac: Activity, cbShow: AdCallbackShow) {
        LogHelper.get().logAds("mytarget"+adType+" gift show")
        // The callback is stored even when nothing is shown; in that case it gets no event until a
        // later rewarded ad is displayed.
        mCbShowGift = cbShow
        if (giftIsLoaded) {
            // Clears any reward left from an earlier showing, so onDismiss reports only this one.
            giftIsReward = false
            rewardedAd?.let {
                it.show(ac)
            } ?: run {
                LogHelper.get().logAds("mytarget"+adType+" gift wasn't ready yet.")
            }
        } else {
            LogHelper.get().logAds("mytarget"+adType+" gift show not loaded")
        }
    }

}
