/*
 * Holds the state of one fake chat: the current Conversation, exposed as LiveData, and a Contact
 * built from it. Both setters launch on the IO dispatcher, so their effects land later.
 * conversationData only changes once postValue reaches the main thread, and getContact returns
 * null until the coroutine has assigned the contact. A reply is found by matching a sent message's
 * messageId against the conversation's bot messages. Two when lookups map a conversation id to its
 * opening line and to its avatar name.
 */
package com.midenor.monster.sound.prank.screens.messenger.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midenor.monster.sound.prank.bases.BaseViewModel
import com.midenor.monster.sound.prank.data.models.Contact
import com.midenor.monster.sound.prank.data.models.Conversation
import com.midenor.monster.sound.prank.data.models.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FakeMessengerViewModel : BaseViewModel() {
    private var contact: Contact? = null

    private val _conversationData = MutableLiveData<Conversation>()
    val conversationData: LiveData<Conversation> = _conversationData

    fun setConversationData(data: Conversation){
        viewModelScope.launch(Dispatchers.IO){
            _conversationData.postValue(data)
        }
    }
    fun getAnswerFromMessageIsSent(userMessage: Message): Message? {
        var botMessage: Message? = null
        // This reads the current value, so it returns null before a posted conversation has
        // arrived or when botMessages is null. The scan runs to the end, so with duplicate ids the
        // last match wins.
        _conversationData.value?.botMessages?.let { messages ->
            messages.forEach {
                if (it.messageId == userMessage.messageId)
                    botMessage = it
            }
        }
        return botMessage
    }

    /**
     * Unknown ids fall back to a plain "Hello".
     */
    fun getFirstMessageOfConversation(id: String): String {
        return when (id) {
            "banban" -> "Hello my dear friend!"
            "toilet_boss" -> "Hello my dear friend!"
            "taylor_swift" -> "Hi, I'm Taylor Swift. Nice to meet you!"
            "ronaldo" -> "Hi, I'm Ronaldo. Nice to meet you!"
            "jisoo_black_pink" -> "Hi, I'm Jsoo from BlackPink Band"
            "speakerman" -> "Hello my dear friend!"
            else -> "Hello"
        }
    }
    /**
     * Returns an asset name without its extension, and an unknown id gives an empty string.
     */
    fun getFirstAvtOfConversation(id: String): String {
        return when (id) {
            "banban" -> "ban_ban"
            "toilet_boss" -> "skibidi_toliet_6"
            "taylor_swift" -> "TaylorSwift"
            "ronaldo" -> "CristianoRonaldo"
            "jisoo_black_pink" -> "JisooBlackPink"
            "speakerman" -> "skibidi_toliet_5"
            else -> ""
        }
    }
     fun setContact(conversation: Conversation) {
         viewModelScope.launch(Dispatchers.IO){
             // Only the name, image and video come from the conversation. Every other field is a
             // fixed value.
             contact = Contact(
                 0,
                 null,
                 conversation.name ,
                 "123456789",
                 conversation.image ,
                 conversation.video,
                 false,
                 false, false)
         }
    }
    fun getContact(): Contact?{
        return contact
    }
}
