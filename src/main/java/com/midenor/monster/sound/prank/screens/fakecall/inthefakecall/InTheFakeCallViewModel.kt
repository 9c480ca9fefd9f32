/*
 * Holds the Contact shown on the call screen as LiveData. setData posts it from an IO coroutine,
 * so observers receive it later on the main thread, not during the setData call.
 */
package com.midenor.monster.sound.prank.screens.fakecall.inthefakecall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.data.models.Contact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InTheFakeCallViewModel: BaseViewModel() {

    val data = MutableLiveData<Contact>()

    fun setData(contact: Contact) {
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(contact)
        }
    }
}
