/*
 * Shows a sticker pack's stickers one per page in a ViewPager2, opened with a start position and a
 * StickerPack taken from the fragment arguments. onViewCreated hands both to
 * StickerDetailViewModel, then initializeViews binds the adapter to the view model's LiveData and
 * initializeEvents wires navigation and the add button. The dataSize field, refreshed by the
 * observer, drives the page indicator and the arrow visibility. The package name, identifier and
 * whitelist flag come from UserDefaults, and the add button forwards the stored values to the
 * inherited addStickerPackToWhatsApp.
 */
package com.midenor.monster.sound.prank.screens.sticker.detail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.data.models.StickerPack
import com.midenor.monster.sound.prank.databinding.FragmentStickerDetailBinding
import com.midenor.monster.sound.prank.screens.sticker.base.AddStickerPackFragment

class StickerDetailFragment : AddStickerPackFragment() {
    private lateinit var binding: FragmentStickerDetailBinding
    private lateinit var pagerAdapter: StickerDetailPagerAdapter
    private lateinit var viewModel: StickerDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its start position outlive view
        // recreation.
        viewModel = ViewModelProvider(this)[StickerDetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStickerDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 for a missing key, so the pager then starts on the first page.
        viewModel.positionStartWhenScreenIsCalled =
            arguments?.getInt("sticker_position") as Int

        val dataModel: StickerPack? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("sticker_data", StickerPack::class.java)
        } else {
            // Older API levels only offer the untyped lookup, so the type is checked here
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("sticker_data") as? StickerPack
        }

        // Without a pack the view model receives nothing, but the views and listeners are still
        // set up.
        dataModel?.let { data ->
            viewModel.receiveData(data)
        }
        initializeViews()
        initializeEvents()
    }

    private fun initializeViews() {
        binding.tvStickerPackageName.text =
            UserDefaults.standard.get(
                "sticker_package_name",
                String()
            ) as String
        pagerAdapter = StickerDetailPagerAdapter()
        // Each emission replaces the adapter's data and updates dataSize, which the arrow handlers
        // and onPageSelected read.
        viewModel.getStickersData.observe(viewLifecycleOwner) { data ->
            pagerAdapter.loadData(data)
            viewModel.dataSize = data.size
        }
        binding.viewPager.adapter = pagerAdapter

        val isWhateStickerExist =
            UserDefaults.standard.get(
                "sticker_is_whitelisted",
                false
            ) as Boolean

        // INVISIBLE rather than GONE keeps the button's space in the layout when the pack is
        // already whitelisted.
        if (isWhateStickerExist) {
            binding.flButton.visibility = View.INVISIBLE
        } else {
            binding.flButton.visibility = View.VISIBLE
        }

        // Posted so the jump runs after the pager is attached; the currentItem setter moves
        // without animation, and ViewPager2 clamps the index to the adapter's range.
        binding.viewPager.post {
            binding.viewPager.currentItem = viewModel.positionStartWhenScreenIsCalled
        }
    }

    private fun initializeEvents() {
        binding.buttonClose.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.buttonPrevious.setOnClickListener {
            // The setter already moves one page back; the following setCurrentItem targets that
            // same index.
            binding.viewPager.currentItem -= 1
            if (binding.viewPager.currentItem > 0) {
                binding.viewPager.setCurrentItem(
                    binding.viewPager.currentItem,
                    true
                )
            }
        }
        binding.buttonNext.setOnClickListener {
            // With five stickers and page 2 shown, this moves to page 3, and the smooth call runs
            // only while the new index is below 4.
            binding.viewPager.currentItem += 1
            val currentItem = binding.viewPager.currentItem
            if (currentItem < viewModel.dataSize - 1) {
                binding.viewPager.setCurrentItem(
                    binding.viewPager.currentItem,
                    true
                )
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The indicator is one-based: index 0 of five stickers shows 1/5.
                binding.indicator.text =
                    String.format(
                        (binding.viewPager.currentItem + 1).toString() + "/" + viewModel.dataSize
                    )
                // Middle pages show both arrows, the first page hides only Previous, and the last
                // page hides only Next.
                if (position > 0 && position < viewModel.dataSize - 1) {
                    binding.buttonPrevious.visibility = View.VISIBLE
                    binding.buttonNext.visibility = View.VISIBLE
                } else if (position == 0) {
                    binding.buttonPrevious.visibility = View.GONE
                } else if (position == viewModel.dataSize - 1) {
                    binding.buttonNext.visibility = View.GONE
                }
            }
        })
        binding.flButton.setOnClickListener {
            // The identifier and package name are read at click time from UserDefaults, not from
            // the received StickerPack.
            val stickerIdentity =
                UserDefaults.standard.get(
                    "sticker_identifier",
                    String()
                ) as String
            val stickerPackageName =
                UserDefaults.standard.get(
                    "sticker_package_name",
                    String()
                ) as String

            addStickerPackToWhatsApp(stickerIdentity, stickerPackageName)
        }


    }

}
