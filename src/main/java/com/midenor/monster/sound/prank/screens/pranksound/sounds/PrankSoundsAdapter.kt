/*
 * Shows a mixed list of SoundModel rows and NativeAd placements in one RecyclerView and picks each
 * row's layout by the item's runtime type. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all branch on that type, so a sound gets PrankSoundsViewHolder and an ad gets
 * NativeAdsViewHolder. Sound rows show a background from a shuffled palette, an icon, a padded
 * name and a reward badge, and they report taps to IPrankSoundsCallBack. loadData replaces the
 * whole list, and updateData redraws a single sound row.
 */
package com.midenor.monster.sound.prank.screens.pranksound.sounds

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.commons.extensions.ItemViewType
import com.midenor.monster.sound.prank.data.models.SoundModel
import com.midenor.monster.sound.prank.databinding.ItemNativeAdsBinding
import com.midenor.monster.sound.prank.databinding.ItemSoundBinding

class PrankSoundsAdapter(private val callback: IPrankSoundsCallBack) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Holds SoundModel and NativeAd objects side by side. Any other type gets the content view
     * type but is never bound.
     */
    private var items: ArrayList<Any> = arrayListOf()
    private var arrayColors = arrayOf(
        R.drawable.background_color1,
        R.drawable.background_color2,
        R.drawable.background_color3,
        R.drawable.background_color4,
        R.drawable.background_color5,
        R.drawable.background_color6
    )
    /**
     * Shuffled once per adapter instance, so a row keeps its color across rebinds.
     */
    private var colorsShuffled = arrayColors.toMutableList().shuffled()

    interface IPrankSoundsCallBack {
        fun onSoundClick(item: SoundModel)
    }

    inner class PrankSoundsViewHolder(private val binding: ItemSoundBinding) :
        ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val model = items[position] as SoundModel
            binding.root.background = AppCompatResources.getDrawable(
                itemView.context,
                colorsShuffled[position % 6]
            )

            if (model.icon != null) {
                binding.image.visibility = View.VISIBLE
                // Falls back to the backup host when the primary one fails
                Glide.with(itemView.context)
                    .load("https://sounds.example" + model.icon)
                    .error("https://sounds-backup.example" + model.icon)
                    .into(binding.image)
            } else {
                binding.image.visibility = View.INVISIBLE
            }
            // The name is padded with a space on each side. A null name clears the text, so a
            // recycled row shows nothing stale.
            if (model.name != null) {
                binding.text.text = " " + model.name + " "
            } else {
                binding.text.text = ""
            }
            binding.root.setOnClickListener {
                callback.onSoundClick(model)
            }

            binding.itemDetailPrankSoundReward.apply {
                // Only isReward == true shows the badge; false and null both hide it.
                visibility = if (model.isReward == true) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
        }
    }

    inner class NativeAdsViewHolder(private val binding: ItemNativeAdsBinding) :
        ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val ad = items[position] as NativeAd

            // Registers each asset view on the ad view so it knows which child shows which asset.
            binding.nativeAds.itemNativeAds.headlineView = binding.nativeAds.adHeadline
            binding.nativeAds.itemNativeAds.callToActionView = binding.nativeAds.adCallToAction
            binding.nativeAds.itemNativeAds.iconView = binding.nativeAds.adAppIcon
            binding.nativeAds.itemNativeAds.advertiserView = binding.nativeAds.adAdvertiser
            binding.nativeAds.itemNativeAds.mediaView = binding.nativeAds.adMedia

            binding.nativeAds.adHeadline.text = ad.headline
            // Hidden unless this ad has media content, so a recycled row keeps none of the last ad's.
            binding.nativeAds.adMedia.visibility = View.GONE
            ad.mediaContent?.let { mediaContent ->
                binding.nativeAds.adMedia.setMediaContent(mediaContent)
                binding.nativeAds.adMedia.visibility = View.VISIBLE
                // setAllowClickWhenDisabled exists only from API 31 (Android 12), hence the
                // version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    binding.nativeAds.adMedia.setAllowClickWhenDisabled(true)
                }
                binding.nativeAds.adMedia.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
            }

            // A missing call to action or advertiser is made INVISIBLE and keeps its space, while
            // a missing icon is GONE and collapses.
            if (ad.callToAction == null) {
                binding.nativeAds.adCallToAction.visibility = View.INVISIBLE
            } else {
                binding.nativeAds.adCallToAction.visibility = View.VISIBLE
                binding.nativeAds.adCallToAction.text = ad.callToAction
            }

            if (ad.icon == null) {
                binding.nativeAds.adAppIcon.visibility = View.GONE
            } else {
                binding.nativeAds.adAppIcon.setImageDrawable(ad.icon?.drawable)
                binding.nativeAds.adAppIcon.visibility = View.VISIBLE
            }

            if (ad.advertiser == null) {
                binding.nativeAds.adAdvertiser.visibility = View.INVISIBLE
            } else {
                binding.nativeAds.adAdvertiser.text = ad.advertiser
                binding.nativeAds.adAdvertiser.visibility = View.VISIBLE
            }

            // Comes last, after every asset view has been registered and filled for this ad.
            binding.nativeAds.itemNativeAds.setNativeAd(ad)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Any item that is not a NativeAd maps to CONTENT_TYPE, including types other than
            // SoundModel.
            items[position] is NativeAd -> {
                ItemViewType.ADS_TYPE.type
            }
            else -> ItemViewType.CONTENT_TYPE.type
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every view type other than CONTENT_TYPE gets the ad layout.
        return if (viewType == ItemViewType.CONTENT_TYPE.type) {
            val binding = ItemSoundBinding.inflate(inflater, parent, false)
            PrankSoundsViewHolder(binding)
        } else {
            val binding = ItemNativeAdsBinding.inflate(inflater, parent, false)
            NativeAdsViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having given this position the matching holder. An
        // item that is neither type is left unbound.
        if (items[position] is SoundModel) {
            (holder as PrankSoundsViewHolder).onBind(position)
        } else if (items[position] is NativeAd) {
            (holder as NativeAdsViewHolder).onBind(position)
        }
    }

    override fun getItemCount() = items.size

    /**
     * The elements are copied into items, so the caller's list can change afterwards without
     * affecting the adapter. The whole list is then redrawn.
     */
    fun loadData(arraySound: ArrayList<Any>) {
        items.clear()
        items.addAll(arraySound)
        notifyDataSetChanged()
    }

    /**
     * Looks the sound up by equality in the mixed list. A sound that isn't present is ignored;
     * otherwise only its row rebinds.
     */
    fun updateData(item: SoundModel) {
        if (items.indexOf(item) > -1) {
            notifyItemChanged(items.indexOf(item))
        }
    }
}
