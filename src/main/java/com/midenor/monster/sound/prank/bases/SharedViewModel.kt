/*
 * Holds five boolean LiveData flags shared by screens using this ViewModel: which prank screen is
 * showing, whether open ads should show, and whether the splash was shown. Each flag has a getter
 * overload returning the LiveData and a setter overload that calls postValue. With postValue,
 * observers are notified later on the main thread, and only the last of several quick posts is
 * delivered.
 */
package com.midenor.monster.sound.prank.bases

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SharedViewModel : ViewModel() {

    /**
     * These three flags start with no value, so observers receive nothing until a setter posts
     * one.
     */
    private val isPrankSoundsShowing = MutableLiveData<Boolean>()
    private val isPrankSoundPlayShowing = MutableLiveData<Boolean>()
    private val isFavoriteShowing = MutableLiveData<Boolean>()
    /**
     * Starts at false so observers see a definite value before any setter runs.
     */
    private val isShowOpenAds: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }
    private val isSplashShowed: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    fun isPrankSoundsShowing(): MutableLiveData<Boolean> {
        return isPrankSoundsShowing
    }

    fun isPrankSoundsShowing(isShowing: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
        }
        isPrankSoundsShowing.postValue(isShowing)
    }

    fun isPrankSoundPlayShowing(): MutableLiveData<Boolean> {
        return isPrankSoundPlayShowing
    }

    fun isPrankSoundPlayShowing(isShowing: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on the IO dispatcher, and setValue must be
            // called on the main thread.
            isPrankSoundPlayShowing().postValue(isShowing)
        }
    }

    fun isFavoriteShowing(): MutableLiveData<Boolean> {
        return isFavoriteShowing
    }

    fun isFavoriteShowing(isShowing: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            isFavoriteShowing().postValue(isShowing)
        }
    }

    fun isShowOpenAds(): MutableLiveData<Boolean> {
        return isShowOpenAds
    }

    fun isShowOpenAds(isShowing: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            isShowOpenAds().postValue(isShowing)
        }
    }

    fun isSplashShowed(): MutableLiveData<Boolean> {
        return isSplashShowed
    }

    fun isSplashShowed(isShowed: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            isSplashShowed().postValue(isShowed)
        }
    }
}
