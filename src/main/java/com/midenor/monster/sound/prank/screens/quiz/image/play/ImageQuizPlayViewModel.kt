/*
 * Serves one image-quiz question at a time to the play screen and checks answers against it. Both
 * loader methods read the full quiz list from the app database on a single-threaded IO dispatcher,
 * scan it for a matching id and post the match to data. getDataByQuestionID jumps to a given id.
 * getDataForNextQuestion advances currentQuestionId, wraps after the last question and unlocks the
 * question it lands on. isCorrectAnswer then compares an answer against whatever data currently
 * holds.
 */
package com.midenor.monster.sound.prank.screens.quiz.image.play

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.screens.quiz.image.ImageQuiz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

class ImageQuizPlayViewModel : BaseViewModel() {

    companion object {
        const val TAG = "GuessQuestionPlayViewModel"
    }

    private val _data: MutableLiveData<ImageQuiz> = MutableLiveData<ImageQuiz>()
    val data: LiveData<ImageQuiz> = _data

    var isPopupShowing = false

    private var currentQuestionId: Int = 0

    // Question loads run one at a time, in the order asked, so the counter and posts stay in step.
    @OptIn(ExperimentalCoroutinesApi::class)
    private val questionDispatcher = Dispatchers.IO.limitedParallelism(1)

    var correctPicture: String? = null

    /**
     * Runs on an IO thread, hence postValue. If no question has this id, nothing is posted
     * and currentQuestionId keeps its old value.
     */
    fun getDataByQuestionID(questionId: Int) {
        viewModelScope.launch(questionDispatcher) {
            val list = mutableListOf<ImageQuiz>()
            list.addAll(AppDatabase.getInstance().getQuizDao().getAllQuizList())

            for (i in list.indices) {
                if (list[i].id == questionId) {
                    _data.postValue(list[i])
                    currentQuestionId = questionId
                }
            }
        }
    }

    fun getDataForNextQuestion() {
        viewModelScope.launch(questionDispatcher) {
            // Incremented even when no question with the new id exists. Starting from 0, before
            // anything is loaded, the first call asks for id 1. From QUESTION_20_ID it goes past
            // the bound and is reset to 1 below.
            currentQuestionId++
            // Wrap around to the first question after the last one
            if (currentQuestionId > ImageQuiz.QUESTION_20_ID) {
                currentQuestionId = 1
            }
            val list = mutableListOf<ImageQuiz>()
            list.addAll(AppDatabase.getInstance().getQuizDao().getAllQuizList())

            for (i in list.indices) {
                if (list[i].id == currentQuestionId) {
                    // The lock flag is cleared and saved before posting, so observers receive a
                    // question that is already unlocked.
                    unlockQuestionIfQuestionIsLocked(list[i])
                    _data.postValue(list[i])
                }
            }
        }
    }

    private fun unlockQuestionIfQuestionIsLocked(quiz: ImageQuiz) {
        if (quiz.isQuestionLock) {
            quiz.isQuestionLock = false
            AppDatabase.getInstance().getQuizDao().updateImageQuiz(quiz)
            Log.d(TAG, "unlockQuestionIfQuestionIsLocked: SUCCESS")
        }
    }

    fun isCorrectAnswer(answer: String): Boolean {
        // Reads the value already delivered on the main thread; a question posted by a loader is
        // only applied later. With no question loaded, the null result never equals answer, so the
        // method returns false.
        if (_data.value?.correctAnswer == answer) {
            return true
        }
        return false
    }

}
