/*
 * Plain mutable holder with no logic. A fresh load starts at index 0 with an empty id, no
 * callback, false flags and zero tries.
 */
package com.midenor.monster.sound.prank.plugins.ads

/**
 * State of one banner load turn on one network: its own index into the shared id list, the turn's
 * loadId and the callback that hears the single result.
 */
class BannerLoad(val floorCpmIds: FloorCpmIds) {
    var idx = 0
    var loadTurnId = ""
    var mCbLoadBn: AdCallbackLoadBanner? = null
    var bnIsLoaded = false
    var bnIsLoading = false
    var bnTryLoad = 0
}
