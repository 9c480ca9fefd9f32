/*
 * Gson model for the sound-category reply, mapping its "data" array to soundCategoriesModel.
 */
package com.midenor.monster.sound.prank.data.models.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.midenor.monster.sound.prank.data.models.SoundCategoryModel

data class SoundCategoriesResponse(
    @SerializedName("data") @Expose
    var soundCategoriesModel: List<SoundCategoryModel>
)
