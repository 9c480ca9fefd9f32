/*
 * Subclasses AdsBase and overrides each of its hooks: ad setup, taking ID strings for the app,
 * banner, full-screen and gift ads, then loading banners (plain or with a position string), and
 * loading and showing full-screen and gift ads from an Activity. All hooks have the same shape as
 * the base.
 */
package com.midenor.monster.sound.prank.plugins.ads

import android.app.Activity
import android.content.Context

/**
 * Holds no state of its own; both constructor arguments go unchanged to AdsBase, and this class
 * never checks the nullable context itself.
 */
class AdsBigo(context: Context?, typead: Int) : AdsBase(context, typead) {
    override fun initAd(context: Context) {
        TODO("Not yet implemented")
    }

    override fun setAdIds(appId: String, bnIds: String, bncls: String, fullIds: String, giftIds: String) {
        TODO("Not yet implemented")
    }

    override fun tryLoadBn(context: Context, bnLoad: BannerLoad) {
        TODO("Not yet implemented")
    }

    override fun loadBn(context: Context, loadId: String, cbLoad: AdCallbackLoadBanner?) {
        TODO("Not yet implemented")
    }

    override fun tryLoadBnCl(context: Context, bnLoad: BannerLoad, pos: String) {
        TODO("Not yet implemented")
    }

    override fun loadBnCl(context: Context, loadId: String, pos: String, cbLoad: AdCallbackLoadBanner?) {
        TODO("Not yet implemented")
    }

    override fun tryLoadFull(context: Context) {
        TODO("Not yet implemented")
    }

    override fun loadFull(context: Context, cbLoad: AdCallbackLoad) {
        TODO("Not yet implemented")
    }

    override fun showFull(ac: Activity, cbShow: AdCallbackShow) {
        TODO("Not yet implemented")
    }

    override fun tryLoadGift(context: Context) {
        TODO("Not yet implemented")
    }

    override fun loadGift(context: Context, cbLoad: AdCallbackLoad) {
        TODO("Not yet implemented")
    }

    override fun showGift(ac: Activity, cbShow: AdCallbackShow) {
        TODO("Not yet implemented")
    }
}
