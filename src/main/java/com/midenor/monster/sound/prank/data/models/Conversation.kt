/*
 * Gson-mapped model of one scripted chat: id, name, image, notification text and video, plus user
 * lines and bot replies held in two separate Message lists. Every field is exposed and non-null,
 * and Message is Serializable too, so Java serialization can write the whole object.
 */
package com.midenor.monster.sound.prank.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Conversation(
    @Expose
    @SerializedName("id")
    var id: String,

    @Expose
    @SerializedName("name")
    var name: String,

    @Expose
    @SerializedName("image")
    var image: String,

    @Expose
    @SerializedName("notification_content")
    var notificationContent: String,

    @Expose
    @SerializedName("video")
    var video: String,

    @Expose
    @SerializedName("message_user")
    var userMessages: List<Message>,

    @Expose
    @SerializedName("message_bot")
    var botMessages: List<Message>,
) : Serializable {
    /**
     * Plain string constants; nothing in this class compares a field to them.
     */
    companion object{
        const val BAN_BAN = "banban"
        const val JSOO = "jisoo_black_pink"
        const val RONALDO = "ronaldo"
        const val SPEAKER_MAN = "speakerman"
        const val TOILET_BOSS = "toilet_boss"
        const val TAYLOR_SWIFT = "taylor_swift"
    }
}
