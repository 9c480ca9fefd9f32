/*
 * Holds the ringing screen's contact in LiveData; setContact posts it from an IO coroutine, so
 * observers get it later on the main thread, not during the call.
 */
package com.midenor.monster.sound.prank.screens.fakecall.waitthefakecall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.data.models.Contact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaitTheFakeCallViewModel : BaseViewModel() {
    var  data = MutableLiveData<Contact>()
    fun setContact(contact: Contact) {
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(contact)
        }
    }

}
