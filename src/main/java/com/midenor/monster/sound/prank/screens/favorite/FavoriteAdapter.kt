/*
 * Adapter that turns a mixed list of SoundModel rows and NativeAd rows into RecyclerView rows.
 * getItemViewType picks the ads type for NativeAd entries and the content type for anything else,
 * and onCreateViewHolder inflates the matching binding. onBindViewHolder switches on the binding
 * class, then checks the item's type again before filling any views. loadData replaces the whole
 * list and redraws every row, and row taps go back through the listener passed to the constructor.
 */
package com.midenor.monster.sound.prank.screens.favorite

import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.commons.extensions.ItemViewType
import com.midenor.monster.sound.prank.data.models.SoundModel
import com.midenor.monster.sound.prank.databinding.ItemFavoriteBinding
import com.midenor.monster.sound.prank.databinding.ItemNativeAdsBinding

class FavoriteAdapter(private val onItemClickListener: IFavoriteItemClickListener) : RecyclerView.Adapter<FavoriteAdapter.ViewHolder>() {

    /**
     * Holds both SoundModel and NativeAd entries, and only loadData changes it.
     */
    private var arrayItems = ArrayList<Any>()

    /**
     * Drawable ids picked at random on each bind, so a row's background can change whenever that
     * row is rebound or recycled.
     */
    private var arrayBackgrounds: Array<Int> = arrayOf(
        R.drawable.background_color1,
        R.drawable.background_color2,
        R.drawable.background_color3,
        R.drawable.background_color4,
        R.drawable.background_color5,
        R.drawable.background_color6,
        R.drawable.background_color6,
    )

    /**
     * One holder class serves both row kinds, and the runtime class of the binding tells
     * onBindViewHolder which layout it holds.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteAdapter.ViewHolder {
        lateinit var holder: FavoriteAdapter.ViewHolder
        // Every view type other than the content type, the ads type included, gets the ad layout.
        if (viewType == ItemViewType.CONTENT_TYPE.type) {
            // Favorite item
            holder = ViewHolder(
                ItemFavoriteBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        } else {
            // Ad Item
            holder = ViewHolder(
                ItemNativeAdsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        }
        return holder
    }

    override fun getItemCount(): Int {
        return arrayItems.size
    }

    override fun onBindViewHolder(
        holder: FavoriteAdapter.ViewHolder,
        position: Int
    ) {
        Log.d("SUU", "onBindViewHolder $position")
        // If the item at this position is not the type this binding expects, neither branch fills
        // anything and the row keeps whatever it showed last.
        when (holder.binding) {
            is ItemNativeAdsBinding -> {
                if (arrayItems[position] is NativeAd) {
                    Log.d("SUU", "onBindViewHolder ADS $position")
                    //Ads item
                    val nativeAd = arrayItems[position] as NativeAd
                    // The asset views are registered with the NativeAdView so the ads SDK can tie
                    // clicks on them to this ad.
                    holder.binding.nativeAds.itemNativeAds.headlineView = holder.binding.nativeAds.adHeadline
                    holder.binding.nativeAds.itemNativeAds.callToActionView = holder.binding.nativeAds.adCallToAction
                    holder.binding.nativeAds.itemNativeAds.iconView = holder.binding.nativeAds.adAppIcon
                    holder.binding.nativeAds.itemNativeAds.advertiserView = holder.binding.nativeAds.adAdvertiser
                    holder.binding.nativeAds.itemNativeAds.mediaView = holder.binding.nativeAds.adMedia
                    holder.binding.nativeAds.adHeadline.text = nativeAd.headline
                    val mediaContent = nativeAd.mediaContent
                    // Hidden unless this ad has media content, so a recycled row keeps none of the last ad's.
                    holder.binding.nativeAds.adMedia.visibility = View.GONE
                    if (mediaContent != null) {
                        Log.d("SUU", "mediaContent")
                        holder.binding.nativeAds.adMedia.setMediaContent(mediaContent)
                        holder.binding.nativeAds.adMedia.visibility = View.VISIBLE
                        // setAllowClickWhenDisabled exists only from API 31 (Android S), so older
                        // devices skip it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            holder.binding.nativeAds.adMedia.setAllowClickWhenDisabled(true)
                        }
                        holder.binding.nativeAds.adMedia.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                    }
                    // INVISIBLE keeps the button's space in the layout, while a missing icon below
                    // uses GONE and collapses.
                    if (nativeAd.callToAction == null) {
                        holder.binding.nativeAds.adCallToAction.visibility = View.INVISIBLE
                    } else {
                        holder.binding.nativeAds.adCallToAction.visibility = View.VISIBLE
                        holder.binding.nativeAds.adCallToAction.text = nativeAd.callToAction
                    }

                    if (nativeAd.icon == null) {
                        holder.binding.nativeAds.adAppIcon.visibility = View.GONE
                    } else {
                        holder.binding.nativeAds.adAppIcon
                            .setImageDrawable(nativeAd.icon?.drawable)
                        holder.binding.nativeAds.adAppIcon.visibility = View.VISIBLE
                    }

                    if (nativeAd.advertiser == null) {
                        holder.binding.nativeAds.adAdvertiser.visibility = View.INVISIBLE
                    } else {
                        holder.binding.nativeAds.adAdvertiser.text = nativeAd.advertiser
                        holder.binding.nativeAds.adAdvertiser.visibility = View.VISIBLE
                    }

                    // Called last, after every asset view is registered and filled.
                    holder.binding.nativeAds.itemNativeAds.setNativeAd(nativeAd)
                }
            }
            is ItemFavoriteBinding -> {
                if (arrayItems[position] is SoundModel) {
                    val soundModel = arrayItems[position] as SoundModel
                    // The listener is set again on each bind, so a recycled row reports its
                    // current model and not the one it showed before.
                    holder.binding.root.setOnClickListener {
                        onItemClickListener.onItemClicked(soundModel)
                    }
                    // isReward is nullable, and null counts as false here, which hides the reward
                    // marker.
                    holder.binding.itemFavoriteImageType.visibility = if (soundModel.isReward == true) View.VISIBLE else View.INVISIBLE
                    holder.binding.itemFavoriteText.text = soundModel.name
                    holder.binding.itemFavoriteBackground.background = ResourceUtils.getDrawable(arrayBackgrounds.random())

                    // An image loads only when both category and icon are non-null, and the icon
                    // value becomes the path of the URL.
                    if (soundModel.category != null && soundModel.icon != null) {
                        val uri = Uri.parse("https://prank-assets.example/${soundModel.icon}")
                        Glide.with(holder.itemView.context).load(uri)
                            .into(holder.binding.itemFavoriteImageAvatar)
                    } else {
                        // Cancels a load still running for this row and clears its last image.
                        Glide.with(holder.itemView.context).clear(holder.binding.itemFavoriteImageAvatar)
                    }
                }
            }
        }
    }

    /**
     * Any entry that is not a NativeAd is treated as content, including entries that are not
     * SoundModel either.
     */
    override fun getItemViewType(position: Int): Int {
        return if (arrayItems[position] is NativeAd) {
            // Ad Item
            ItemViewType.ADS_TYPE.type
        } else {
            // Favorite item
            ItemViewType.CONTENT_TYPE.type
        }
    }

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list do not
     * show. notifyDataSetChanged rebinds every row, which also draws new random backgrounds.
     */
    fun loadData(arraySound: List<Any>){
        arrayItems.clear()
        arrayItems.addAll(arraySound)
        notifyDataSetChanged()
    }
}
