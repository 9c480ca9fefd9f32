/*
 * Turns an AdMob paid event into an analytics event. logAdmob converts the micro amount to
 * currency units and writes a debug line. It then sends an ad_impression event carrying platform,
 * format, unit, currency, value and precision through FirebaseManager. One instance is shared
 * through getInstance and created on the first call.
 */
package com.midenor.monster.sound.prank.plugins.ads

import android.content.Context
import android.os.Bundle
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager

/**
 * Reports ad revenue from paid events to analytics as an ad_impression event.
 */
class AdsRevenue {

    private var mContext: Context? = null

    fun initialize(context: Context) {
        mContext = context
    }

    /**
     * valueMicros is in millionths of the currency unit, so 1500000 is logged as value 1.5.
     */
    fun logAdmob(type: AdsRevenueType, adUnitId: String, precisionType: Int, currencyCode: String, valueMicros: Long) {
        val value = valueMicros / 1000000.0
        LogHelper.get().logAds("revenue admob type=$type id=$adUnitId value=$value $currencyCode precision=$precisionType")
        val bundle = Bundle()
        bundle.putString("ad_platform", "admob")
        // ad_format carries the enum constant's name, such as BANNER or REWARD.
        bundle.putString("ad_format", type.name)
        bundle.putString("ad_unit_name", adUnitId)
        bundle.putString("currency", currencyCode)
        bundle.putDouble("value", value)
        bundle.putInt("precision_type", precisionType)
        FirebaseManager.getInstance().logEvent("ad_impression", bundle)
    }

    companion object {
        private var instance: AdsRevenue? = null

        fun getInstance(): AdsRevenue {
            if (instance == null) {
                instance = AdsRevenue()
            }
            // The !! cannot fail here, because instance was assigned just above whenever it was
            // null.
            return instance!!
        }
    }
}
