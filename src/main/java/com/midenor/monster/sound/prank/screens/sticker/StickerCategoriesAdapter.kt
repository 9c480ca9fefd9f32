/*
 * Turns a list of sticker packs into tabs and tracks which one is chosen. loadData replaces the
 * whole list and keeps selectedPosition in range. Each tab's background shows whether it is the
 * chosen one. A tap moves the selection, redraws the old and new tabs, and then hands the tapped
 * pack to StickerCategoryCallBack.
 */
package com.midenor.monster.sound.prank.screens.sticker

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.data.models.StickerPack
import com.midenor.monster.sound.prank.databinding.ItemStickerCategoryBinding

/**
 * The sticker packs as tabs. selectedPosition is the tab shown as chosen; it is set before the
 * callback runs, so the callback can store it.
 */
class StickerCategoriesAdapter(private val callback: StickerCategoryCallBack) :
    RecyclerView.Adapter<StickerCategoriesAdapter.StickerCategoryHolder>() {
    private val stickerPacks: ArrayList<StickerPack> = arrayListOf()
    /**
     * Index into stickerPacks. It stays 0 when the list is empty, and nothing is bound then.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerCategoryHolder {
        return StickerCategoryHolder(
            ItemStickerCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: StickerCategoryHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return stickerPacks.size
    }

    /**
     * Keeps the chosen tab when the packs are reloaded, unless the new list is shorter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadData(data: ArrayList<StickerPack>) {
        stickerPacks.clear()
        stickerPacks.addAll(data)
        // Example: with tab 3 chosen, a reload with 5 packs keeps 3. A reload with 3 packs resets
        // it to 0, because index 3 would be past the end.
        if (selectedPosition >= stickerPacks.size) {
            selectedPosition = 0
        }
        notifyDataSetChanged()
    }

    inner class StickerCategoryHolder(private val binding: ItemStickerCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val stickerPack = stickerPacks[position]
            binding.text.text = stickerPack.name
            // The chosen tab gets background_color4 and every other tab gets background_color6.
            // Rebinding after notifyItemChanged is what swaps them.
            binding.root.background = AppCompatResources.getDrawable(
                itemView.context,
                if (position == selectedPosition) R.drawable.background_color4 else R.drawable.background_color6
            )
            // The listener is set again on every bind, so a recycled holder always reports the
            // pack it now shows.
            binding.root.setOnClickListener {
                val previousPosition = selectedPosition
                // bindingAdapterPosition is used instead of the bound position because the holder
                // may have moved since it was bound.
                selectedPosition = bindingAdapterPosition
                // Both tabs are redrawn: the old one loses its highlight and the new one gains it.
                // Tapping the chosen tab just rebinds that tab twice.
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
                callback.onStickerCategoryClicked(stickerPack)
            }
        }
    }

    interface StickerCategoryCallBack {
        fun onStickerCategoryClicked(item: StickerPack)
    }
}
