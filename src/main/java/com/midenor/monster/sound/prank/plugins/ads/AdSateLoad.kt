/*
 * The two outcomes of an ad load, passed to the load callbacks.
 */
package com.midenor.monster.sound.prank.plugins.ads

enum class AdSateLoad {
    AdLoadFail,
    AdLoadOk
}
