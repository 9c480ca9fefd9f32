/*
 * Gson model for one answer choice, graded by comparing answerId with a question's rightAnswer.
 */
package com.midenor.monster.sound.prank.screens.quiz.question.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SkibidiAnswer(

    @SerializedName("answerId")
    @Expose
    var answerId: String,
    @SerializedName("image")
    @Expose
    var image: String
)
