/*
 * Plain holder with no logic. A fresh request starts at step 0 and index 0, and both lists are
 * kept by reference rather than copied.
 */
package com.midenor.monster.sound.prank.plugins.ads

/**
 * State of one banner request across networks: the circle and Re lists it walks, which step it is
 * in (0 circle, 1 Re), the next index and how many networks are left to try.
 */
class BannerTurnLoad(val listCircle: MutableList<AdsBase>, val listRe: MutableList<AdsBase>) {
    var mCbLoad: AdCallbackLoadBanner? = null
    var loadId = ""
    var stepLoad = 0
    var idxLoad = 0
    var countLoad = 0
}
