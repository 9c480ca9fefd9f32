/*
 * Defines the Room database that holds the sound, sound category, contact, image quiz and voice
 * quiz tables, and gives out one shared instance. Callers reach the tables only through the three
 * DAO getters on that instance. initialize builds the database from a context the caller passes
 * in. getInstance builds it lazily from the application context if nothing has been stored yet, so
 * callers need not call initialize first.
 */
package com.midenor.monster.sound.prank.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.blankj.utilcode.util.Utils
import com.midenor.monster.sound.prank.data.database.daos.ContactDAO
import com.midenor.monster.sound.prank.data.database.daos.QuizDAO
import com.midenor.monster.sound.prank.data.database.daos.SoundDAO
import com.midenor.monster.sound.prank.data.models.Contact
import com.midenor.monster.sound.prank.data.models.SoundCategoryModel
import com.midenor.monster.sound.prank.data.models.SoundModel
import com.midenor.monster.sound.prank.screens.quiz.image.ImageQuiz
import com.midenor.monster.sound.prank.screens.quiz.voice.VoiceQuiz

/**
 * fallbackToDestructiveMigration works with this version number: if the version is raised without
 * a migration, every table is dropped and recreated, and all stored rows are lost.
 */
@Database(
    entities = [SoundModel::class, SoundCategoryModel::class, Contact::class, ImageQuiz::class, VoiceQuiz::class],
    version = 1,
    exportSchema = false
)
/**
 * Converters lets Room store List<Int> and List<SoundModel> fields as single text columns.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getSoundDao(): SoundDAO

    abstract fun getContactDao(): ContactDAO

    abstract fun getQuizDao(): QuizDAO


    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Overwrites any instance already stored, whether or not one exists.
         */
        fun initialize(context: Context) {
            INSTANCE = Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "prank_database"
            ).fallbackToDestructiveMigration().build()
        }

        fun getInstance(): AppDatabase {
            if (INSTANCE == null) {
                val applicationContext = Utils.getApp().applicationContext
                INSTANCE = Room.databaseBuilder(
                    applicationContext,
                    AppDatabase::class.java,
                    "prank_database"
                ).fallbackToDestructiveMigration().build()
            }

            return INSTANCE!!
        }
    }
}
