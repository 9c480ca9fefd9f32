/*
 * Describes one row of the contacts table and the same record as Gson reads it. Being Serializable
 * lets a whole Contact be passed between Android components, for example in Intent extras.
 */
package com.midenor.monster.sound.prank.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "contacts")
data class Contact(
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0,
    @SerializedName("contactId")
    @Expose
    var contactId: Int? = null,
    @SerializedName("contactName")
    var contactName: String? = null,
    @SerializedName("contactNumber")
    var contactNumber: String? = null,
    @SerializedName("contactIcon")
    var contactIcon: String? = null,
    @SerializedName("contactVideo")
    var contactVideo: String? = null,
    @SerializedName("is_reward")
    var isReward: Boolean = false,
    @SerializedName("is_premium")
    var isPremium: Boolean = false,
    var isDataBase: Boolean = false
) : Serializable
