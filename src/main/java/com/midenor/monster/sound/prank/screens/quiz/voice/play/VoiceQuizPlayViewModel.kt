/*
 * Loads voice quiz questions from the app database on the IO dispatcher and publishes the one with
 * a wanted id through data. getDataByQuestionID jumps to a given id, and getDataForNextQuestion
 * moves to the next id, clearing its lock in the database first. isCorrectAnswer reads the
 * LiveData's current value, so it reflects a posted question only once the main thread has
 * delivered it.
 */
package com.midenor.monster.sound.prank.screens.quiz.voice.play

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.screens.quiz.voice.VoiceQuiz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoiceQuizPlayViewModel : BaseViewModel() {

    companion object {
        const val TAG: String = "VoiceQuizPlayViewModel"
    }

    var correctPicture: String? = null
    /**
     * It starts at 0, so calling next before any load looks for id 1.
     */
    private var currentQuestionId: Int = 0
    private val _data = MutableLiveData<VoiceQuiz>()
    val data: LiveData<VoiceQuiz> get() = _data

    fun getDataByQuestionID(questionId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val arrayList = ArrayList<VoiceQuiz>()
            // The whole list is read and scanned for a match; if no id matches, nothing is posted
            // and currentQuestionId keeps its old value.
            arrayList.addAll(AppDatabase.getInstance().getQuizDao().getAllVoiceQuizList())
            for (index in arrayList.indices) {
                if (arrayList[index].id == questionId) {
                    _data.postValue(arrayList[index])
                    currentQuestionId = questionId
                }
            }
        }
    }

    fun getDataForNextQuestion() {
        viewModelScope.launch(Dispatchers.IO) {
            // The increment happens before the search, so the counter moves even when no question
            // has the new id; from 5 with no id 6, the following call looks for 7.
            currentQuestionId++
            val arrayList = ArrayList<VoiceQuiz>()
            arrayList.addAll(AppDatabase.getInstance().getQuizDao().getAllVoiceQuizList())
            for (index in arrayList.indices) {
                if (arrayList[index].id == currentQuestionId) {
                    // The database update runs before the post, so the stored lock is cleared
                    // before observers see the question.
                    unlockQuestionIfQuestionIsLocked(arrayList[index])
                    _data.postValue(arrayList[index])
                }
            }
        }
    }

    /**
     * This returns false when no question is loaded or correctAnswer is null, and the match is
     * exact and case-sensitive.
     */
    fun isCorrectAnswer(answer: String): Boolean = _data.value?.correctAnswer?.equals(answer) == true

    private fun unlockQuestionIfQuestionIsLocked(voiceQuiz: VoiceQuiz) {
        if (voiceQuiz.isQuestionLock) {
            // The passed object is changed in place, so the instance posted next also reads as
            // unlocked.
            voiceQuiz.isQuestionLock = false
            AppDatabase.getInstance().getQuizDao().updateVoiceQuiz(voiceQuiz)
            Log.d(TAG, "unlockQuestionIfQuestionIsLocked: SUCCESS")
        }
    }
}
