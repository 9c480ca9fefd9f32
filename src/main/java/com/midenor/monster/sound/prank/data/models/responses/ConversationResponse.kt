/*
 * Gson model for a reply whose "conversations" array maps to conversationsList, which defaults to
 * null.
 */
package com.midenor.monster.sound.prank.data.models.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.midenor.monster.sound.prank.data.models.Conversation

data class ConversationResponse (
    @SerializedName("conversations")
    @Expose
    var conversationsList: List<Conversation>? = null
)
