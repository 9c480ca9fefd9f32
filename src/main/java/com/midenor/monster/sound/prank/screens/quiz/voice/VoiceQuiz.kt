/*
 * Holds one voice quiz question, kept as a Room row in table voice_quiz and Serializable so it can
 * be passed whole; ids 1 to 10 are named in the companion.
 */
package com.midenor.monster.sound.prank.screens.quiz.voice

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose

import java.io.Serializable

@Entity(tableName = "voice_quiz")
data class VoiceQuiz(
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0,
    @Expose
    var id: Int,
    @Expose
    var name: String,
    @Expose
    var sound: String? = null,
    @Expose
    var answerA: String? = null,
    @Expose
    var answerB: String? = null,
    @Expose
    var answerC: String? = null,
    @Expose
    var answerD: String? = null,
    @Expose
    var correctAnswer: String? = null,
    @Expose
    var videoCorrect: String? = null,
    @Expose
    var isQuestionLock: Boolean,
) : Serializable {
    /**
     * Named values for id, not for uid.
     */
    companion object {
        const val VOICE_QUIZ_1_ID = 1
        const val VOICE_QUIZ_2_ID = 2
        const val VOICE_QUIZ_3_ID = 3
        const val VOICE_QUIZ_4_ID = 4
        const val VOICE_QUIZ_5_ID = 5
        const val VOICE_QUIZ_6_ID = 6
        const val VOICE_QUIZ_7_ID = 7
        const val VOICE_QUIZ_8_ID = 8
        const val VOICE_QUIZ_9_ID = 9
        const val VOICE_QUIZ_10_ID = 10
    }
}
