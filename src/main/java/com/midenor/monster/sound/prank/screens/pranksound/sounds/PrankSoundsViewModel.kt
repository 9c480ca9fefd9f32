/*
 * Keeps a sound category id and saves edited SoundModel rows to the app database off the main
 * thread.
 */
package com.midenor.monster.sound.prank.screens.pranksound.sounds

import androidx.lifecycle.viewModelScope
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.SoundModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrankSoundsViewModel : BaseViewModel() {
    /**
     * Starts at 0; only this class can write it.
     */
    var soundCategoryId: Int? = 0
        private set

    fun setSoundCategoryId(id: Int) {
        // Set on the caller's thread, so a read right after this call returns it.
        soundCategoryId = id
    }

    fun updateSound(item: SoundModel) {
        // Runs in viewModelScope on the IO dispatcher, so the write is cancelled if the ViewModel
        // is cleared first, and no result is reported.
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().getSoundDao().updateSound(item)
        }
    }
}
