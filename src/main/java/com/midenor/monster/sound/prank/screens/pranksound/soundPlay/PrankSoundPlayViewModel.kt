/*
 * Holds the sound play screen's state as LiveData and keeps a sound's favorite flag in the local
 * database. Every method launches on the view model scope with the IO dispatcher, so LiveData
 * writes go through postValue and database calls stay off the main thread. saveFavorite stores the
 * flag that loadFavouriteSound later reads back into isFavorite.
 */
package com.midenor.monster.sound.prank.screens.pranksound.soundPlay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.SoundModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrankSoundPlayViewModel : BaseViewModel() {

    val soundCategoryId = MutableLiveData<Int>()

    /**
     * Exposed read-only as data; only setSoundData writes it.
     */
    private val _data = MutableLiveData<SoundModel>()
    val data: LiveData<SoundModel> = _data

    /**
     * Starts false and is set only when loadFavouriteSound finds a stored row, so a sound with no
     * row leaves the previous value in place.
     */
    val isFavorite = MutableLiveData(false)

    fun setSoundCategoryId(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            soundCategoryId.postValue(id)
        }
    }

    fun setSoundData(soundModel: SoundModel) {
        viewModelScope.launch(Dispatchers.IO) {
            _data.postValue(soundModel)
        }
    }

    /**
     * A null model or a null id does nothing. For a stored row, only isFavorite is copied from the
     * model and its other columns are kept. An unknown id inserts the whole model.
     */
    fun saveFavorite(model: SoundModel?) {
        viewModelScope.launch(Dispatchers.IO) {
            model?.let { soundModel ->
                val soundDao = AppDatabase.getInstance().getSoundDao()
                soundModel.id?.let { id ->
                    val existingSound = soundDao.getSoundById(id)
                    if (existingSound != null) {
                        existingSound.isFavorite = soundModel.isFavorite
                        soundDao.updateSound(existingSound)
                    } else {
                        soundDao.insertSound(soundModel)
                    }
                }
            }
        }
    }

    fun loadFavouriteSound(model: SoundModel?) {
        viewModelScope.launch(Dispatchers.IO) {
            model?.let { soundModel ->
                val soundDao = AppDatabase.getInstance().getSoundDao()
                soundModel.id?.let { id ->
                    val existingSound = soundDao.getSoundById(id)
                    existingSound?.let {
                        isFavorite.postValue(it.isFavorite)
                    }
                }
            }
        }
    }

    /**
     * Passes the whole item to the DAO's update, unlike saveFavorite, which changes only the
     * favorite flag of a stored row.
     */
    fun updateSound(item: SoundModel){
        viewModelScope.launch(Dispatchers.IO){
            val db = AppDatabase.getInstance()
            db.getSoundDao().updateSound(item)
        }

    }

}
