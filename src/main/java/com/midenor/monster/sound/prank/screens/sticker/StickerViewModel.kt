/*
 * Holds the list of sticker packs and the currently selected pack. loadData reads a JSON asset on
 * the IO dispatcher and parses it with Gson. It then sets each pack's whitelist flag and posts the
 * list to LiveData for observers on the main thread.
 */
package com.midenor.monster.sound.prank.screens.sticker

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.midenor.monster.sound.prank.commons.utilities.AssetsUtilities
import com.midenor.monster.sound.prank.data.models.StickerPack
import com.midenor.monster.sound.prank.data.models.responses.StickersResponse
import com.midenor.monster.sound.prank.screens.sticker.base.WhitelistCheck

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StickerViewModel : ViewModel() {
    /**
     * Starts as an empty list, so observers see an empty list before loading finishes.
     */
    private val stickersData = MutableLiveData(arrayListOf<StickerPack>())
    /**
     * Exposes the same mutable LiveData instance, not a read-only view.
     */
    val getStickersData: MutableLiveData<ArrayList<StickerPack>> = stickersData

    // Renamed on the JVM so it does not clash with getStickerPackData/setStickerPackData below
    @get:JvmName("getStickerPackData_2") @set:JvmName("setStickerPackData_2")
    var stickerPackData: StickerPack? = null

    fun getStickerPackData(): StickerPack? {
        return stickerPackData
    }

    fun setStickerPackData(stickerPackData: StickerPack?) {
        this.stickerPackData = stickerPackData
    }

    fun loadData(context: Context) {
        // Asset reading, parsing and the whitelist checks all run off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val jsonFileName = "stickerswhatsapp.json"
            val json = AssetsUtilities.getJsonFromAssets(jsonFileName, Utils.getApp().applicationContext)
            val stickerList: ArrayList<StickerPack>? =
                Gson().fromJson(json, StickersResponse::class.java).stickerCategories
            stickerList?.let {
                for (i in it.indices) {
                    // Each pack's flag is filled in from its identifier before the list is
                    // published.
                    stickerList[i].isWhitelisted =
                        WhitelistCheck.isWhitelisted(context, stickerList[i].identifier!!)
                }
            }

            // postValue delivers the list to observers on the main thread after the coroutine
            // finishes.
            stickersData.postValue(stickerList)
        }
    }

}
