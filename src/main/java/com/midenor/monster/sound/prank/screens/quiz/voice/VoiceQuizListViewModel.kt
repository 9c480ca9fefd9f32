/*
 * Loads every voice quiz from the app database on a background thread and exposes the result as
 * read-only LiveData for the list screen.
 */
package com.midenor.monster.sound.prank.screens.quiz.voice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoiceQuizListViewModel : BaseViewModel() {
    private val _voiceQuizList = MutableLiveData<List<VoiceQuiz>>()
    val voiceQuizList: LiveData<List<VoiceQuiz>> = _voiceQuizList

    // Renamed on the JVM so it does not clash with the voiceQuizList getter
    @JvmName("getVoiceQuizList_2")
    fun getVoiceQuizList() {
        // The query runs on the IO dispatcher, off the main thread, so postValue is used there
        // instead of setting the value directly.
        viewModelScope.launch(Dispatchers.IO) {
            _voiceQuizList.postValue(AppDatabase.getInstance().getQuizDao().getAllVoiceQuizList())
        }
    }
}
