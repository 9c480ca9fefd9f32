/*
 * Shows the sounds of one category in a two-column grid and turns a tap on a sound into an ad flow
 * that usually ends by opening the player screen. The category comes from the fragment arguments,
 * and its id goes to the view model and to a database query whose live results refill the list.
 * createViewModel must run before createViewBinding because it initialises shareVM, which is then
 * told that this screen is showing; back navigation and onDestroyView tell it the opposite.
 * onSoundClick blocks touches on the list, shows a rewarded or full-screen ad, and lifts the block
 * through delayed handler posts that onDestroyView cancels.
 */
package com.midenor.monster.sound.prank.screens.pranksound.sounds

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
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
import com.midenor.monster.sound.prank.bases.SharedViewModel
import com.midenor.monster.sound.prank.commons.extensions.ItemViewType
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.SoundCategoryModel
import com.midenor.monster.sound.prank.data.models.SoundModel
import com.midenor.monster.sound.prank.databinding.FragmentPrankSoundsBinding
import com.midenor.monster.sound.prank.plugins.ads.AdCallbackShow
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow.AdShowClose
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow.AdShowFail
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.pranksound.soundPlay.PrankSoundPlayFragment

class PrankSoundsFragment : BaseFragment<FragmentPrankSoundsBinding, PrankSoundsViewModel>(),
    PrankSoundsAdapter.IPrankSoundsCallBack {

    /**
     * Scoped to the activity, so the activity and its other fragments read the same showing flag;
     * it is assigned in createViewModel.
     */
    private lateinit var shareVM: SharedViewModel
    /**
     * Bound to the main looper and used only for the delayed posts that unblock the list;
     * onDestroyView drops all of its pending posts.
     */
    private lateinit var handler: Handler
    private lateinit var adapter: PrankSoundsAdapter
    /**
     * One list instance reused for every database emission: it is cleared and refilled, then
     * handed to the adapter again.
     */
    private lateinit var items: ArrayList<Any>
    /**
     * Kept as a field so onDestroyView can remove it explicitly.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun createViewModel(): PrankSoundsViewModel {
        val inflater = TransitionInflater.from(requireContext())
        // Enter and exit use the same slide_right transition.
        enterTransition = inflater.inflateTransition(R.transition.slide_right)
        exitTransition = inflater.inflateTransition(R.transition.slide_right)
        // The shared model comes from the activity's store, while the screen's own model below
        // comes from this fragment's store and lives only as long as the fragment.
        shareVM = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        return ViewModelProvider(this).get(PrankSoundsViewModel::class.java)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPrankSoundsBinding {
        // Reads shareVM, so it throws if createViewModel has not run first; the flag goes back to
        // false on back navigation and in onDestroyView.
        shareVM.isPrankSoundsShowing(true)
        return FragmentPrankSoundsBinding.inflate(inflater, container, false)
    }

    override fun initializeViews() {
        handler = Handler(Looper.getMainLooper())
        // API 33 and later use the typed overload; older versions use the untyped call with a
        // cast.
        val data = if (SDK_INT >= TIRAMISU) {
            arguments?.getSerializable("prank_sound_data", SoundCategoryModel::class.java)
        } else {
            arguments?.getSerializable("prank_sound_data") as SoundCategoryModel
        }
        binding.textTitle.text = " ${data?.nameCategory} "

        items = ArrayList()
        adapter = PrankSoundsAdapter(this)
        binding.recyclerview.adapter = adapter
        // Turning off motion-event splitting stops two fingers from reaching two different cells
        // at the same moment.
        binding.recyclerview.isMotionEventSplittingEnabled = false
        val gridLayoutManager = GridLayoutManager(context, 2)
        // Ad rows take both columns and sound rows take one. For example, sound, sound, ad, sound
        // gives a row of two sounds, a full-width ad, then one sound alone.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == ItemViewType.ADS_TYPE.type) 2 else 1
            }
        }
        binding.recyclerview.layoutManager = gridLayoutManager

        data?.id?.let { id ->
            viewModel.setSoundCategoryId(id)
            // Observing with viewLifecycleOwner keeps the observer only while the view exists.
            // Each emission replaces the whole list, so 12 stored sounds leave items with 12
            // entries. Without a category id nothing loads and the grid stays empty.
            AppDatabase.getInstance().getSoundDao().getAllSoundsByCategory(id)
                .observe(viewLifecycleOwner) { sounds ->
                    items.clear()
                    items.addAll(sounds)
                    adapter.loadData(items)
                }
        }
    }

    override fun initializeEvents() {
        binding.buttonBack.visibility = VISIBLE
        // Pops this screen, brings the bottom navigation back and clears the shared showing flag.
        binding.buttonBack.setOnClickListener {

            activity?.supportFragmentManager?.popBackStack()
            requireActivity().let {
                if (it is MainActivity) it.showHideBottomNavigation(true)
            }

            shareVM.isPrankSoundsShowing(false)

        }
        // Enabled from the start, so it takes back presses in place of the default handling and
        // repeats what the back button does.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.supportFragmentManager?.popBackStack()
                requireActivity().let {
                    if (it is MainActivity) it.showHideBottomNavigation(true)
                }

                shareVM.isPrankSoundsShowing(false)
            }
        }
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner , onBackPressedCallback)

    }

    /**
     * Called by the adapter when a sound is tapped. Reward sounds open only after the rewarded ad
     * reports a reward. Other sounds open after the full-screen ad closes or fails, or right away
     * when that ad is not shown.
     */
    override fun onSoundClick(item: SoundModel) {
        playSoundWhenClick()
        // When the global flag is set, shows the collapsible banner through the activity and then
        // passes false to the activity view model's isCallBannerCollapEnable.
        if (GlobalStorage.default.isCallBannerCollapEnable) {
            LogHelper.get()
                .logDebug("giang123: showCollap")
            (requireActivity() as MainActivity).showCollapsibleBannerAds()
            (requireActivity() as MainActivity).viewModel.isCallBannerCollapEnable(false)

        }
        // Swallows touches on the list while the ad flow is running
        val itemTouchListener = object : RecyclerView.OnItemTouchListener {
            // Returning true routes every event to the empty onTouchEvent, so no cell gets a click
            // while the listener is attached.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
        // Each exit path below removes this same listener after 500 or 2000 ms.
        binding.recyclerview.addOnItemTouchListener(itemTouchListener)

        // A null isReward counts as false and takes the full-screen ad path.
        if (item.isReward == true) {

            AdsHelper.get()
                .showGift(requireActivity(), object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {

                        // Closing or failing only unblocks the list after 500 ms; this branch
                        // never opens the player.
                        if (statusShow == AdShowClose || statusShow == AdShowFail) {
                            handler.postDelayed({
                                binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                                binding.recyclerview.removeOnItemTouchListener(itemTouchListener)

                            }, 500)
                        }
                        // The reward is granted, so the bottom navigation is hidden and the player
                        // screen opens.
                        if (statusShow == AdSateShow.AdShowRwOk) {

                            FirebaseManager.logEvent("show_ads_gift_pranksound")

                            requireActivity().let {
                                if (it is MainActivity) it.showHideBottomNavigation(false)
                            }
                            handler.postDelayed({

                                binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                                binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                            }, 2000)
                            // Clears the reward mark in the database and in the adapter, so later
                            // taps on this sound take the full-screen ad path.
                            item.isReward = false
                            viewModel.updateSound(item)
                            adapter.updateData(item)

                            // The player gets the serialized sound and, when known, the category
                            // id; the id key is left out when soundCategoryId is null.
                            val bundleData = Bundle()
                            bundleData.putSerializable(
                                "detail_prank_sound_data",
                                item
                            )
                            viewModel.soundCategoryId?.let {
                                bundleData.putInt(
                                    "sound.category.id",
                                    it
                                )
                            }
                            val prankDetailFragment = PrankSoundPlayFragment()
                            prankDetailFragment.arguments = bundleData
                            // Uses add rather than replace, so this list stays under the player
                            // and comes back when the back stack pops. commitAllowingStateLoss
                            // lets the commit go through even when the ad callback arrives after
                            // state has been saved.
                            activity?.supportFragmentManager?.apply {
                                beginTransaction()
                                    .setCustomAnimations(
                                        R.anim.slide_in,
                                        R.anim.fade_out,
                                        R.anim.fade_in,
                                        R.anim.slide_out
                                    )
                                    .add(R.id.fragmentContainerView, prankDetailFragment)
                                    .addToBackStack(null)
                                    .commitAllowingStateLoss()
                            }
                        }
                    }

                }).let {
                    if (it) {
                        LogHelper.get().logDebug("show_gift_pranksound")
                    } else {
                        // A false result from showGift is treated as the ad not showing: the list
                        // is unblocked after 500 ms and the player does not open.
                        handler.postDelayed({
                            binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                            binding.recyclerview.removeOnItemTouchListener(itemTouchListener)

                        }, 500)
                    }
                }
        } else {

            AdsHelper.get()
                .showFull(requireActivity(), false, object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {

                        // AdShow only logs the analytics event; navigation waits for close or
                        // fail.
                        if (statusShow == AdSateShow.AdShow) {
                            FirebaseManager.logEvent("show_ads_full_pranksound")
                        }
                        // Whether the full-screen ad closes or fails, the sound still opens; the
                        // list is unblocked 2000 ms later, behind the player screen.
                        if (statusShow == AdShowClose || statusShow == AdShowFail) {
                            requireActivity().let {
                                if (it is MainActivity) {
                                    it.showHideBottomNavigation(false)

                                }
                            }
                            handler.postDelayed({

                                binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                                binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                            }, 2000)


                            val bundleData = Bundle()
                            bundleData.putSerializable(
                                "detail_prank_sound_data",
                                item
                            )
                            viewModel.soundCategoryId?.let {
                                bundleData.putInt(
                                    "sound.category.id",
                                    it
                                )
                            }
                            val prankDetailFragment = PrankSoundPlayFragment()
                            prankDetailFragment.arguments = bundleData
                            activity?.supportFragmentManager?.apply {
                                beginTransaction()
                                    .setCustomAnimations(
                                        R.anim.slide_in,
                                        R.anim.fade_out,
                                        R.anim.fade_in,
                                        R.anim.slide_out
                                    )
                                    .add(R.id.fragmentContainerView, prankDetailFragment)
                                    .addToBackStack(null)
                                    .commitAllowingStateLoss()
                            }
                        }
                    }

                }).let {
                    // A true result means the ad flow started and the callback above will do the
                    // navigation.
                    if (it) {
                        LogHelper.get().logDebug("show full prank sounds")
                    } else {
                        // A false result from showFull opens the player right away with the same
                        // arguments and animations as the callback path, and unblocks the list
                        // after 500 ms.
                        requireActivity().let {
                            if (it is MainActivity) {
                                it.showHideBottomNavigation(false)

                            }
                        }
                        handler.postDelayed({
                            binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                            binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                        }, 500)
                        val bundleData = Bundle()
                        bundleData.putSerializable(
                            "detail_prank_sound_data",
                            item
                        )
                        viewModel.soundCategoryId?.let {
                            bundleData.putInt(
                                "sound.category.id",
                                it
                            )
                        }
                        val prankDetailFragment = PrankSoundPlayFragment()
                        prankDetailFragment.arguments = bundleData
                        activity?.supportFragmentManager?.apply {
                            beginTransaction()
                                .setCustomAnimations(
                                    R.anim.slide_in,
                                    R.anim.fade_out,
                                    R.anim.fade_in,
                                    R.anim.slide_out
                                )
                                .add(R.id.fragmentContainerView, prankDetailFragment)
                                .addToBackStack(null)
                                .commitAllowingStateLoss()
                        }
                    }
                }
        }

    }


    override fun onDestroyView() {
        // Cancels pending unblock posts, which touch binding and must not run after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        onBackPressedCallback.remove()
        // Resets the shared flag even when the screen is left by a path other than the back
        // handlers.
        shareVM.isPrankSoundsShowing(false)
        super.onDestroyView()
    }

}
