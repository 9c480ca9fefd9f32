/*
 * Shows one scrolling list that mixes voice quiz rows with native ad rows. addData replaces the
 * whole list and redraws it. getItemViewType marks each NativeAd as ADS_TYPE and anything else as
 * CONTENT_TYPE, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * holder after checking the item's class again. Locked quizzes are drawn greyed and disabled, and
 * taps on quiz rows go to the callback.
 */
package com.midenor.monster.sound.prank.screens.quiz.voice

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.databinding.ItemQuizVoiceListBinding
import com.midenor.monster.sound.prank.databinding.LayoutNativeAdsBinding

class VoiceQuizListAdapter(
    private val callback: IVoiceQuizListCallBack,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "VoiceQuizListAdapter"
        const val CONTENT_TYPE = 0
        const val ADS_TYPE = 1
    }

    /**
     * Holds VoiceQuiz and NativeAd items in display order; indexes here are the adapter positions
     * every method below reads.
     */
    private val data = mutableListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == CONTENT_TYPE) {
            val viewBinding = ItemQuizVoiceListBinding.inflate(layoutInflater, parent, false)
            VoiceQuizListHolder(viewBinding)
        } else {
            val nativeBinding = LayoutNativeAdsBinding.inflate(layoutInflater, parent, false)
            NativeAdsViewHolder(nativeBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same class test as getItemViewType, so each cast meets the holder type created
        // for that item.
        if (data[position] is VoiceQuiz) {
            (holder as VoiceQuizListHolder).onBind(position)
        } else if (data[position] is NativeAd) {
            (holder as NativeAdsViewHolder).onBind(position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // For a list of quiz, ad, quiz this returns 0, 1, 0.
        return if (data[position] is NativeAd) {
            ADS_TYPE
        } else {
            CONTENT_TYPE
        }
    }

    /**
     * Replaces the contents instead of appending; notifyDataSetChanged rebinds all rows since no
     * per-item change is computed, and an empty list clears the view.
     */
    fun addData(dataList: List<Any>) {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    inner class VoiceQuizListHolder(
        private val binding: ItemQuizVoiceListBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each branch sets every property it touches because holders are recycled, so a row last
         * used for a locked quiz keeps no grey style or lock icon.
         */
        fun onBind(position: Int) {
            val quiz = data[position] as VoiceQuiz
            val isQuestionLock = quiz.isQuestionLock

            if (isQuestionLock) {
                binding.tvQuestion.background = AppCompatResources.getDrawable(itemView.context, R.drawable.background_item_quiz_disable)
                binding.tvQuestion.setTextColor(itemView.context.getColor(R.color.color_item_quiz_disable))
                binding.tvQuestion.setOutlineColor(itemView.context.getColor(R.color.color_outline_item_quiz_disable))
                binding.imvLock.visibility = View.VISIBLE
                // A disabled view consumes touches without performing its click, so the listener
                // set below does not reach the callback for a locked quiz.
                binding.root.isEnabled = false
            } else {
                binding.tvQuestion.background = AppCompatResources.getDrawable(itemView.context, R.color.color_transparency)
                binding.tvQuestion.setTextColor(itemView.context.getColor(R.color.color_item_voice_quiz_enable))
                binding.tvQuestion.setOutlineColor(itemView.context.getColor(R.color.color_outline_item_quiz_enable))
                binding.imvLock.visibility = View.GONE
                binding.root.isEnabled = true
            }

            binding.tvQuestion.text = quiz.name
            // Replaced on every bind, so a recycled row reports the quiz now at its position.
            binding.root.setOnClickListener {
                callback.onVoiceQuizClick(quiz)
            }
        }
    }

    inner class NativeAdsViewHolder(
        private val binding: LayoutNativeAdsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val adsData = data[position] as NativeAd
            // Registering these views on the NativeAdView lets the ad SDK treat taps on them as ad
            // clicks.
            binding.itemNativeAds.apply {
                headlineView = binding.adHeadline
                callToActionView = binding.adCallToAction
                iconView = binding.adAppIcon
                advertiserView = binding.adAdvertiser
                mediaView = binding.adMedia
            }

            binding.adHeadline.text = adsData.headline

            val adMedia = binding.adMedia
            val mediaContent = adsData.mediaContent
            // Hidden unless this ad has media content, so a recycled row keeps none of the last ad's.
            adMedia.visibility = View.GONE
            if (mediaContent != null) {
                adMedia.mediaContent = mediaContent
                adMedia.visibility = View.VISIBLE

                // Enables clicks on disabled media views.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    adMedia.setAllowClickWhenDisabled(true)
                }

                adMedia.imageScaleType = ImageView.ScaleType.FIT_CENTER
            }

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (adsData.callToAction == null) {
                // INVISIBLE keeps the button's space in the layout, whereas the icon below uses
                // GONE and gives its space up.
                binding.adCallToAction.visibility = View.INVISIBLE
            } else {
                binding.adCallToAction.visibility = View.VISIBLE
                binding.adCallToAction.text = adsData.callToAction
            }

            if (adsData.icon == null) {
                binding.adAppIcon.visibility = View.GONE
            } else {
                binding.adAppIcon.setImageDrawable(adsData.icon?.drawable)
                binding.adAppIcon.visibility = View.VISIBLE
            }

            if (adsData.advertiser == null) {
                binding.adAdvertiser.visibility = View.INVISIBLE
            } else {
                binding.adAdvertiser.text = adsData.advertiser
                binding.adAdvertiser.visibility = View.VISIBLE
            }

            // Called after every asset view is filled, so the ad is attached once its views show
            // the current content.
            binding.itemNativeAds.setNativeAd(adsData)
        }
    }

    /**
     * Only quiz rows report taps through this; ad rows handle their clicks inside the
     * NativeAdView.
     */
    interface IVoiceQuizListCallBack {
        fun onVoiceQuizClick(voiceQuiz: VoiceQuiz)
    }
}
