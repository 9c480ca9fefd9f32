/*
 * Callback the adapter uses to report which favorite sound row was tapped.
 */
package com.midenor.monster.sound.prank.screens.favorite

import com.midenor.monster.sound.prank.data.models.SoundModel

interface IFavoriteItemClickListener {
    fun onItemClicked(model: SoundModel)
}
