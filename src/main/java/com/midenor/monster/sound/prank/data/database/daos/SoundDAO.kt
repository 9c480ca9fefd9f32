/*
 * Gives access to the sounds and sound_categories tables. Inserts replace rows that share a
 * primary key. The filtered reads return LiveData, which emits again whenever the queried tables
 * change. getSoundById is a one-shot blocking read that returns null when no row matches.
 */
package com.midenor.monster.sound.prank.data.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.midenor.monster.sound.prank.data.database.entities.SoundCategorySoundRelations
import com.midenor.monster.sound.prank.data.models.SoundCategoryModel
import com.midenor.monster.sound.prank.data.models.SoundModel

@Dao
interface SoundDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSound(vararg model: SoundModel)

    @Update
    fun updateSound(vararg model: SoundModel)

    /**
     * Room stores Boolean as 0 or 1, so = 1 selects rows whose flag is true.
     */
    @Query("SELECT * FROM sounds where is_favorite =1")
    fun getFavoriteSounds(): LiveData<List<SoundModel>>

    @Query("SELECT * FROM sounds where id_category = :idCategory")
    fun getAllSoundsByCategory(idCategory: Int): LiveData<List<SoundModel>>

    @Query("SELECT * FROM sounds where is_brainrot = 1")
    fun getAllSkibidiSounds(): LiveData<List<SoundModel>>

    @Query("SELECT * FROM sounds where id_sound = :id")
    fun getSoundById(id: String): SoundModel?

    @Query("SELECT * FROM sound_categories")
    fun getAllCategoryAndSound(): LiveData<List<SoundCategorySoundRelations>>

    /**
     * Under REPLACE, an incoming sound whose key already exists causes the old row to be deleted
     * and the new one inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSounds(list: List<SoundModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSoundCategories(list: List<SoundCategoryModel>)

    @Query("DELETE FROM sounds")
    fun deleteSounds()

    @Query("DELETE FROM sound_categories")
    fun deleteSoundCategories()

}
