/*
 * Display events passed to AdCallbackShow, including reward success and failure.
 */
package com.midenor.monster.sound.prank.plugins.ads

public enum class AdSateShow {
    AdShow,
    AdImpression,
    AdShowFail,
    AdShowRwFail,
    AdShowRwOk,
    AdShowClose
}
