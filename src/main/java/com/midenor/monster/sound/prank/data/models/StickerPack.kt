/*
 * A whole pack, its stickers included, can travel through a Parcel. The parcel constructor reads
 * in exactly the order writeToParcel writes: three strings, the flag as one byte, the sticker list
 * through Sticker.CREATOR, then the tray file. Any new field must be added at the same place in
 * both.
 */
package com.midenor.monster.sound.prank.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A sticker pack of stickerswhatsapp.json ("sticker_packs"). name is shown in the app,
 * stickerPackName is the name given to WhatsApp, trayImageFile its tray icon (96x96 PNG) beside
 * the stickers. isWhitelisted is not read from the file: it is set after loading, true when
 * WhatsApp already has the pack.
 */
data class StickerPack(
    @Expose
    @SerializedName("identifier")
    var identifier: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("sticker_pack_name")
    var stickerPackName: String? = null,

    var isWhitelisted: Boolean = false,

    @Expose
    @SerializedName("stickers")
    var stickers: ArrayList<Sticker>? = null,

    @Expose
    @SerializedName("tray_image_file")
    var trayImageFile: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(Sticker.CREATOR),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(name)
        parcel.writeString(stickerPackName)
        parcel.writeByte(if (isWhitelisted) 1 else 0)
        parcel.writeTypedList(stickers)
        parcel.writeString(trayImageFile)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StickerPack> {
        override fun createFromParcel(parcel: Parcel): StickerPack = StickerPack(parcel)

        override fun newArray(size: Int): Array<StickerPack?> = arrayOfNulls(size)
    }
}
