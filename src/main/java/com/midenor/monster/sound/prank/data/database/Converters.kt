/*
 * Gives Room a text form for two list types: lists of Int become comma-joined numbers and lists of
 * SoundModel become Gson JSON. Within each pair, the reader turns back what the writer produced.
 */
package com.midenor.monster.sound.prank.data.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.midenor.monster.sound.prank.data.models.SoundModel

class Converters {

    companion object {
        @TypeConverter
        @JvmStatic
        fun fromArray(values: List<Int>): String {
            // For example, [3, 10, 7] becomes "3,10,7".
            return values.joinToString(",") { it.toString() }
        }

        /**
         * An empty string, as an empty list is stored, reads back as an empty list.
         */
        @TypeConverter
        @JvmStatic
        fun from(values: String): List<Int> {
            if (values.isEmpty()) return emptyList()
            // If any part is not an integer, such as "3,,7" or "3, 7", toInt throws
            // NumberFormatException.
            return values.split(",").map { it.toInt() }.toList()
        }

        @TypeConverter
        @JvmStatic
        fun toSoundsJson(sounds: List<SoundModel>): String {
            return Gson().toJson(sounds, object : TypeToken<ArrayList<SoundModel>>() {}.type) ?: "[]"
        }

        @TypeConverter
        @JvmStatic
        fun fromSoundsJson(json: String): List<SoundModel> {
            // The TypeToken keeps the generic element type, so Gson builds SoundModel objects
            // rather than plain maps.
            return Gson().fromJson<ArrayList<SoundModel>>(json, object : TypeToken<ArrayList<SoundModel>>() {}.type) ?: emptyList()
        }
    }
}
