/*
 * Loads quiz questions from the voice_skibidi.json asset with Gson and publishes the one at the
 * position stored under "next.question" in UserDefaults through currentQuestion.
 * getSkibidiVoiceQuestionsList must run first, because nextQuestion and isCorrectAnswer read the
 * list it fills. The stored position is the state shared by all three methods, so a reload shows
 * the same question again. Work runs on Dispatchers.IO, so LiveData is updated with postValue.
 */
package com.midenor.monster.sound.prank.screens.quiz.question

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.screens.quiz.question.models.SkibidiAnswer
import com.midenor.monster.sound.prank.screens.quiz.question.models.VoiceSkibidi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuestionViewModel: BaseViewModel() {
    private val _currentQuestion = MutableLiveData<VoiceSkibidi>()
    val currentQuestion: LiveData<VoiceSkibidi> = _currentQuestion

    var answerA: SkibidiAnswer? = null
    var answerB: SkibidiAnswer? = null
    var answerC: SkibidiAnswer? = null
    var answerD: SkibidiAnswer? = null

    val isOnResumed = MutableLiveData<Boolean>()

    var skibidiSoundUrl: String = ""
    var correctAnswerUrl: String = ""
    var videoAnswerUrl: String = ""

    fun isOnResumed(isResumed: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            isOnResumed.postValue(isResumed)
        }
    }

    /**
     * Stays null until the asset is parsed; the stored position indexes into it.
     */
    private var data: MutableList<VoiceSkibidi>? = null

    fun getSkibidiVoiceQuestionsList(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val json = getJsonFromAssets(context, "voice_skibidi.json")
            if (json != null) {
                try {
                    // Gson fills an array, which is copied into a mutable list; a stored position
                    // of 3 then shows the fourth question.
                    data = Gson().fromJson(json, Array<VoiceSkibidi>::class.java)
                        .toMutableList()
                    (UserDefaults.standard["next.question", 0] as? Int)?.let { position ->
                        _currentQuestion.postValue(data?.get(position))
                    }
                } catch (e: Exception) {
                    // A parse failure is only printed, and currentQuestion keeps its earlier
                    // value.
                    e.printStackTrace()
                }
            }
        }
    }

    fun nextQuestion() {
        viewModelScope.launch(Dispatchers.IO) {
            // Advance the stored question index, wrapping back to the first question
            UserDefaults.standard["next.question"] = (UserDefaults.standard["next.question", 0] as Int) + 1
            // With 5 questions, position 4 becomes 5, which is not below the size, so it resets to
            // 0.
            if ((UserDefaults.standard["next.question", 0] as Int) >= data?.size!!) {
                UserDefaults.standard["next.question"] = 0
            }
            (UserDefaults.standard["next.question", 0] as? Int)?.let { position ->
                _currentQuestion.postValue(data?.get(position))
            }
        }
    }

    fun isCorrectAnswer(answer: SkibidiAnswer): Boolean {
        // Grades against the question at the current stored position, so call this before
        // nextQuestion advances it.
        val question = data?.get(UserDefaults.standard["next.question", 0] as Int)
        return answer.answerId == question?.rightAnswer
    }
}
