/*
 * Holds the list of contacts that Gson reads from the JSON key "contacts".
 */
package com.midenor.monster.sound.prank.data.models.responses

import com.google.gson.annotations.SerializedName
import com.midenor.monster.sound.prank.data.models.Contact

data class ContactResponse(
    @SerializedName("contacts") var contacts: ArrayList<Contact> = ArrayList()
)
