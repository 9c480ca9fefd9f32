/*
 * Builds the category grid and routes taps. initializeViews sets up a two-column grid and fills it
 * from the database LiveData, and initializeEvents wires the favourites button.
 * onSoundCategoryClick, called by the adapter, may show a collapsible banner before opening the
 * sounds screen. Both screens are added over this one in fragmentContainerView with the same slide
 * and fade animations and a back stack entry, and the bottom bar is hidden first.
 */
package com.midenor.monster.sound.prank.screens.pranksound.soundCategories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.commons.extensions.ItemViewType
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.SoundCategoryModel
import com.midenor.monster.sound.prank.databinding.FragmentPrankSoundCategoriesBinding
import com.midenor.monster.sound.prank.screens.favorite.FavoriteFragment
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.pranksound.sounds.PrankSoundsFragment

/**
 * The Sounds tab: lists the sound categories stored in Room. A tap opens that category's sounds,
 * and the favourites button opens the favourite sounds.
 */
class PrankSoundCategoriesFragment :
    BaseFragment<FragmentPrankSoundCategoriesBinding, PrankSoundCategoriesViewModel>(),
    PrankSoundCategoriesAdapter.IPrankSoundCategoriesCallBack {

    /**
     * adapter and items are lateinit and set in initializeViews. The span lookup and the observer
     * read them, so both must be set before the grid lays out.
     */
    private lateinit var adapter: PrankSoundCategoriesAdapter
    /**
     * A single list instance is refilled on each database emission and passed to the adapter.
     */
    private lateinit var items: ArrayList<Any>

    override fun createViewModel(): PrankSoundCategoriesViewModel {
        return ViewModelProvider(this)[PrankSoundCategoriesViewModel::class.java]
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPrankSoundCategoriesBinding {
        return FragmentPrankSoundCategoriesBinding.inflate(inflater, container, false)
    }

    override fun initializeViews() {
        items = ArrayList()
        adapter = PrankSoundCategoriesAdapter(this)
        binding.recyclerview.adapter = adapter
        // One gesture can tap at most one category.
        binding.recyclerview.isMotionEventSplittingEnabled = false
        // Two columns; the lookup below reads the adapter's view type for each position.
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Ad rows take both spans, category cells one each.
                return if (adapter.getItemViewType(position) == ItemViewType.ADS_TYPE.type) 2 else 1
            }
        }
        binding.recyclerview.layoutManager = gridLayoutManager

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Each
        // emission replaces the whole list.
        AppDatabase.getInstance().getSoundDao().getAllCategoryAndSound()
            .observe(viewLifecycleOwner) { categories ->
                items.clear()
                // Each emitted entry pairs a category with its sounds, and only the category part
                // goes into the grid.
                items.addAll(categories.map { it.category })
                adapter.loadData(items)
            }
    }

    override fun initializeEvents() {
        binding.buttonFavorites.setOnClickListener {
            playSoundWhenClick()
            // The favourites screen covers the tab, and its back button shows the bar again.
            requireActivity().let {
                // The is check makes a host other than MainActivity skip hiding the bar instead of
                // crashing.
                if (it is MainActivity) it.showHideBottomNavigation(false)
            }
            val favoriteFragment = FavoriteFragment.newInstance()
            activity?.supportFragmentManager?.apply {
                // commitAllowingStateLoss lets the tap go through even after the activity has
                // saved its state. The cost is that the transaction is lost if that state is later
                // restored.
                beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out
                    )
                    .add(R.id.fragmentContainerView, favoriteFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Called by the adapter with the tapped category, which may be null.
     */
    override fun onSoundCategoryClick(itemSoundCategory: SoundCategoryModel?) {
        playSoundWhenClick()
        // The banner is shown only while the global flag is on, and the activity's view model is
        // then asked to switch the flag off, so later taps skip it. Unlike the bar call below,
        // these casts assume a MainActivity host.
        if (GlobalStorage.default.isCallBannerCollapEnable) {
            LogHelper.get().logDebug("devlog: showCollap")
            (requireActivity() as MainActivity).showCollapsibleBannerAds()
            (requireActivity() as MainActivity).viewModel.isCallBannerCollapEnable(false)
        }
        // The sounds screen covers the tab, and its back handlers show the bar again.
        requireActivity().let {
            if (it is MainActivity) it.showHideBottomNavigation(false)
        }
        val bundleData = Bundle()
        // The category is passed under the key prank_sound_data; a null category is stored as
        // null.
        bundleData.putSerializable("prank_sound_data", itemSoundCategory)
        val prankSoundsFragment = PrankSoundsFragment()
        prankSoundsFragment.arguments = bundleData
        activity?.supportFragmentManager?.apply {
            // add keeps this tab under the sounds screen, and addToBackStack lets back pop only
            // the sounds screen.
            beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out
                )
                .add(R.id.fragmentContainerView, prankSoundsFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }
}
