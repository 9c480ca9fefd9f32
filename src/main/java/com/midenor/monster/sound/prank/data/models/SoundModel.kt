/*
 * One playable sound, parsed from JSON and stored by Room in the sounds table. Its category value
 * sits in column id_category, the same column name SoundCategoryModel gives its id, but no foreign
 * key is declared.
 */
package com.midenor.monster.sound.prank.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "sounds")
data class SoundModel(
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("category_id")
    @ColumnInfo(name = "id_category")
    var category: Int? = null,
    @Expose
    @SerializedName("id")
    @ColumnInfo(name = "id_sound")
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
    @ColumnInfo(name = "is_favorite")
    var isFavorite: Boolean = false,
    @Expose
    @SerializedName("is_brainrot")
    @ColumnInfo(name = "is_brainrot")
    var isBrainrot: Boolean = false,
) : Serializable {
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0
}
