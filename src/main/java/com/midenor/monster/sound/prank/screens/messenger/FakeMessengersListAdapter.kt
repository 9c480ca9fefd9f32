/*
 * Shows conversations as a list of image tiles. Each row loads a JPEG from the app's assets, named
 * after the conversation's image field, and takes a border color from a shuffled palette. A tap
 * passes that row's conversation to the callback given at construction. addDataList replaces the
 * whole list content.
 */
package com.midenor.monster.sound.prank.screens.messenger

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.data.models.Conversation
import com.midenor.monster.sound.prank.databinding.ItemMessengerBinding

class FakeMessengersListAdapter(private val callback: IFakeMessengerListCallBack) :
    RecyclerView.Adapter<FakeMessengersListAdapter.FakeMessengersViewHolder>() {

    private val data = arrayListOf<Conversation>()

    private var arrayColors: Array<Int> = arrayOf(
        R.color.color1, R.color.color2, R.color.color3,
        R.color.color4, R.color.color5, R.color.color6
    )

    /**
     * The palette is shuffled once, when the adapter is created. Colors can therefore differ
     * between adapter instances but stay fixed across rebinds and data reloads.
     */
    private var colorsShuffled = arrayColors.toMutableList().shuffled()

    inner class FakeMessengersViewHolder(private val binding: ItemMessengerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            // The palette has six entries, so position % 6 wraps around. For example, position 7
            // uses colorsShuffled[1], which gives rows 1 and 7 the same border color.
            binding.root.setBorderColor(itemView.context.resources.getColor(colorsShuffled[position % 6], null))
            Glide.with(itemView.context)
                .load("file:///android_asset/images/fakecall/${data[position].image}.jpg")
                .into(binding.root)
            binding.root.setOnClickListener {
                // data[position] is read when the click happens, using the position captured when
                // the row was bound.
                callback.onMessengerClick(data[position])
            }
        }
    }

    interface IFakeMessengerListCallBack {
        fun onMessengerClick(conversation: Conversation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FakeMessengersViewHolder {
        val view = ItemMessengerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FakeMessengersViewHolder(view)
    }

    override fun onBindViewHolder(holder: FakeMessengersViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int = data.size

    fun addDataList(dataList: List<Conversation>) {
        // Report the removal of the old items so the RecyclerView stays consistent on repeated calls
        val oldSize = data.size
        data.clear()
        notifyItemRangeRemoved(0, oldSize)
        data.addAll(dataList)
        // The new list is inserted from index 0 after the old range is reported as removed, so an
        // empty dataList leaves the RecyclerView with no rows.
        notifyItemRangeInserted(0, data.size)
    }
}
