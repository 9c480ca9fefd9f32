/*
 * Shows one list that mixes sound entries and native ads, with a separate view holder for each
 * kind of row. loadData replaces the whole backing list. getItemViewType picks a row type from the
 * runtime class of each element, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder casts the holder, which then reads its own element back from the shared items
 * list by position. Taps on sound rows go to the callback passed to the constructor, and ad rows
 * are handed to the ads SDK for display.
 */
package com.midenor.monster.sound.prank.screens.skibidisound

import android.os.Build
import android.util.Log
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
import com.midenor.monster.sound.prank.data.models.SoundModel
import com.midenor.monster.sound.prank.databinding.ItemNativeAdsBinding
import com.midenor.monster.sound.prank.databinding.ItemSoundBinding

class SkibidiSoundAdapter(
    private val callback: DetailPrankSoundCallBack
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds SoundModel and NativeAd objects side by side. Any other object gets the content view
     * type, but onBindViewHolder matches neither branch for it, so its row is never bound.
     */
    private val items = arrayListOf<Any>()
    /**
     * Row backgrounds repeat every six positions. For example, position 7 uses 7 % 6 = 1, which is
     * background_color2.
     */
    private val arrayColors = arrayOf(
            R.drawable.background_color1,
            R.drawable.background_color2,
            R.drawable.background_color3,
            R.drawable.background_color4,
            R.drawable.background_color5,
            R.drawable.background_color6,
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than the content type gets the ad layout.
        return if (viewType == ItemViewType.CONTENT_TYPE.type) {
            DetailPrankSoundViewHolder(ItemSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            NativeAdsViewHolder(ItemNativeAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts depend on getItemViewType having classified the same element the same way. A
        // row's holder and its element therefore always agree as long as items does not change
        // between those calls without a notify.
        if (items[position] is SoundModel) {
            (holder as DetailPrankSoundViewHolder).onBind(position)
        } else if (items[position] is NativeAd) {
            (holder as NativeAdsViewHolder).onBind(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only NativeAd counts as an ad. Everything else, SoundModel included, is reported as content.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is NativeAd) ItemViewType.ADS_TYPE.type else ItemViewType.CONTENT_TYPE.type
    }

    /**
     * addAll copies the caller's elements into items, so later changes to arraySound are not seen
     * until loadData is called again. notifyDataSetChanged then rebinds every visible row.
     */
    fun loadData(arraySound: ArrayList<Any>) {
        items.clear()
        items.addAll(arraySound)
        notifyDataSetChanged()
    }

    /**
     * Implemented by the screen that owns the adapter, to react when a sound row is tapped.
     */
    interface DetailPrankSoundCallBack {
        fun onClicked(item: SoundModel)
    }

    inner class DetailPrankSoundViewHolder(private val binding: ItemSoundBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val model = items[position] as SoundModel

            // A null isReward counts as not rewarded. INVISIBLE keeps the badge's space, so row
            // layouts stay aligned.
            binding.itemDetailPrankSoundReward.visibility = if (model.isReward == true) View.VISIBLE else View.INVISIBLE

            // Position-based, so the same sound can get a different colour after loadData reorders
            // the list.
            binding.root.background = AppCompatResources.getDrawable(itemView.context, arrayColors[position % arrayColors.size])

            // Hiding the image when icon is null keeps a recycled row from showing the previous
            // sound's picture.
            if (model.icon != null) {
                binding.image.visibility = View.VISIBLE
                // Falls back to the backup host when the primary one fails
                Glide
                    .with(itemView.context)
                    .load("https://media-host.example" + model.icon)
                    .error("https://media-host-backup.example" + model.icon)
                    .into(binding.image)
            } else {
                binding.image.visibility = View.INVISIBLE
            }

            // The empty string clears text left over from whatever model this recycled row showed
            // before.
            if (model.name != null) {
                binding.text.text = model.name
            } else {
                binding.text.text = ""
            }

            // Replaces any earlier listener. The lambda captures this bind's model, so a tap
            // reports the item currently shown.
            binding.root.setOnClickListener {
                callback.onClicked(model)
            }
        }
    }

    /**
     * Binds one NativeAd into the ad layout. The asset views are registered first, then filled,
     * and setNativeAd is called last.
     */
    inner class NativeAdsViewHolder(private val mBinding: ItemNativeAdsBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(position: Int) {
            val nativeAd = items[position] as NativeAd
            // Registering these views tells the NativeAdView which child shows which asset, so the
            // ads SDK can attach its click handling to them.
            mBinding.nativeAds.itemNativeAds.headlineView = mBinding.nativeAds.adHeadline
            mBinding.nativeAds.itemNativeAds.callToActionView = mBinding.nativeAds.adCallToAction
            mBinding.nativeAds.itemNativeAds.iconView = mBinding.nativeAds.adAppIcon
            mBinding.nativeAds.itemNativeAds.advertiserView = mBinding.nativeAds.adAdvertiser
            mBinding.nativeAds.itemNativeAds.mediaView = mBinding.nativeAds.adMedia

            mBinding.nativeAds.adHeadline.text = nativeAd.headline

            // Hidden unless this ad has media content, so a recycled row keeps none of the last ad's.
            mBinding.nativeAds.adMedia.visibility = View.GONE
            if (nativeAd.mediaContent != null) {
                Log.d("SUU", "mediaContent")
                mBinding.nativeAds.adMedia.mediaContent = nativeAd.mediaContent
                mBinding.nativeAds.adMedia.visibility = View.VISIBLE

                // setAllowClickWhenDisabled exists only from API 31, so older devices skip this
                // call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mBinding.nativeAds.adMedia.setAllowClickWhenDisabled(true)
                }

                mBinding.nativeAds.adMedia.imageScaleType = ImageView.ScaleType.FIT_CENTER
            }

            if (nativeAd.callToAction == null) {
                mBinding.nativeAds.adCallToAction.visibility = View.INVISIBLE
            } else {
                mBinding.nativeAds.adCallToAction.visibility = View.VISIBLE
                mBinding.nativeAds.adCallToAction.text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                // GONE frees the icon's space, unlike the INVISIBLE used for the call-to-action
                // and advertiser views.
                mBinding.nativeAds.adAppIcon.visibility = View.GONE
            } else {
                // The icon is already known to be non-null here, so the safe call just passes its
                // drawable.
                mBinding.nativeAds.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
                mBinding.nativeAds.adAppIcon.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                mBinding.nativeAds.adAdvertiser.visibility = View.INVISIBLE
            } else {
                mBinding.nativeAds.adAdvertiser.text = nativeAd.advertiser
                mBinding.nativeAds.adAdvertiser.visibility = View.VISIBLE
            }

            // Called after every asset view has been registered and filled, so the ad is attached
            // to a fully populated layout.
            mBinding.nativeAds.itemNativeAds.setNativeAd(nativeAd)
        }
    }
}
