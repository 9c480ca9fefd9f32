/*
 * Gson fills both strings from a sticker's JSON object, and the class travels between components
 * as a Parcelable. The parcel constructor reads the two strings in the order writeToParcel writes
 * them, so the two must change together. CREATOR is what Parcel and createTypedArrayList use to
 * rebuild stickers.
 */
package com.midenor.monster.sound.prank.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One sticker of a pack in stickerswhatsapp.json. identifier is the pack's identifier, so the
 * sticker's file can be found at stickers/<identifier>/<imageFileName> in the assets.
 */
data class Sticker(
    @Expose
    @SerializedName("identifier")
    var identifier: String? = null,

    @Expose
    @SerializedName("image_file")
    var imageFileName: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(imageFileName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Sticker> {
        override fun createFromParcel(parcel: Parcel): Sticker = Sticker(parcel)

        override fun newArray(size: Int): Array<Sticker?> = arrayOfNulls(size)
    }
}
