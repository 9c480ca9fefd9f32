/*
 * Stores and loads the image and voice quiz tables. Lists are inserted in bulk with REPLACE and
 * single quizzes are updated by primary key. Each table is read back whole as a blocking call, so
 * these reads must run off the main thread.
 */
package com.midenor.monster.sound.prank.data.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.midenor.monster.sound.prank.screens.quiz.image.ImageQuiz
import com.midenor.monster.sound.prank.screens.quiz.voice.VoiceQuiz

@Dao
interface QuizDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllImageQuizToDB(quizList: List<ImageQuiz>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllVoiceQuizToDB(quizList: List<VoiceQuiz>)

    @Update
    fun updateImageQuiz(quiz: ImageQuiz)

    @Update
    fun updateVoiceQuiz(quiz: VoiceQuiz)

    @Query("SELECT * FROM image_quiz")
    fun getAllQuizList(): List<ImageQuiz>

    @Query("SELECT * FROM voice_quiz")
    fun getAllVoiceQuizList(): List<VoiceQuiz>

}
