/*
 * Category of sounds read from JSON by Gson and stored by Room in the sound_categories table, with
 * its sounds nested in listSound.
 */
package com.midenor.monster.sound.prank.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "sound_categories")
data class SoundCategoryModel(
    @Expose
    @SerializedName("name")
    var nameCategory: String? = null,
    @Expose
    @SerializedName("id")
    @ColumnInfo(name = "id_category")
    var id: Int? = null,
    @Expose
    @SerializedName("icon")
    var iconCategory: String? = null,
    @Expose
    @SerializedName("is_reward")
    var isReward: Boolean? = false,
    @SerializedName("is_premium")
    var isPremium: Boolean? = false,
    @Expose
    @SerializedName("list_sound")
    var listSound: MutableList<SoundModel> = ArrayList(),
) : Serializable {
    /**
     * Room-generated primary key, separate from the JSON id kept in column id_category; leaving it
     * 0 lets Room assign it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0
}
