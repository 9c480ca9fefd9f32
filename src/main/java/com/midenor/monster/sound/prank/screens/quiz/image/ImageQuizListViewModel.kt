/*
 * Reads every quiz from the app database on the IO dispatcher and exposes the result as read-only
 * LiveData.
 */
package com.midenor.monster.sound.prank.screens.quiz.image

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageQuizListViewModel : BaseViewModel() {
    private val _imageQuizList = MutableLiveData<List<ImageQuiz>>()
    val imageQuizList: LiveData<List<ImageQuiz>>
        get() = _imageQuizList

    fun loadImageQuizList() {
        viewModelScope.launch(Dispatchers.IO) {
            // `postValue` is needed here because this coroutine runs off the main thread.
            _imageQuizList.postValue(AppDatabase.getInstance().getQuizDao().getAllQuizList())
        }
    }
}
