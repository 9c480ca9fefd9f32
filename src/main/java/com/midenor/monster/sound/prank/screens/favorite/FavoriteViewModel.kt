/*
 * Exposes the favorite sounds as LiveData straight from the app database's sound DAO, fetched once
 * when the ViewModel is created.
 */
package com.midenor.monster.sound.prank.screens.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.SoundModel

class FavoriteViewModel : ViewModel() {
    val arraySoundModel: LiveData<List<SoundModel>> = AppDatabase.getInstance().getSoundDao().getFavoriteSounds()
}
