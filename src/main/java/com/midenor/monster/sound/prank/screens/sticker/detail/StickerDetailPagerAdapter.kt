/*
 * Shows one page per sticker. Each page loads its image with Glide from the content URI that
 * StickerPackLoader builds, so the file is read through StickerContentProvider. loadData copies
 * the given list and redraws every page.
 */
package com.midenor.monster.sound.prank.screens.sticker.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.midenor.monster.sound.prank.data.models.Sticker
import com.midenor.monster.sound.prank.databinding.ItemStickerPagerBinding
import com.midenor.monster.sound.prank.screens.sticker.base.StickerPackLoader

/**
 * One page per sticker of a pack, each showing the sticker large.
 */
class StickerDetailPagerAdapter : RecyclerView.Adapter<StickerDetailPagerAdapter.StickerPagerHolder>() {
    private val stickers: ArrayList<Sticker> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerPagerHolder {
        return StickerPagerHolder(
            ItemStickerPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: StickerPagerHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return stickers.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(data: List<Sticker>) {
        stickers.clear()
        stickers.addAll(data)
        // The whole set is redrawn because the new list may differ in any position or in length.
        notifyDataSetChanged()
    }

    inner class StickerPagerHolder(private val binding: ItemStickerPagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val sticker = stickers[position]
            // The identifier comes from each Sticker itself, so a sticker without its pack's
            // identifier gives a URI the provider cannot match.
            Glide.with(itemView.context).load(
                StickerPackLoader.getStickerAssetUri(
                    identifier = sticker.identifier,
                    stickerName = sticker.imageFileName
                )
            ).into(binding.imvSticker)
        }
    }
}
