/*
 * One chat line mapped by Gson: photoMessage and botAvatar are nullable with null defaults, while
 * the other three fields are non-null strings.
 */
package com.midenor.monster.sound.prank.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Message(
    @Expose
    @SerializedName("message_id")
    var messageId: String,

    @Expose
    @SerializedName("photo_message")
    var photoMessage: String? = null,

    @Expose
    @SerializedName("message_content")
    var messageContent: String,

    @Expose
    @SerializedName("bot_avatar")
    var botAvatar: String? = null,

    @Expose
    @SerializedName("sent_by")
    var sentBy: String
) : Serializable {
    /**
     * Sender tags for sentBy; sentBy is a plain String, so nothing limits it to these two values.
     */
    companion object{
        const val BOT = "BOT"
        const val USER = "USER"
    }
}
