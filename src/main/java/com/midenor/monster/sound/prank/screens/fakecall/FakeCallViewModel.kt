/*
 * Runs the contact table writes for the fake call screen on the IO dispatcher inside
 * viewModelScope, so they stop if the view model is cleared. updateContact saves one changed
 * contact. updateNewContactsToDatabase empties the table, refills it from contact.json in assets,
 * and then clears the flag the fragment checks before calling it.
 */
package com.midenor.monster.sound.prank.screens.fakecall

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.commons.utilities.AssetsUtilities
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.Contact
import com.midenor.monster.sound.prank.data.models.responses.ContactResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FakeCallViewModel: BaseViewModel() {

    fun updateContact(contact: Contact) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance().getContactDao().updateContact(contact)
        }
    }

    fun updateNewContactsToDatabase(context: Context) {
        //start updating
        viewModelScope.launch(Dispatchers.IO) {
            // Emptying the table first means stored changes, such as a cleared isReward, are
            // replaced by the asset values.
            AppDatabase.getInstance().getContactDao().deleteContacts()

            //add all data to Database
            val dataJson =
                AssetsUtilities.getJsonFromAssets(
                    "contact.json",
                    context)
            val response = Gson().fromJson(dataJson, ContactResponse::class.java)
            AppDatabase.getInstance().getContactDao().insertListContact(response.contacts)
            // Written only after the insert, so if reading, parsing or inserting throws, the flag
            // stays true and the reseed is retried on the next visit.
            UserDefaults.standard.set("update.database.fake.call.v1", false)
        }
    }

}
