/*
 * Shows the brainrot sound grid and gates each tap behind an ad. onClicked blocks list touches
 * with a temporary item touch listener, then asks AdsHelper for a reward ad when the sound is
 * locked and a full-screen ad otherwise. The player opens from the ad callback, or at once when no
 * ad is shown. Every outcome posts a delayed removal of that listener on the shared main-thread
 * handler, which onDestroyView clears along with the back callback. Back, from the button or the
 * system, pops this screen and shows the bottom bar.
 */
package com.midenor.monster.sound.prank.screens.skibidisound

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.commons.extensions.ItemViewType
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.SoundModel
import com.midenor.monster.sound.prank.databinding.FragmentSkibidiSoundBinding
import com.midenor.monster.sound.prank.plugins.ads.AdCallbackShow
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow.AdShowClose
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow.AdShowFail
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.skibidisound.skibidisoundplay.SkibidiSoundPlayFragment

/**
 * Lists the brainrot sounds (is_brainrot = 1). A tap goes through the same ad gate as the prank
 * sounds and opens the player.
 */
class SkibidiSoundFragment : BaseFragment<FragmentSkibidiSoundBinding, SkibidiSoundViewModel>(),
    SkibidiSoundAdapter.DetailPrankSoundCallBack {

    /**
     * handler, adapter, items and onBackPressedCallback are set in initializeViews or
     * initializeEvents; onDestroyView assumes both have run.
     */
    private lateinit var handler: Handler
    private lateinit var adapter: SkibidiSoundAdapter
    /**
     * A single list instance is refilled on each database emission and passed to the adapter.
     */
    private lateinit var items: ArrayList<Any>
    /**
     * Kept as a field so onDestroyView can remove it.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun createViewModel(): SkibidiSoundViewModel {
        // Enter and exit both use slide_right, so the list slides the same way in and out.
        val inflater = TransitionInflater.from(requireContext())
        enterTransition = inflater.inflateTransition(R.transition.slide_right)
        exitTransition = inflater.inflateTransition(R.transition.slide_right)
        return ViewModelProvider(this)[SkibidiSoundViewModel::class.java]
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSkibidiSoundBinding {
        return FragmentSkibidiSoundBinding.inflate(inflater, container, false)
    }

    override fun initializeViews() {
        // Main-looper handler, so the delayed unlock runnables touch views on the UI thread.
        handler = Handler(Looper.getMainLooper())

        items = ArrayList()
        adapter = SkibidiSoundAdapter(this)
        binding.recyclerview.adapter = adapter
        // One gesture can tap at most one cell, so onClicked fires at most once.
        binding.recyclerview.isMotionEventSplittingEnabled = false
        // Two columns; the span lookup reads the adapter's view type at each position to size ad
        // rows.
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Ad rows take both spans, sound cells one each.
                return if (adapter.getItemViewType(position) == ItemViewType.ADS_TYPE.type) 2 else 1
            }
        }
        binding.recyclerview.layoutManager = gridLayoutManager

        // Each emission replaces the whole list; an unlocked reward sound comes back updated.
        AppDatabase.getInstance().getSoundDao().getAllSkibidiSounds()
            .observe(viewLifecycleOwner) { sounds ->
                items.clear()
                // The sounds go in as they are, unlike the category screen, which maps each entry
                // to its category.
                items.addAll(sounds)
                adapter.loadData(items)
            }
    }

    override fun initializeEvents() {
        binding.buttonBack.visibility = VISIBLE
        binding.buttonBack.setOnClickListener {
            // Pops the top back stack entry and shows the bottom bar again, which openSoundPlay
            // hides when the player opens.
            activity?.supportFragmentManager?.popBackStack()
            requireActivity().let {
                if (it is MainActivity) it.showHideBottomNavigation(true)
            }
        }
        // System back runs the same steps as the back button while this view exists.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.supportFragmentManager?.popBackStack()
                requireActivity().let {
                    if (it is MainActivity) it.showHideBottomNavigation(true)
                }
            }
        }
        // Registered with viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed; the explicit remove in onDestroyView does the same a little earlier.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Called by the adapter once per tap. Every branch opens the player or unlocks the list only
     * after a delay, so taps in between land on the blocking listener.
     */
    override fun onClicked(item: SoundModel) {
        playSoundWhenClick()
        // The banner is shown only while the global flag is on, and the activity's view model is
        // then asked to turn the flag off. The casts assume a MainActivity host.
        if (GlobalStorage.default.isCallBannerCollapEnable) {
            LogHelper.get().logDebug("devlog: showCollap")
            (requireActivity() as MainActivity).showCollapsibleBannerAds()
            (requireActivity() as MainActivity).viewModel.isCallBannerCollapEnable(false)
        }
        // Swallows touches on the list while the ad flow is running; every path below schedules
        // its removal.
        val itemTouchListener = object : RecyclerView.OnItemTouchListener {
            // Returning true claims every gesture, so no cell sees clicks or scrolls until the
            // listener is removed.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
        binding.recyclerview.addOnItemTouchListener(itemTouchListener)

        // Reward sounds open only on AdShowRwOk and are unlocked for later taps. Close or fail
        // without a reward only unlocks the list.
        if (item.isReward == true) {
            AdsHelper.get()
                .showGift(requireActivity(), object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        if (statusShow == AdShowClose || statusShow == AdShowFail) {
                            handler.postDelayed({
                                binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                                binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                            }, 500)
                        }
                        if (statusShow == AdSateShow.AdShowRwOk) {
                            FirebaseManager.logEvent("show_ads_gift_skibidisound")
                            // Unlock delays are 500 ms when nothing opens and 2000 ms when the
                            // player is being opened. For example, AdShowRwOk unlocks the list 2 s
                            // later while the player slides in.
                            handler.postDelayed({
                                binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                                binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                            }, 2000)
                            // The local item is changed before it is saved, so the player opens
                            // with the unlocked copy even before the list re-emits.
                            item.isReward = false
                            viewModel.updateSound(item)
                            openSoundPlay(item)
                        }
                    }
                }).let {
                    // false means no reward ad was shown. The list unlocks after 500 ms and the
                    // locked sound stays closed.
                    if (it) {
                        LogHelper.get().logDebug("show_gift_skibidisound")
                    } else {
                        handler.postDelayed({
                            binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                            binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                        }, 500)
                    }
                }
        } else {
            // Other sounds open after the full-screen ad closes or fails, or at once when none is
            // shown.
            AdsHelper.get()
                .showFull(requireActivity(), false, object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        // AdShow only logs. The player opens on close or fail, so it appears after
                        // the ad is gone.
                        if (statusShow == AdSateShow.AdShow) {
                            FirebaseManager.logEvent("show_ads_full_skibidisound")
                        }
                        if (statusShow == AdShowClose || statusShow == AdShowFail) {
                            handler.postDelayed({
                                binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                                binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                            }, 2000)
                            openSoundPlay(item)
                        }
                    }
                }).let {
                    if (it) {
                        LogHelper.get().logDebug("show full skibidi sounds")
                    } else {
                        handler.postDelayed({
                            binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                            binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                        }, 500)
                        openSoundPlay(item)
                    }
                }
        }
    }

    /**
     * Opens the player over this list with the sound under the key the player reads.
     */
    private fun openSoundPlay(item: SoundModel) {
        // The bottom bar is hidden before the player is added; this list's back paths show it
        // again.
        requireActivity().let {
            if (it is MainActivity) it.showHideBottomNavigation(false)
        }
        val bundleData = Bundle()
        bundleData.putSerializable("sleep_sound_data", item)
        val soundPlayFragment = SkibidiSoundPlayFragment()
        soundPlayFragment.arguments = bundleData
        // The player is added over this list with a back stack entry, so back returns here with
        // the grid still in place.
        activity?.supportFragmentManager?.apply {
            beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out
                )
                .add(R.id.fragmentContainerView, soundPlayFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // Drops pending unlock runnables so they never touch binding after the view is gone.
        handler.removeCallbacksAndMessages(null)
        onBackPressedCallback.remove()
        super.onDestroyView()
    }
}
