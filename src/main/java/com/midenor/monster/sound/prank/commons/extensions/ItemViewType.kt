/*
 * Two list item kinds, ads and content, each with an integer code.
 */
package com.midenor.monster.sound.prank.commons.extensions

enum class ItemViewType(val type: Int) {
    ADS_TYPE(0),
    CONTENT_TYPE(1)
}
