/*
 * Shows contacts as call cards in a RecyclerView, each with a background from a shuffled set of
 * six colour drawables, an avatar loaded by Glide, a name, a number and a marker for reward
 * contacts. loadData replaces the whole list and redraws every row. Tapping a row hands that row's
 * Contact to the callback given at construction.
 */
package com.midenor.monster.sound.prank.screens.fakecall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.data.models.Contact
import com.midenor.monster.sound.prank.databinding.ItemVideoCallerBinding

class FakeCallAdapter(val callback: FakeCallCallBack): RecyclerView.Adapter<FakeCallAdapter.FakeCallViewHolder>() {

    private var contactList = ArrayList<Contact>()
    private var arrayColors = arrayOf(R.drawable.background_color1,R.drawable.background_color2,R.drawable.background_color3,R.drawable.background_color4,R.drawable.background_color5,R.drawable.background_color6)
    /**
     * Shuffled once per adapter instance, so a row keeps its colour while this adapter lives, but
     * the order can differ between instances.
     */
    private var colorsShuffled = arrayColors.toMutableList().shuffled()

    interface FakeCallCallBack {
        fun onFakeCallClicked(contact: Contact)
    }

    inner class FakeCallViewHolder(private val binding: ItemVideoCallerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            binding.root.visibility = View.VISIBLE
            // position % 6 cycles through the six shuffled colours, so position 7 uses index 1.
            // This relies on arrayColors holding exactly six entries.
            binding.root.background = AppCompatResources.getDrawable(itemView.context,colorsShuffled[position%6])
            val item = contactList[position]
            item?.let {
                if (it.isDataBase) {
                    Glide.with(itemView.context)
                        .load(it.contactIcon)
                        .into(binding.image)
                } else {
                    Glide.with(itemView.context)
                        .load("file:///android_asset/images/fakecall/" + it.contactIcon + ".jpg")
                        .into(binding.image)
                }

                binding.textName.text = it.contactName
                binding.textNumberPhone.text= it.contactNumber
                if(it.isReward){
                    binding.mode.visibility = View.VISIBLE
                }else{
                    // INVISIBLE keeps the marker's space so rows stay aligned. Setting it on every
                    // bind also clears a marker left over on a recycled holder.
                    binding.mode.visibility = View.INVISIBLE
                }

                // The listener is set again on every bind, so a recycled holder reports the
                // contact now at its position.
                binding.root.setOnClickListener {
                    callback.onFakeCallClicked(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FakeCallViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = ItemVideoCallerBinding.inflate(layoutInflater, parent, false)
        return FakeCallViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FakeCallViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    fun loadData(data: List<Contact>) {
        // The items are copied into the adapter's own list. Later changes to the caller's list do
        // not show until loadData runs again.
        contactList.clear()
        contactList.addAll(data)
        notifyDataSetChanged()
    }
}
