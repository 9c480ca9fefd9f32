/*
 * Gson model for one quiz question from the voice_skibidi.json asset, with each field read from
 * the JSON key of the same name. A choice counts as correct when its answerId equals rightAnswer.
 */
package com.midenor.monster.sound.prank.screens.quiz.question.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoiceSkibidi(

    @SerializedName("id")
    @Expose
    var id: Int,
    @SerializedName("sound")
    @Expose
    var sound: String,
    @SerializedName("answers")
    @Expose
    var answers: MutableList<SkibidiAnswer>,
    @SerializedName("rightAnswer")
    @Expose
    var rightAnswer: String,
    @SerializedName("imageRightAnswer")
    @Expose
    var imageRightAnswer: String,
    @SerializedName("videoAnswer")
    @Expose
    var videoAnswer: String
)
