/*
 * Holds one image-quiz question that Room stores in the image_quiz table, and that is Serializable
 * so it can be passed between screens. Each row has a picture, four optional answers,
 * correctAnswer, correctPicture and an isQuestionLock flag. The primary key is uid, not id, so
 * nothing here keeps id values unique.
 */
package com.midenor.monster.sound.prank.screens.quiz.image

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Leaving uid at 0 makes Room generate a new key on insert.
 */
@Entity(tableName = "image_quiz")
data class ImageQuiz(
        var id: Int,
        var name: String,
        var picture: String? = null,
        var answerA: String?= null,
        var answerB: String? = null,
        var answerC: String? = null,
        var answerD: String? = null,
        var correctAnswer: String? = null,
        var correctPicture: String? = null,
        var isQuestionLock: Boolean,
        @PrimaryKey(autoGenerate = true)
        var uid: Int = 0
): Serializable
{
    // These constants give the question ids 1 to 20 used in id.
    companion object
    {
        const val QUESTION_1_ID: Int = 1
        const val QUESTION_2_ID: Int = 2
        const val QUESTION_3_ID: Int = 3
        const val QUESTION_4_ID: Int = 4
        const val QUESTION_5_ID: Int = 5
        const val QUESTION_6_ID: Int = 6
        const val QUESTION_7_ID: Int = 7
        const val QUESTION_8_ID: Int = 8
        const val QUESTION_9_ID: Int = 9
        const val QUESTION_10_ID: Int = 10
        const val QUESTION_11_ID: Int = 11
        const val QUESTION_12_ID: Int = 12
        const val QUESTION_13_ID: Int = 13
        const val QUESTION_14_ID: Int = 14
        const val QUESTION_15_ID: Int = 15
        const val QUESTION_16_ID: Int = 16
        const val QUESTION_17_ID: Int = 17
        const val QUESTION_18_ID: Int = 18
        const val QUESTION_19_ID: Int = 19
        const val QUESTION_20_ID: Int = 20
    }
}
