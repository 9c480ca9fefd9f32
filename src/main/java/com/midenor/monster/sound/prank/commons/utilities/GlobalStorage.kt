/*
 * Exposes app settings as typed properties that read and write through UserDefaults.standard under
 * string keys. The object holds no state of its own, so every instance, including default, sees
 * the same values. Each getter passes a fallback for an unset key and casts the result with as, so
 * a value of another type stored under that key makes the getter throw ClassCastException.
 */
package com.midenor.monster.sound.prank.commons.utilities

class GlobalStorage {
    /**
     * Defaults to true until a value is stored, and the other ad-showing flags follow the same get
     * and set pattern with their own defaults.
     */
    var isShowOpenAd: Boolean
        get() = UserDefaults.standard.get("isShowOpenAd", true) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isShowOpenAd", newValue)
        }
    var isShowFullAd: Boolean
        get() = UserDefaults.standard.get("isShowFullAd", true) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isShowFullAd", newValue)
        }
    var isShowRewardAd: Boolean
        get() = UserDefaults.standard.get("isShowRewardAd", true) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isShowRewardAd", newValue)
        }
    var isShowBannerAd: Boolean
        get() = UserDefaults.standard.get("isShowBannerAd", true) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isShowBannerAd", newValue)
        }
    var isShowNativeAd: Boolean
        get() = UserDefaults.standard.get("isShowNativeAd", true) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isShowNativeAd", newValue)
        }
    var isReloadBannerAdsMyTarget: Boolean
        get() = UserDefaults.standard.get("isReloadBannerAdsMyTarget", false) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isReloadBannerAdsMyTarget", newValue)
        }
    /**
     * The default 30000L is a Long, so the as Long cast succeeds while the key is unset.
     */
    var timeDelayReloadBannerMyTarget: Long
        get() = UserDefaults.standard.get("timeDelayReloadBannerMyTarget", 30000L) as Long
        set(newValue) {
            UserDefaults.standard.set("timeDelayReloadBannerMyTarget", newValue)
        }
    /**
     * This key is separate from isShowOpenAd, and its default is false rather than true, so the
     * two flags can disagree.
     */
    var isShowOpenAds: Boolean
        get() = UserDefaults.standard.get("isShowOpenAds", false) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isShowOpenAds", newValue)
        }
    var isVoiceQuizSaved: Boolean
        get() = UserDefaults.standard.get("isVoiceQuizSaved", false) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isVoiceQuizSaved", newValue)
        }
    /**
     * The stored key is isImageQuizListSaved, not the property name, so changing that string loses
     * values already saved.
     */
    var isImageQuizSaved: Boolean
        get() = UserDefaults.standard.get("isImageQuizListSaved", false) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isImageQuizListSaved", newValue)
        }
    var isPushNotificationOn: Boolean
        get() = UserDefaults.standard.get("isPushNotificationOn", true) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isPushNotificationOn", newValue)
        }
    /**
     * Whether the open chat came from the push banner (its first message is then the notification
     * text); kept apart from the push setting above.
     */
    var isOpenFromPushNotification: Boolean
        get() = UserDefaults.standard.get("isOpenFromPushNotification", false) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isOpenFromPushNotification", newValue)
        }
    /**
     * Sound defaults to off, while vibrate below defaults to on.
     */
    var isSoundOn: Boolean
        get() = UserDefaults.standard.get("isSoundOn", false) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isSoundOn", newValue)
        }

    var isVibrateOn: Boolean
        get() = UserDefaults.standard.get("isVibrateOn", true) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isVibrateOn", newValue)
        }

    var tabPosition: Int
        get() = UserDefaults.standard.get("tabPosition", 3) as Int
        set(newValue) {
            UserDefaults.standard.set("tabPosition", newValue)
        }


    /**
     * The default 60000L * 2 evaluates to 120000, and the L suffix keeps the product a Long so the
     * as Long cast holds.
     */
    var pushNotificationTimer: Long
        get() = UserDefaults.standard.get("pushNotificationTimer", 60000L * 2) as Long
        set(newValue) {
            UserDefaults.standard.set("pushNotificationTimer", newValue)
        }

    var isShowLargeBannerAds: Boolean
        get() = UserDefaults.standard.get("isShowLargeBannerAds", false) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isShowLargeBannerAds", newValue)
        }

    /**
     * Stored under the key collapsibleTimeDelay rather than the property name, with a default of
     * 15000L.
     */
    var timeDelayBannerCollapsibleAdmob: Long
        get() = UserDefaults.standard.get("collapsibleTimeDelay", 15000L) as Long
        set(newValue) {
            UserDefaults.standard.set("collapsibleTimeDelay", newValue)
        }

    var isCallBannerCollapEnable: Boolean
        get() = UserDefaults.standard.get("isCallBannerCollapEnable", false) as Boolean
        set(newValue) {
            UserDefaults.standard.set("isCallBannerCollapEnable", newValue)
        }

    companion object {
        /**
         * JvmStatic lets Java callers reach this shared instance as GlobalStorage.getDefault().
         */
        @JvmStatic
        val default = GlobalStorage()
    }
}
