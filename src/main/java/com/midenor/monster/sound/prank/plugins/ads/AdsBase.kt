/*
 * Base for an ad provider: it keeps shared state, and subclasses do the actual loading and
 * showing. Open, gift and full ads each have a loading flag, a loaded flag and a retry counter,
 * plus stored load and show callbacks. Gift ads also track a reward flag. Banner loads are kept in
 * two maps keyed by strings. setAdIds receives ID strings, which splitListAdsId can break into
 * lists.
 */
package com.midenor.monster.sound.prank.plugins.ads

import android.app.Activity
import android.content.Context

abstract class AdsBase(context: Context?, typeAd: Int) {

    var giftFloorCpmIds: FloorCpmIds? = null
    var fullFloorCpmIds: FloorCpmIds? = null
    var bnListFloor: FloorCpmIds? = null
    var bnClListFloor: FloorCpmIds? = null

    var mCbLoadOpen: AdCallbackLoad? = null
    var mCbLoadGift: AdCallbackLoad? = null
    var mCbLoadFull: AdCallbackLoad? = null

    var mCbShowOpen: AdCallbackShow? = null
    var mCbShowGift: AdCallbackShow? = null
    var mCbShowFull: AdCallbackShow? = null

    var openIsLoading = false
    var openIsLoaded = false
    var openTryLoad = 0

    var giftIsLoading = false
    var giftIsLoaded = false
    var giftIsReward = false
    var giftTryLoad = 0

    var fullIsLoading = false
    var fullIsLoaded = false
    var fullTryLoad = 0

    /**
     * Set from the constructor and may be null, so subclasses must check it before use.
     */
    var mContext: Context?
    var adType = 0
    var TotalTryLoad = 1

    var mapLoadBanner: HashMap<String, BannerLoad> = hashMapOf()
    var mapLoadBannerCl: HashMap<String, BannerLoad> = hashMapOf()

    init {
        mContext = context
        adType = typeAd
    }

    /**
     * Splits on every ";" with no trimming or filtering. For example, "a;b;" gives ["a", "b", ""],
     * and a string with no separator gives a one-item list.
     */
    fun splitListAdsId(slist: String): MutableList<String> {
        val ad_ids: MutableList<String> = mutableListOf()
        ad_ids.addAll(slist.split(";"))
        return ad_ids
    }

    abstract fun tryLoadFull(context: Context)

    abstract fun tryLoadGift(context: Context)

    abstract fun tryLoadBn(context: Context, bnLoad: BannerLoad)

    abstract fun tryLoadBnCl(context: Context, bnLoad: BannerLoad, pos: String)

    abstract fun initAd(context: Context)

    /**
     * Banner loads take an optional callback, while loadFull and loadGift require one.
     */
    abstract fun loadBn(context: Context, loadId: String, cbLoad: AdCallbackLoadBanner?)

    abstract fun loadBnCl(context: Context, loadId: String, pos: String, cbLoad: AdCallbackLoadBanner?)

    abstract fun loadFull(context: Context, cbLoad: AdCallbackLoad)

    abstract fun loadGift(context: Context, cbLoad: AdCallbackLoad)

    abstract fun setAdIds(appId: String, bnIds: String, bncls: String, fullIds: String, giftIds: String)

    abstract fun showFull(ac: Activity, cbShow: AdCallbackShow)

    abstract fun showGift(ac: Activity, cbShow: AdCallbackShow)
}
