/*
 * Saves a changed sound entry. updateSound writes the given SoundModel through the sound DAO on
 * the IO dispatcher inside viewModelScope, so the caller does not block on the database.
 */
package com.midenor.monster.sound.prank.screens.skibidisound

import androidx.lifecycle.viewModelScope
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.SoundModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SkibidiSoundViewModel: BaseViewModel() {
    fun updateSound(item: SoundModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val db = AppDatabase.getInstance()
            db.getSoundDao().updateSound(item)
        }
    }
}
