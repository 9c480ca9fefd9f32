/*
 * Gathers every ad id as a compile-time constant. Each floor constant is defined as its matching
 * single id, and MyTarget ids are kept as numeric strings like the AdMob ones.
 */
package com.midenor.monster.sound.prank.plugins.ads

/**
 * Built-in ad ids. AdMob ids are Google's public sample ids; MyTarget ids are numeric slot ids
 * (callers call toInt()). Floor lists are ids separated by ";", used until remote config
 * supplies its own. MD is network 0 and MN network 15.
 */
object IdsConfig {
    const val admobMDAppId = "ca-app-pub-3940256099942544~3347511713"
    const val admobMNAppId = "ca-app-pub-3940256099942544~3347511713"

    const val admobMDBannerId = "ca-app-pub-3940256099942544/6300978111"
    const val admobMNBannerId = "ca-app-pub-3940256099942544/6300978111"
    /**
     * The MN collapsible banner has its own id and its own floor, separate from the plain MN
     * banner.
     */
    const val admobMNBannerClId = "ca-app-pub-3940256099942544/2014213617"
    const val admobMDFullId = "ca-app-pub-3940256099942544/1033173712"
    const val admobMNFullId = "ca-app-pub-3940256099942544/1033173712"
    const val admobMNFullImgId = "ca-app-pub-3940256099942544/1033173712"
    const val admobMDGiftId = "ca-app-pub-3940256099942544/5224354917"
    const val admobMNGiftId = "ca-app-pub-3940256099942544/5224354917"
    const val admobMNOpenId = "ca-app-pub-3940256099942544/9257395921"
    const val nativeAdId = "ca-app-pub-3940256099942544/2247696110"

    /**
     * The floor defaults reuse the plain ids. Until remote config supplies longer lists, splitting
     * on ";" gives a one-entry waterfall holding just that id.
     */
    const val admobMDBnFloor = admobMDBannerId
    const val admobMNBnFloor = admobMNBannerId
    const val admobMNBnClFloor = admobMNBannerClId
    const val admobMDFullFloor = admobMDFullId
    const val admobMNFullFloor = admobMNFullId
    const val admobMDGiftFloor = admobMDGiftId
    const val admobMNGiftFloor = admobMNGiftId

    const val mytarAppId = "0"
    const val mytarBannerId = "794557"
    const val mytarFullId = "6481"
    const val mytarGiftId = "45101"

    /**
     * MyTarget follows the same pattern: each floor is its single slot id, still stored as a
     * string.
     */
    const val mytarBnFloor = mytarBannerId
    const val mytarFullFloor = mytarFullId
    const val mytarGiftFloor = mytarGiftId
}
