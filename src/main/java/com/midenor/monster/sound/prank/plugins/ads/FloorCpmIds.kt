/*
 * Plain holder whose list is fixed; idx is its only mutable part and starts at the first id.
 */
package com.midenor.monster.sound.prank.plugins.ads

/**
 * One waterfall of ad unit ids for a format, tried in list order. idx is the next id to try;
 * idxHigh is the index of the high-priority floor from remote config (-1 when none is set).
 */
class FloorCpmIds(val list: List<String>, val idxHigh: Int) {
    var idx = 0
}
