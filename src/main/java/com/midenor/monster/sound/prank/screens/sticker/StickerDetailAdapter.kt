/*
 * Shows stickers in a RecyclerView. loadData replaces the whole list and redraws it. Each holder
 * loads the sticker's asset URI from StickerPackLoader into its image view with Glide, over a
 * background picked from a shuffled set of six stroke drawables. A click logs a Firebase event and
 * hands the full list and the position to the StickerCallBack.
 */
package com.midenor.monster.sound.prank.screens.sticker

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.data.models.Sticker
import com.midenor.monster.sound.prank.databinding.ItemStickerDetailBinding
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager
import com.midenor.monster.sound.prank.screens.sticker.base.StickerPackLoader

class StickerDetailAdapter(private val callback: StickerCallBack) :
    RecyclerView.Adapter<StickerDetailAdapter.StickerDetailHolder>() {
    /**
     * The adapter's own list; loadData copies the caller's items into it, so later changes to the
     * caller's list do not show here.
     */
    private val stickers: ArrayList<Sticker> =
        arrayListOf<Sticker>()
    private val arrayColors = arrayOf(
        R.drawable.background_stroke_1,
        R.drawable.background_stroke_2,
        R.drawable.background_stroke_3,
        R.drawable.background_stroke_4,
        R.drawable.background_stroke_5,
        R.drawable.background_stroke_6
    )
    /**
     * Shuffled once per adapter, so the colours stay the same while scrolling but differ between
     * adapter instances.
     */
    private val colorsShuffled  = arrayColors.toMutableList().shuffled()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerDetailHolder {
        return StickerDetailHolder(
            binding = ItemStickerDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: StickerDetailHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return stickers.size
    }

    fun loadData(data: ArrayList<Sticker>) {
        stickers.clear()
        stickers.addAll(data)
        notifyDataSetChanged()
    }

    inner class StickerDetailHolder(private val binding: ItemStickerDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int){
            val sticker = stickers[position]
            binding.root.background =
                AppCompatResources.getDrawable(itemView.context, colorsShuffled[position % colorsShuffled.size])
            Glide.with(itemView.context).load(
                StickerPackLoader.getStickerAssetUri(
                    identifier = sticker.identifier,
                    stickerName = sticker.imageFileName
                )
            ).into(binding.imvSticker)

            Log.d(
                "haha",
                StickerPackLoader.getStickerAssetUri(
                    identifier = sticker.identifier,
                    stickerName = sticker.imageFileName
                ).toString()
            )
            binding.root.setOnClickListener {
                // Logs a per-pack event only when the sticker has an identifier.
                sticker.identifier?.let { it1 -> FirebaseManager.instance.logEvent("Tab_whatsapp_${it1}") }
                // Passes the adapter's live list, not a copy, along with the clicked position.
                callback.onStickerClicked(stickers, position)
            }
        }
    }

    interface StickerCallBack {
        fun onStickerClicked(stickers: ArrayList<Sticker>, position: Int)
    }
}
