/*
 * Tags which kind of ad a revenue event came from; its name is sent as ad_format.
 */
package com.midenor.monster.sound.prank.plugins.ads

/**
 * The ad format a paid event came from.
 */
enum class AdsRevenueType {
    BANNER,
    FULL,
    REWARD,
    OPEN
}
