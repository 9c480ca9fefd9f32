/*
 * receiveData publishes a pack's stickers to observers of getStickersData. The two plain fields
 * are set and read directly by the screen and are not tied to the LiveData.
 */
package com.midenor.monster.sound.prank.screens.sticker.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.midenor.monster.sound.prank.data.models.Sticker
import com.midenor.monster.sound.prank.data.models.StickerPack

/**
 * Holds the stickers of the pack the detail pager shows, the sticker to open at and their count.
 */
class StickerDetailViewModel : ViewModel() {
    private val stickersData = MutableLiveData<ArrayList<Sticker>>()
    val getStickersData: LiveData<ArrayList<Sticker>> = stickersData

    var positionStartWhenScreenIsCalled = 0
    var dataSize = 0

    fun receiveData(stickerPack: StickerPack) {
        // A pack with null stickers publishes an empty list. Setting value this way must happen on
        // the main thread.
        stickersData.value = stickerPack.stickers ?: arrayListOf()
    }
}
