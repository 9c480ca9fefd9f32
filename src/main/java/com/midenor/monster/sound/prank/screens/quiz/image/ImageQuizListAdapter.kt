/*
 * Shows a mixed list of image quizzes and native ads in a RecyclerView. Every element in `data` is
 * either an `ImageQuiz` or a `NativeAd`, and `addData` replaces the whole list. `getItemViewType`
 * turns the element's runtime type into a view type, `onCreateViewHolder` inflates the matching
 * layout, and `onBindViewHolder` casts both the element and the holder to fill the row. Quiz rows
 * get a background colour chosen by position from a palette that is shuffled once per adapter, and
 * clicks on unlocked rows are passed to the callback.
 */
package com.midenor.monster.sound.prank.screens.quiz.image

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.databinding.ItemQuizImageListBinding
import com.midenor.monster.sound.prank.databinding.LayoutNativeAdsBinding

class ImageQuizListAdapter(private val callback: IImageQuizListCallBack) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds items of two runtime types, so it is typed `Any`; the binding code relies on every
     * element being an `ImageQuiz` or a `NativeAd`.
     */
    private val data = mutableListOf<Any>()

    private var arrayColors = arrayOf(
        R.drawable.background_color1,
        R.drawable.background_color2,
        R.drawable.background_color3,
        R.drawable.background_color4,
        R.drawable.background_color5,
        R.drawable.background_color6
    )
    /**
     * This is shuffled only once, when the adapter is built, so a given position keeps its colour
     * across rebinds and `addData` calls but gets a different one in a new adapter instance.
     */
    private var colorsShuffled = arrayColors.toMutableList().shuffled()

    interface IImageQuizListCallBack {
        fun onImageQuizClick(imageQuiz: ImageQuiz)
    }

    /**
     * Any view type other than `CONTENT_TYPE` gets the ad layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CONTENT_TYPE -> {
                ImageQuizListHolder(ItemQuizImageListBinding.inflate(inflater, parent, false))
            }

            else -> {
                NativeAdsViewHolder(LayoutNativeAdsBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This dispatches on the element's own type; the casts hold because `getItemViewType` gave
        // `NativeAd` elements `ADS_TYPE` and all others `CONTENT_TYPE`, so the holder created for
        // this position matches.
        when (data[position]) {
            is ImageQuiz -> {
                (holder as ImageQuizListHolder).onBind(position)
            }

            is NativeAd -> {
                (holder as NativeAdsViewHolder).onBind(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (this.data[position] is NativeAd) {
            ADS_TYPE
        } else {
            CONTENT_TYPE
        }
    }

    inner class ImageQuizListHolder(private val binding: ItemQuizImageListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val quizData = data[position] as ImageQuiz
            // Both branches set the same set of properties, so a recycled row never keeps the
            // locked or unlocked look of the item it showed before.
            if (quizData.isQuestionLock) {
                binding.tvQuestion.background = AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.background_item_quiz_disable
                )
                binding.tvQuestion.setTextColor(
                    itemView.context.getColor(
                        R.color.color_item_quiz_disable
                    )
                )
                binding.tvQuestion.setOutlineColor(itemView.context.getColor(
                    R.color.color_outline_item_quiz_disable
                ))
                binding.imvLock.visibility = View.VISIBLE
                // A disabled view does not deliver clicks, so a locked quiz never reaches
                // `onImageQuizClick`, even though a listener is still attached below.
                binding.root.isEnabled = false
            } else {
                binding.tvQuestion.background = AppCompatResources.getDrawable(
                    itemView.context,
                    R.color.color_transparency
                )
                binding.tvQuestion.setTextColor(
                    itemView.context.getColor(
                        R.color.color_item_image_quiz_enable
                    )
                )
                binding.tvQuestion.setOutlineColor(
                    itemView.context.getColor(
                        R.color.color_outline_item_quiz_enable
                    )
                )
                binding.imvLock.visibility = View.GONE
                binding.root.isEnabled = true
            }

            // The index wraps around the six colours, so for example position 7 gives 7 % 6 = 1,
            // the second colour in the shuffled order.
            binding.root.background =
                AppCompatResources.getDrawable(
                    itemView.context,
                    colorsShuffled[position % colorsShuffled.size]
                )
            binding.tvQuestion.text = quizData.name
            // The listener is replaced on every bind, so a recycled row always reports the quiz it
            // currently shows.
            binding.root.setOnClickListener {
                callback.onImageQuizClick(quizData)
            }
        }
    }

    inner class NativeAdsViewHolder(private val binding: LayoutNativeAdsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val nativeAdItem = data[position] as NativeAd
            // Set Ad Item View
            binding.itemNativeAds.headlineView = binding.adHeadline
            binding.itemNativeAds.callToActionView = binding.adCallToAction
            binding.itemNativeAds.iconView = binding.adAppIcon
            binding.itemNativeAds.advertiserView = binding.adAdvertiser
            binding.itemNativeAds.mediaView = binding.adMedia

            // Headline
            binding.adHeadline.text = nativeAdItem.headline

            // Media Content
            // Hidden unless this ad has media content, so a recycled row keeps none of the last ad's.
            binding.adMedia.visibility = View.GONE
            nativeAdItem.mediaContent?.let { mediaContent ->
                binding.adMedia.setMediaContent(mediaContent)
                binding.adMedia.visibility = View.VISIBLE
                // `setAllowClickWhenDisabled` only exists from API 31, so on older devices this
                // call is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    binding.adMedia.setAllowClickWhenDisabled(true)
                }
                binding.adMedia.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
            }

            // CTA Text
            if (nativeAdItem.callToAction == null) {
                // `INVISIBLE` keeps the button's space in the layout, so the row's height stays
                // the same; the icon below uses `GONE` and gives up its space instead.
                binding.adCallToAction.visibility = View.INVISIBLE
            } else {
                binding.adCallToAction.visibility = View.VISIBLE
                binding.adCallToAction.text = nativeAdItem.callToAction
            }

            //APP Icon
            if (nativeAdItem.icon == null) {
                binding.adAppIcon.visibility = View.GONE
            } else {
                binding.adAppIcon.setImageDrawable(
                    nativeAdItem.icon?.drawable
                )
                binding.adAppIcon.visibility = View.VISIBLE
            }

            // Advertiser
            if (nativeAdItem.advertiser == null) {
                binding.adAdvertiser.visibility = View.INVISIBLE
            } else {
                binding.adAdvertiser.text = nativeAdItem.advertiser
                binding.adAdvertiser.visibility = View.VISIBLE
            }

            // Set Ads
            binding.itemNativeAds.setNativeAd(nativeAdItem)
        }
    }

    /**
     * Replaces the whole list rather than appending to it, then rebinds every row; each row takes
     * its colour from its position, and the palette is not shuffled again.
     */
    fun addData(dataList: List<Any>) {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    companion object {
        const val TAG = "ImageQuizListAdapter"
        /**
         * These are the view-type ids that `getItemViewType` returns and `onCreateViewHolder`
         * switches on.
         */
        const val CONTENT_TYPE = 0
        const val ADS_TYPE = 1
    }

}
