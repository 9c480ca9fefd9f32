/*
 * Holds the insert step for the add-caller screen. insertContact writes through the app database's
 * contact DAO inside viewModelScope and then posts isSaved, which the fragment observes.
 */
package com.midenor.monster.sound.prank.screens.fakecall.addnewvideocaller

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.Contact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddNewVideoCallerViewModel : BaseViewModel() {

    /**
     * Posted true once the new caller is in the database, so the screen closes only after the
     * insert and leaving it can't cancel the write.
     */
    val isSaved = MutableLiveData<Boolean>()

    fun insertContact(contact: Contact) {
        // Runs on the IO dispatcher to keep the database write off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().getContactDao().insertContact(contact)
            // postValue is used because this runs on an IO thread, and setValue throws when called
            // off the main thread.
            isSaved.postValue(true)
        }
    }
}
