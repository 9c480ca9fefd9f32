/*
 * Loads the conversation list from the bundled conversations.json on the IO dispatcher and parses
 * it with Gson into a ConversationResponse. Its conversationsList is then published through data,
 * which the fragment observes.
 */
package com.midenor.monster.sound.prank.screens.messenger

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.commons.utilities.AssetsUtilities
import com.midenor.monster.sound.prank.data.models.Conversation
import com.midenor.monster.sound.prank.data.models.responses.ConversationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FakeMessengersListViewModel : BaseViewModel() {
    val data: MutableLiveData<List<Conversation>> = MutableLiveData()

    fun getDataListFromAssets(context: Context) {
        // The load runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val jsonString = AssetsUtilities.getJsonFromAssets("conversations.json", context)
            val conversationList = Gson().fromJson(jsonString, ConversationResponse::class.java)
            // postValue is used because this code runs off the main thread. If several posts
            // happen before the main thread runs, only the last value is delivered.
            data.postValue(conversationList.conversationsList)
        }
    }
}
