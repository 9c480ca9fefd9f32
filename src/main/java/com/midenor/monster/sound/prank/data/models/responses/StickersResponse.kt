/*
 * Gson model mapping the "sticker_packs" array to stickerCategories, which defaults to null.
 */
package com.midenor.monster.sound.prank.data.models.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.midenor.monster.sound.prank.data.models.StickerPack

data class StickersResponse(
    @SerializedName("sticker_packs") @Expose
    var stickerCategories: ArrayList<StickerPack>? = null
)
