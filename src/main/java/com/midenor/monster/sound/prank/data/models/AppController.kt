/*
 * Holds settings that Gson reads from the JSON keys named in each @SerializedName. The default
 * false on isShowLargeBannerAds applies only when Kotlin code calls the constructor without that
 * argument.
 */
package com.midenor.monster.sound.prank.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppController(

    @SerializedName("tab_position")
    @Expose
    var tabPosition: Int,
    @SerializedName("push_notification_timer")
    @Expose
    var pushNotificationTimer: Long,
    @SerializedName("is_show_large_banner_ads")
    @Expose
    var isShowLargeBannerAds: Boolean = false,
    @SerializedName("time_delay_collap_banner")
    @Expose
    var timeDelayCollapBanner: Int,
)
