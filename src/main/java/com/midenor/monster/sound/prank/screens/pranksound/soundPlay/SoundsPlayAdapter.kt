/*
 * Binds SoundModel rows into ItemSoundPlayBinding views and forwards taps to the
 * ISoundPlayCallBack passed in. Each row gets a background from a per-adapter shuffled palette,
 * its icon, its padded name and a reward badge. Callers replace the whole list with addData and
 * redraw one row with updateData.
 */
package com.midenor.monster.sound.prank.screens.pranksound.soundPlay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.data.models.SoundModel
import com.midenor.monster.sound.prank.databinding.ItemSoundPlayBinding

class SoundsPlayAdapter(private val callback: ISoundPlayCallBack) :
    RecyclerView.Adapter<SoundsPlayAdapter.SoundsPlayViewHolder>() {
    private val data = mutableListOf<SoundModel>()
    /**
     * Seven entries, matching the position % 7 lookup in onBind.
     */
    private var arrayColors = arrayOf(
        R.drawable.background_color1,
        R.drawable.background_color2,
        R.drawable.background_color3,
        R.drawable.background_color4,
        R.drawable.background_color5,
        R.drawable.background_color6,
        R.drawable.background_color6
    )
    /**
     * Shuffled once when the adapter is built, so a row keeps its color across rebinds and
     * reloads.
     */
    private var colorsShuffled = arrayColors.toMutableList().shuffled()

    interface ISoundPlayCallBack {
        fun onSoundClick(item: SoundModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundsPlayViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSoundPlayBinding.inflate(inflater, parent, false)
        return SoundsPlayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SoundsPlayViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount() = data.size

    /**
     * Copies the elements in, so later changes to the caller's list don't reach the adapter; every
     * row is then redrawn.
     */
    fun addData(dataList: List<SoundModel>) {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Finds the row by SoundModel equality and redraws only it; an item not in data is ignored.
     */
    fun updateData(item: SoundModel) {
        if (data.indexOf(item) > -1) {
            notifyItemChanged(data.indexOf(item))
        }
    }

    inner class SoundsPlayViewHolder(private val binding: ItemSoundPlayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val model = data[position]
            // Position 9, for example, gives 9 % 7 = 2, the third shuffled drawable, so colors
            // repeat every seven rows.
            binding.root.background = AppCompatResources.getDrawable(
                itemView.context,
                colorsShuffled[position % 7]
            )

            if (model.icon != null) {
                binding.image.visibility = View.VISIBLE
                // Falls back to the backup host when the primary one fails
                Glide.with(itemView.context)
                    .load("https://sounds.example" + model.icon)
                    .centerCrop()
                    .error("https://sounds-backup.example" + model.icon)
                    .into(binding.image)
            } else {
                binding.image.visibility = View.INVISIBLE
            }

            if (model.name != null) {
                // A null name clears the text, so a recycled row shows nothing of its previous
                // item.
                binding.text.text = " " + model.name + " "
            } else {
                binding.text.text = ""
            }

            binding.root.setOnClickListener {
                callback.onSoundClick(model)
            }

            binding.itemDetailPrankSoundReward.apply {
                // Only an explicit true shows the badge; false and null both hide it.
                visibility = if (model.isReward == true) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
        }
    }

}
