package com.midenor.monster.sound.prank.screens.skibidisound

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.SoundModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SkibidiSoundViewModel: ViewModel() {
    fun updateSound(item: SoundModel) {
        // Writes on the IO dispatcher. The call returns before the row is stored, and the write is
        // cancelled with the ViewModel.
        viewModelScope.launch(Dispatchers.IO) {
            val db = AppDatabase.getInstance()
            db.soundDao.updateSound(item)
        }
    }
}
