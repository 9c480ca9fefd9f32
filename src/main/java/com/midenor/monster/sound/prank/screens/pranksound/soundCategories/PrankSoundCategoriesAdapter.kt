/*
 * Shows a mixed list of sound categories and native ads in a RecyclerView, picking a row layout by
 * each item's runtime type. loadData replaces the list as a whole. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all key off that same type, so a NativeAd gets an ad row
 * and any other item gets a category row. Category rows take a background from a color order
 * shuffled once per adapter, load their icon with Glide and pass taps to the callback given at
 * construction. Ad rows tell the native ad view which child plays each role before handing it the
 * ad.
 */
package com.midenor.monster.sound.prank.screens.pranksound.soundCategories

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.commons.extensions.ItemViewType
import com.midenor.monster.sound.prank.data.models.SoundCategoryModel
import com.midenor.monster.sound.prank.databinding.ItemNativeAdsBinding
import com.midenor.monster.sound.prank.databinding.ItemSoundCategoryBinding

@Suppress("DEPRECATION")
class PrankSoundCategoriesAdapter(
    private val callback: IPrankSoundCategoriesCallBack
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds SoundCategoryModel and NativeAd entries in display order and is changed only by
     * loadData.
     */
    private val items = ArrayList<Any>()
    private val arrayColors = arrayOf(
        R.drawable.background_color1,
        R.drawable.background_color2,
        R.drawable.background_color3,
        R.drawable.background_color4,
        R.drawable.background_color5,
        R.drawable.background_color6,
    )

    /**
     * Shuffled once when the adapter is built, so row colors stay the same while scrolling and
     * across loadData calls but can differ between adapter instances.
     */
    private val colorsShuffled = arrayColors.toMutableList().shuffled()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == ItemViewType.CONTENT_TYPE.type) {
            val binding: ItemSoundCategoryBinding =
                ItemSoundCategoryBinding.inflate(layoutInflater, parent, false)
            PrankSoundViewHolder(binding)
        } else {
            val binding: ItemNativeAdsBinding =
                ItemNativeAdsBinding.inflate(layoutInflater, parent, false)
            NativeAdsViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast matches the holder built in onCreateViewHolder, because the view type was
        // chosen from the same item's type.
        if (items[position] is SoundCategoryModel) {
            (holder as PrankSoundViewHolder).onBind(position)
        } else if (items[position] is NativeAd) {
            (holder as NativeAdsViewHolder).onBind(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is NativeAd) ItemViewType.ADS_TYPE.type else ItemViewType.CONTENT_TYPE.type
    }

    /**
     * Copies the entries rather than keeping the caller's list, so later changes to that list show
     * only after another loadData; every row is redrawn.
     */
    fun loadData(arraySound: MutableList<Any>) {
        items.clear()
        items.addAll(arraySound)
        notifyDataSetChanged()
    }

    /**
     * Redraws every row from the same list, so it shows only changes made in place to objects
     * already held in items.
     */
    fun updateData() {
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class PrankSoundViewHolder(private val binding: ItemSoundCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val item = items[position] as SoundCategoryModel

            // The position modulo six picks the color, so with shuffled order c0..c5, position 7
            // takes c1 and the pattern repeats every six rows.
            binding.root.background = AppCompatResources.getDrawable(
                itemView.context,
                colorsShuffled[position % colorsShuffled.size]
            )

            // The icon path is tried on a primary host, and if that load fails Glide retries the
            // same path on a second host.
            Glide.with(itemView.context)
                .load("https://media-cdn.example/" + item.iconCategory)
                .error("https://media-mirror.example/" + item.iconCategory)
                .into(binding.image)

            // The name is padded with a space on each side; a null name skips setting the text.
            if (item.nameCategory != null) {
                binding.text.text = " " + item.nameCategory + " "
            }

            // The listener captures this row's item, so rebinding the holder swaps in the item for
            // its new position.
            binding.root.setOnClickListener {
                callback.onSoundCategoryClick(item)
            }
        }
    }

    inner class NativeAdsViewHolder(private val binding: ItemNativeAdsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val nativeAd: NativeAd = items[position] as NativeAd
            // Each child is assigned its role before setNativeAd runs at the end of the bind, and
            // that call registers the ad with these views.
            binding.nativeAds.itemNativeAds.headlineView = binding.nativeAds.adHeadline
            binding.nativeAds.itemNativeAds.callToActionView = binding.nativeAds.adCallToAction
            binding.nativeAds.itemNativeAds.iconView = binding.nativeAds.adAppIcon
            binding.nativeAds.itemNativeAds.advertiserView = binding.nativeAds.adAdvertiser
            binding.nativeAds.itemNativeAds.mediaView = binding.nativeAds.adMedia

            (binding.nativeAds.adHeadline).text = nativeAd.headline

            // Hidden unless this ad has media content, so a recycled row keeps none of the last ad's.
            binding.nativeAds.adMedia.visibility = View.GONE
            nativeAd.mediaContent?.apply {
                binding.nativeAds.adMedia.setMediaContent(this)
                binding.nativeAds.adMedia.visibility = View.VISIBLE
                // setAllowClickWhenDisabled exists only from API level 31 (S), hence the version
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    binding.nativeAds.adMedia.setAllowClickWhenDisabled(true)
                }
                binding.nativeAds.adMedia.imageScaleType = ImageView.ScaleType.FIT_CENTER
            }

            // A missing call to action uses INVISIBLE and keeps its space, while a missing icon
            // below uses GONE and frees its space.
            if (nativeAd.callToAction == null) {
                binding.nativeAds.adCallToAction.visibility = View.INVISIBLE
            } else {
                binding.nativeAds.adCallToAction.visibility = View.VISIBLE
                binding.nativeAds.adCallToAction.text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                binding.nativeAds.adAppIcon.visibility = View.GONE
            } else {
                binding.nativeAds.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
                binding.nativeAds.adAppIcon.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                binding.nativeAds.adAdvertiser.visibility = View.INVISIBLE
            } else {
                binding.nativeAds.adAdvertiser.text = nativeAd.advertiser
                binding.nativeAds.adAdvertiser.visibility = View.VISIBLE
            }

            binding.nativeAds.itemNativeAds.setNativeAd(nativeAd)

        }

    }

    /**
     * Receives the tapped category; the adapter always passes a non-null model even though the
     * parameter is nullable.
     */
    interface IPrankSoundCategoriesCallBack {
        fun onSoundCategoryClick(itemSoundCategory: SoundCategoryModel?)
    }
}
