/*
 * Holds the main screen's shared state and runs its one-time data loads. Two LiveData flags take
 * their starting values in init and are changed later by the setter methods below, which post from
 * a background coroutine. Sound categories are fetched from apiService and replace every stored
 * category and sound. The voice and image quiz lists are written to the database once, guarded by
 * flags in GlobalStorage. A random conversation from a bundled JSON asset is posted to
 * pushNotification.
 */
package com.midenor.monster.sound.prank.screens.main

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.commons.utilities.AssetsUtilities
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.Conversation
import com.midenor.monster.sound.prank.data.models.responses.ConversationResponse
import com.midenor.monster.sound.prank.screens.quiz.image.ImageQuizRepository
import com.midenor.monster.sound.prank.screens.quiz.voice.VoiceQuizRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    /**
     * Writable backing field. It is filled with postValue because the write happens on an IO
     * coroutine.
     */
    private val _pushNotification = MutableLiveData<Conversation>()
    val pushNotification: LiveData<Conversation> get() = _pushNotification

    val isSettingPushNotificationOn = MutableLiveData<Boolean>()

    val isCallBannerCollapEnable = MutableLiveData<Boolean>()

    init {
        // The stored setting is read once, when the view model is built. Later changes to
        // GlobalStorage do not reach this LiveData unless the setter below is called.
        isSettingPushNotificationOn.value = GlobalStorage.default.isPushNotificationOn
        isCallBannerCollapEnable.value = false
    }


    fun getSoundCategoriesData() {
        viewModelScope.launch(Dispatchers.IO) {
            // The coroutine only starts the subscription. The Rx work and the subscribe callback
            // run on Schedulers.io, so the database calls stay off the main thread.
            compositeDisposable.add(
                apiService.getSoundCategories()
                    .subscribeOn(Schedulers.io())
                    .subscribe({ it ->
                        Log.d("MY_SOUNDS", "${it.soundCategoriesModel}")
                        val soundDao = AppDatabase.getInstance().getSoundDao()
                        // delete all data before insert
                        soundDao.deleteSoundCategories()
                        // Both tables are emptied before inserting, so categories or sounds
                        // missing from the new response do not linger.
                        soundDao.deleteSounds()

                        soundDao.insertSoundCategories(it.soundCategoriesModel)
                        // Categories are inserted first, then each category's listSound is
                        // inserted separately.
                        for (soundCategoryModel in it.soundCategoriesModel) {
                            val listSound = soundCategoryModel.listSound
                            soundDao.insertSounds(listSound)
                        }
                        // The update flag is cleared only on success. An error is only logged, so
                        // the flag keeps its value.
                        UserDefaults.standard["update.database.prank.sound.v1"] =
                            false
                        Log.d("suu", "getSoundCategoriesData: called")
                    }) { e ->
                        Log.d("PrankSoundCategories", "${e.message}")
                    }
            )
        }

    }

    fun postAllVoiceQuizListToDatabase() {
        // Returns at once when the flag is set, without starting a coroutine.
        if (GlobalStorage.default.isVoiceQuizSaved) return

        val voiceQuizRepository = VoiceQuizRepository()
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().getQuizDao()
                .insertAllVoiceQuizToDB(voiceQuizRepository.initializeVoiceQuizList())
            // As with the image quiz, the flag is set only after the insert finishes, so a failed
            // or cut-off insert runs again on a later start.
            GlobalStorage.default.isVoiceQuizSaved = true
            Log.d(TAG, "postAllVoiceQuizListToDatabase: Successfully $TAG")
        }
    }

    fun postAllImageQuizListToDatabase() {
        if (GlobalStorage.default.isImageQuizSaved) return

        val imageQuizRepository = ImageQuizRepository()
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().getQuizDao()
                .insertAllImageQuizToDB(imageQuizRepository.initializeQuestions())
            // This flag is set only after the insert finishes, so a call before then inserts again.
            GlobalStorage.default.isImageQuizSaved = true
            Log.d(TAG, "postAllImageQuizListToDatabase: Successfully $TAG")
        }

    }

    fun getFakeMessageNotification(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val jsonString = AssetsUtilities.getJsonFromAssets(
                "conversations.json",
                context
            )
            val conversationsList = Gson().fromJson(
                jsonString,
                ConversationResponse::class.java
            ).conversationsList
            // A null list fails the !! check, and an empty list makes random() throw. Otherwise,
            // for example, a list of 5 gives an index from 0 to 4.
            val conversation =
                conversationsList!![(conversationsList.indices).random()]
            // If several values are posted before the main thread runs, observers see only the
            // last one.
            _pushNotification.postValue(conversation)
        }
    }


    /**
     * Shares its name with the property. A call with an argument resolves to this function.
     * Because the value is posted from IO, reading the value right after the call can still return
     * the old one.
     */
    fun isSettingPushNotificationOn(isTurnOn: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            isSettingPushNotificationOn.postValue(isTurnOn)
        }
    }

    fun isCallBannerCollapEnable(isEnable: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Posted asynchronously, the same as the push notification setting above.
            isCallBannerCollapEnable.postValue(isEnable)
        }
    }

    companion object {
        const val TAG = "MainViewModel"
    }
}
