package com.midenor.monster.sound.prank.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SoundModel(
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("category_id")
    var category: Int? = null,
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("sound")
    var sound: String? = null,
    @Expose
    @SerializedName("icon")
    var icon: String? = null,
    @Expose
    @SerializedName("is_reward")
    var isReward: Boolean? = null,
    @Expose
    var isFavorite: Boolean = false,
) : Serializable {
    /**
     * Outside equals and hashCode; copy() resets it to 0.
     */
    var uid: Int = 0
}
