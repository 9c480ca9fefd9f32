/*
 * Shows a chat transcript that grows and shrinks one message at a time at its end. The only state
 * is a list of Message objects. loadMessage appends to it and removeMessage drops its last entry,
 * and each reports the single changed position so RecyclerView updates just that row. Each row
 * binds from the list by position. A message whose sender is "USER" shows the sent bubble. Any
 * other message shows the received layout with a bot avatar, plus a typing animation or a photo,
 * loaded from app assets with Glide.
 */
package com.midenor.monster.sound.prank.screens.messenger.detail

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.midenor.monster.sound.prank.data.models.Message
import com.midenor.monster.sound.prank.databinding.ItemFakeMessageBinding

class FakeMessagesAdapter : RecyclerView.Adapter<FakeMessagesAdapter.FakeMessagesViewHolder>() {
    private val messages = mutableListOf<Message>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FakeMessagesViewHolder {
        return FakeMessagesViewHolder(ItemFakeMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FakeMessagesViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return messages.size
    }
    fun loadMessage(message: Message) {
        messages.add(message)
        // The new message sits at the last index, so with 2 messages already present it goes to
        // index 2 and only that row is inserted.
        notifyItemInserted(messages.size - 1)
    }
    fun removeMessage(){
        // The list must not be empty, since removeAt on an empty list throws. After removal the
        // old last index equals the new size: with 3 messages, index 2 is removed and
        // notifyItemRemoved(2) follows.
        messages.removeAt(messages.size - 1)
        notifyItemRemoved(messages.size)
    }

    inner class FakeMessagesViewHolder(private val binding: ItemFakeMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val message = messages[position]
            if (message.sentBy == "USER"){
                binding.llSentMessage.visibility = View.VISIBLE
                binding.rlReceivedMessage.visibility = View.GONE
                binding.tvSentMessage.text = message.messageContent

            }else{
                // The avatar name becomes a .jpg path under images/fakecall in assets, so
                // "ban_ban" loads images/fakecall/ban_ban.jpg.
                Glide.with(itemView.context).load("file:///android_asset/images/fakecall/${message.botAvatar}.jpg").into(binding.logoBot)
                // A content of exactly "Typing..." marks a placeholder row, where the GIF takes
                // the place of the text view.
                if (message.messageContent == "Typing..."){
                    Glide.with(itemView.context).load(Uri.parse("file:///android_asset/images/aichat/aichatTyping.gif")).into(binding.imvTyping)
                    binding.imvTyping.visibility = View.VISIBLE
                    binding.tvReceivedMessage.visibility = View.GONE

                }else{
                    binding.imvTyping.visibility = View.GONE
                    binding.tvReceivedMessage.visibility = View.VISIBLE
                }
                // Both branches set the visibility of the sent layout, the received layout and the
                // photo view, because a recycled holder keeps whatever a previous row left.
                if (message.photoMessage != null){
                    binding.llSentMessage.visibility = View.GONE
                    binding.rlReceivedMessage.visibility = View.VISIBLE
                    binding.tvReceivedMessage.text = message.messageContent
                    binding.roundedImageReceivedMessage.visibility = View.VISIBLE
                    Glide.with(itemView.context).load("file:///android_asset/images/fakecall/${message.photoMessage}.jpg").into(binding.roundedImageReceivedMessage)
                }else{
                    binding.llSentMessage.visibility = View.GONE
                    binding.rlReceivedMessage.visibility = View.VISIBLE
                    binding.roundedImageReceivedMessage.visibility = View.GONE
                    binding.tvReceivedMessage.text = message.messageContent
                }

            }
        }


    }
}
