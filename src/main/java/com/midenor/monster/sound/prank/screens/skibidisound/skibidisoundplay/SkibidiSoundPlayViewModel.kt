/*
 * Backs the sound playback screen. setSoundData publishes the sound being played through data.
 * loadData reads that sound's stored favourite flag into isFavorite, and saveFavorite writes the
 * flag back by updating the stored row or inserting a new one. All database work runs on the IO
 * dispatcher, and results come back through postValue, which is safe from a background thread.
 */
package com.midenor.monster.sound.prank.screens.skibidisound.skibidisoundplay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.SoundModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SkibidiSoundPlayViewModel: BaseViewModel() {
    /**
     * Only this class can write the current sound; observers see it through the read-only data
     * property.
     */
    private val _data = MutableLiveData<SoundModel>()
    val data: LiveData<SoundModel> = _data

    /**
     * Starts as false, and loadData only posts a value when a stored row exists. A sound missing
     * from the database therefore stays shown as not favourite.
     */
    val isFavorite = MutableLiveData(false)

    /**
     * postValue delivers on the main thread, so the new value reaches observers only after this
     * coroutine has run.
     */
    fun setSoundData(soundModel: SoundModel) {
        viewModelScope.launch(Dispatchers.IO) {
            _data.postValue(soundModel)
        }
    }

    /**
     * A null model or a null id writes nothing.
     */
    fun saveFavorite(model: SoundModel?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (model != null) {
                val db = AppDatabase.getInstance()
                val soundDao = db.getSoundDao()
                model.id?.let {
                    val soundFavorite = soundDao.getSoundById(it)
                    // For an existing row only isFavorite is copied onto the stored copy, so the
                    // stored row's other fields are kept. When no row exists, the whole model is
                    // inserted.
                    if (soundFavorite != null) {
                        soundFavorite.isFavorite = model.isFavorite
                        soundDao.updateSound(soundFavorite)
                    } else {
                        soundDao.insertSound(model)
                    }
                }
            }
        }
    }

    /**
     * Should be called with the same model passed to setSoundData so the favourite state matches
     * the sound being played.
     */
    fun loadData(model: SoundModel?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (model != null) {
                val db = AppDatabase.getInstance()
                val soundDao = db.getSoundDao()
                model.id?.let {
                    val soundFavorite = soundDao.getSoundById(it)
                    if (soundFavorite != null) {
                        isFavorite.postValue(soundFavorite.isFavorite)
                    }
                }
            }
        }
    }

    /**
     * Writes every field of item to its stored row. saveFavorite changes only the favourite flag.
     */
    fun updateSound(item: SoundModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val db = AppDatabase.getInstance()
            db.getSoundDao().updateSound(item)
        }
    }
}
