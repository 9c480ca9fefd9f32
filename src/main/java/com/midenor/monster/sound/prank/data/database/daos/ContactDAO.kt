/*
 * Reads and writes the contacts table. Inserts replace any row with the same primary key,
 * getAllContacts emits the whole table as LiveData, and deleteContacts empties it.
 */
package com.midenor.monster.sound.prank.data.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.midenor.monster.sound.prank.data.models.Contact

@Dao
interface ContactDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContact(vararg contacts: Contact)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertListContact(contacts: List<Contact>)

    @Update
    fun updateContact(vararg contacts: Contact)

    @Query("SELECT * FROM contacts")
    fun getAllContacts(): LiveData<List<Contact>>

    @Query("DELETE FROM contacts")
    fun deleteContacts()

}
