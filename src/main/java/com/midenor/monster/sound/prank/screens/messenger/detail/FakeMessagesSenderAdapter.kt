/*
 * Lists preset messages the user can pick to send, and addMessages replaces the whole list at
 * once. Each row shows its message text. Tapping a row hands that Message to the
 * ISendMessageCallBack given at construction, so the owner decides what sending does.
 */
package com.midenor.monster.sound.prank.screens.messenger.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.midenor.monster.sound.prank.data.models.Message
import com.midenor.monster.sound.prank.databinding.ItemFakeMessageSenderBinding

class FakeMessagesSenderAdapter(private val callback: ISendMessageCallBack) : RecyclerView.Adapter<FakeMessagesSenderAdapter.FakeMessagesSenderViewHolder>() {
    private val messages = mutableListOf<Message>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FakeMessagesSenderViewHolder {
        return FakeMessagesSenderViewHolder(ItemFakeMessageSenderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FakeMessagesSenderViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    fun addMessages(data:List<Message>) {
        messages.clear()
        messages.addAll(data)
        // The replacement can change any number of rows, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    inner class FakeMessagesSenderViewHolder(private val binding: ItemFakeMessageSenderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val message = messages[position]
            binding.tvMessage.text = message.messageContent
            // The listener is set on every bind, so a recycled row reports the message now at its
            // position and not an earlier one.
            binding.root.setOnClickListener {
                callback.onSendMessage(message)
            }
        }
    }
    interface ISendMessageCallBack{
        fun onSendMessage(message: Message)
    }
}
