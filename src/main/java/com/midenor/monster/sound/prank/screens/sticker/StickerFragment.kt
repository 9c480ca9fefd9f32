/*
 * Shows a list of sticker packs beside the stickers of the selected pack, and hands the selected
 * pack to addStickerPackToWhatsApp, inherited from AddStickerPackFragment. StickerViewModel emits
 * packs through getStickersData after loadData. The observers fill both adapters, store the
 * selected pack's name, identifier, whitelist flag and position in UserDefaults, and keep that
 * pack in viewModel.stickerPackData, which the add button reads. A per-pack Boolean in
 * UserDefaults, keyed by the pack identifier and defaulting to true, drives imvButton and decides
 * whether a rewarded ad must come first. Category and sticker taps try a full-screen ad first and
 * run their action either from the ad callback or at once when no ad is shown.
 */
package com.midenor.monster.sound.prank.screens.sticker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.data.models.Sticker
import com.midenor.monster.sound.prank.data.models.StickerPack
import com.midenor.monster.sound.prank.databinding.FragmentStickerBinding
import com.midenor.monster.sound.prank.plugins.ads.AdCallbackShow
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.sticker.base.AddStickerPackFragment
import com.midenor.monster.sound.prank.screens.sticker.detail.StickerDetailFragment

/**
 * Implements both adapter callbacks, so the category and sticker adapters report taps straight
 * back to this fragment.
 */
class StickerFragment : AddStickerPackFragment(),
    StickerCategoriesAdapter.StickerCategoryCallBack, StickerDetailAdapter.StickerCallBack {

    /**
     * Scoped to this fragment through ViewModelProvider(this); stickerPackData on it is the pack
     * that the add button acts on.
     */
    lateinit var viewModel: StickerViewModel
    /**
     * Created in initializeViews, which runs from onViewCreated before onResume; the onResume
     * observer reads selectedPosition from it.
     */
    private lateinit var categoriesAdapter: StickerCategoriesAdapter
    private lateinit var detailAdapter: StickerDetailAdapter
    lateinit var binding: FragmentStickerBinding

    /**
     * Registered in initializeEvents against viewLifecycleOwner and removed again in
     * onDestroyView.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before any view exists, so the observers set up in initializeViews and onResume
        // can rely on it.
        viewModel = ViewModelProvider(this)[StickerViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStickerBinding.inflate(inflater, container, false)
        // Asks the host activity to play no enter or exit animation for its pending transition.
        requireActivity().overridePendingTransition(0, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views must be set up first, because initializeEvents attaches listeners to the binding
        // and reads viewModel.
        initializeViews()
        initializeEvents()
    }

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    private fun initializeViews() {
        // Both buttons start visible; the observer later hides flButton when the first pack is
        // whitelisted.
        binding.buttonBack.visibility = View.VISIBLE
        binding.flButton.visibility = View.VISIBLE
        categoriesAdapter = StickerCategoriesAdapter(this)
        detailAdapter = StickerDetailAdapter(this)
        binding.recyclerViewCategory.adapter = categoriesAdapter
        binding.recyclerViewDetail.adapter = detailAdapter
        // On each emission this observer takes the pack data from index 0, while the stored
        // position comes from the adapter. With three packs, the detail list shows pack 0's
        // stickers and UserDefaults gets pack 0's name and identifier.
        viewModel.getStickersData.observe(viewLifecycleOwner) { categoryData ->
            categoriesAdapter.loadData(categoryData)
            // On an empty list the adapter is still cleared, but no selection is written and
            // stickerPackData keeps its previous value.
            if (categoryData.size > 0) {
                UserDefaults.standard.set("sticker_pack_position", categoriesAdapter.selectedPosition)
                UserDefaults.standard.set("sticker_package_name", categoryData[0].name)
                UserDefaults.standard.set("sticker_identifier", categoryData[0].identifier)
                UserDefaults.standard.set("sticker_is_whitelisted", categoryData[0].isWhitelisted)
                // Requires stickers to be a non-null ArrayList, otherwise the cast throws.
                detailAdapter.loadData(categoryData[0].stickers as ArrayList<Sticker>)
                viewModel.stickerPackData = categoryData[0]
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                if (categoryData[0].isWhitelisted) {
                    binding.flButton.visibility = View.INVISIBLE
                } else {
                    binding.flButton.visibility = View.VISIBLE
                }

                // A pack whose identifier was never written reads as true, so imvButton shows;
                // after a rewarded ad stores false, it stays hidden.
                if (UserDefaults.standard.get(viewModel.stickerPackData!!.identifier, true) as Boolean) {
                    binding.imvButton.visibility = View.VISIBLE
                } else {
                    binding.imvButton.visibility = View.INVISIBLE
                }
            }
        }

        // The observer is registered before loading, so the loaded packs reach it.
        viewModel.loadData(requireContext())
        // Runs right after loadData with whatever stickerPackData holds at that moment, which may
        // still be null; the observer sets imvButton again when data arrives.
        if (UserDefaults.standard.get(viewModel.stickerPackData?.identifier, true) as Boolean) {
            binding.imvButton.visibility = View.VISIBLE
        } else {
            binding.imvButton.visibility = View.INVISIBLE
        }
    }

    private fun initializeEvents() {
        // Enabled from the start, so it takes over the system back press while this view exists.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.supportFragmentManager?.popBackStack()
                // Both back paths show the bottom navigation again only when the host is
                // MainActivity.
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).showHideBottomNavigation(true)
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        binding.buttonBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showHideBottomNavigation(true)
            }
        }
        // Does nothing until a pack has been selected. Both add paths need a non-null identifier
        // and stickerPackName, or the !! operators throw.
        binding.flButton.setOnClickListener {
            if (viewModel.stickerPackData != null) {
                // A pack stays locked (flag true) until a rewarded ad has been watched for it
                if (UserDefaults.standard.get(viewModel.stickerPackData!!.identifier, true) as Boolean) {
                    viewModel.stickerPackData?.identifier?.let { it1 ->
                        FirebaseManager.logEvent("Tab_whatsapp_download_$it1")
                    }
                    AdsHelper.get().showGift(requireActivity(), object : AdCallbackShow {
                        override fun onShow(statusShow: AdSateShow) {
                            // Any status other than AdShowRwOk leaves the pack locked and adds
                            // nothing.
                            if (statusShow == AdSateShow.AdShowRwOk) {
                                FirebaseManager.logEvent("show_ads_gift_whatsapp")
                                // The flag is keyed by the raw identifier, in the same
                                // UserDefaults store as fixed keys such as "sticker_identifier".
                                UserDefaults.standard.set(viewModel.stickerPackData!!.identifier, false)
                                binding.imvButton.visibility = View.INVISIBLE
                                addStickerPackToWhatsApp(viewModel.stickerPackData?.identifier!!, viewModel.stickerPackData!!.stickerPackName!!)
                            }
                        }
                    })
                } else {
                    addStickerPackToWhatsApp(viewModel.stickerPackData?.identifier!!, viewModel.stickerPackData!!.stickerPackName!!)
                }
            }

        }
    }

    /**
     * When the collapsible-banner flag is set, this casts the host to MainActivity (throwing for
     * any other host), shows the banner and asks the activity's viewModel to turn the flag off.
     */
    override fun onStickerCategoryClicked(item: StickerPack) {
        if (GlobalStorage.default.isCallBannerCollapEnable) {
            LogHelper.get().logDebug("giang123: showCollap " + GlobalStorage.default.isCallBannerCollapEnable)
            (requireActivity() as MainActivity).showCollapsibleBannerAds()
            (requireActivity() as MainActivity).viewModel.isCallBannerCollapEnable(false)
        }


        // showFull returns true when an ad is being shown. The selection update then waits for the
        // callback's AdShowClose or AdShowFail. On false the else branch applies the same update
        // at once.
        if (AdsHelper.get().showFull(requireActivity(), false, object : AdCallbackShow {
            override fun onShow(statusShow: AdSateShow) {
                if (statusShow == AdSateShow.AdShow) {
                    FirebaseManager.instance.logEvent("show_ads_full_whatsapp")
                }
                if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                    // Resets the label, since the button now targets the newly tapped pack.
                    binding.tvButton.text = "Add to WhatsApp"
                    UserDefaults.standard.set("sticker_pack_position", categoriesAdapter.selectedPosition)
                    if (item.isWhitelisted) {
                        binding.flButton.visibility = View.INVISIBLE
                    } else {
                        binding.flButton.visibility = View.VISIBLE
                    }
                    // Null stickers leave the detail list showing the previous pack.
                    item.stickers?.let { detailAdapter.loadData(it) }
                    item.name?.let { UserDefaults.standard.set("sticker_package_name", it) }
                    item.identifier?.let { UserDefaults.standard.set("sticker_identifier", it) }
                    UserDefaults.standard.set("sticker_is_whitelisted", item.isWhitelisted)
                    // sticker_data_size is written only from category taps; neither observer sets
                    // it.
                    item.stickers?.let { UserDefaults.standard.set("sticker_data_size", it.size) }
                    // From here on the add button acts on the tapped pack.
                    viewModel.stickerPackData = item
                    if (UserDefaults.standard.get(viewModel.stickerPackData!!.identifier, true) as Boolean) {
                        binding.imvButton.visibility = View.VISIBLE
                    } else {
                        binding.imvButton.visibility = View.INVISIBLE
                    }
                }
            }
        })) {
            LogHelper.get().logDebug("show full sticker category")
        } else {
            binding.tvButton.text = "Add to WhatsApp"
            UserDefaults.standard.set("sticker_pack_position", categoriesAdapter.selectedPosition)
            if (item.isWhitelisted) {
                binding.flButton.visibility = View.INVISIBLE
            } else {
                binding.flButton.visibility = View.VISIBLE
            }
            item.stickers?.let { detailAdapter.loadData(it) }
            item.name?.let { UserDefaults.standard.set("sticker_package_name", it) }
            item.identifier?.let { UserDefaults.standard.set("sticker_identifier", it) }
            UserDefaults.standard.set("sticker_is_whitelisted", item.isWhitelisted)
            item.stickers?.let { UserDefaults.standard.set("sticker_data_size", it.size) }
            viewModel.stickerPackData = item
            if (UserDefaults.standard.get(viewModel.stickerPackData!!.identifier, true) as Boolean) {
                binding.imvButton.visibility = View.VISIBLE
            } else {
                binding.imvButton.visibility = View.INVISIBLE
            }
        }


    }

    /**
     * Opens StickerDetailFragment for the tapped sticker, after a full-screen ad closes or fails,
     * or at once when showFull returns false. Like the category tap, it may first show the
     * collapsible banner through MainActivity.
     */
    override fun onStickerClicked(stickers: ArrayList<Sticker>, position: Int) {
        if (GlobalStorage.default.isCallBannerCollapEnable) {
            LogHelper.get().logDebug("giang123: showCollap " + GlobalStorage.default.isCallBannerCollapEnable)
            (requireActivity() as MainActivity).showCollapsibleBannerAds()
            (requireActivity() as MainActivity).viewModel.isCallBannerCollapEnable(false)
        }
        if (AdsHelper.get().showFull(requireActivity(), false, object : AdCallbackShow {
            override fun onShow(statusShow: AdSateShow) {
                if (statusShow == AdSateShow.AdShow) {
                    FirebaseManager.logEvent("show_ads_full_whatsapp")
                }
                if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                    val stickerDetailFragment = StickerDetailFragment()
                    // Wraps only the sticker list; every other StickerPack field takes its
                    // constructor default.
                    val pack = StickerPack(stickers = stickers)
                    val args = Bundle()
                    args.putParcelable("sticker_data", pack)
                    args.putInt("sticker_position", position)
                    stickerDetailFragment.arguments = args
                    // Added over android.R.id.content, so the detail covers the whole activity
                    // content, and put on the back stack so back removes it.
                    // commitAllowingStateLoss does not throw if the ad callback arrives after
                    // state was saved, but then the transaction can be lost on restore.
                    activity?.supportFragmentManager
                        ?.beginTransaction()
                        ?.setCustomAnimations(
                            R.anim.slide_up,
                            R.anim.slide_down,
                            R.anim.slide_up,
                            R.anim.slide_down
                        )
                        ?.add(android.R.id.content, stickerDetailFragment)
                        ?.addToBackStack(null)
                        ?.commitAllowingStateLoss()

                }
            }
        })) {
            LogHelper.get().logDebug("")
        } else {
            val stickerDetailFragment = StickerDetailFragment()
            val pack = StickerPack(stickers = stickers)
            val args = Bundle()
            args.putParcelable("sticker_data", pack)
            args.putInt("sticker_position", position)
            stickerDetailFragment.arguments = args
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.slide_down,
                    R.anim.slide_up,
                    R.anim.slide_down
                )
                ?.add(android.R.id.content, stickerDetailFragment)
                ?.addToBackStack(null)
                ?.commitAllowingStateLoss()

        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Unlike the observer in initializeViews, this one uses
        // categoriesAdapter.selectedPosition, so coming back keeps the user's pack. If pack 2 was
        // chosen, the reload writes pack 2's details and shows its stickers. selectedPosition must
        // be below categoryData.size, or the indexing throws.
        viewModel.getStickersData.observe(viewLifecycleOwner) { categoryData ->
            categoriesAdapter.loadData(categoryData)
            if (categoryData.size > 0) {
                UserDefaults.standard.set("sticker_pack_position", categoriesAdapter.selectedPosition)
                UserDefaults.standard.set("sticker_package_name", categoryData[categoriesAdapter.selectedPosition].name)
                UserDefaults.standard.set("sticker_identifier", categoryData[categoriesAdapter.selectedPosition].identifier)
                UserDefaults.standard.set(
                    "sticker_is_whitelisted",
                    categoryData[categoriesAdapter.selectedPosition].isWhitelisted
                )
                detailAdapter.loadData(categoryData[categoriesAdapter.selectedPosition].stickers as ArrayList<Sticker>)

                viewModel.stickerPackData = categoryData[categoriesAdapter.selectedPosition]
                // For a whitelisted pack only flButton is hidden; imvButton is left as it was.
                if (categoryData[categoriesAdapter.selectedPosition].isWhitelisted) {
                    binding.flButton.visibility = View.INVISIBLE
                } else {
                    // imvButton follows the selected pack's lock, as in initializeViews.
                    viewModel.stickerPackData?.let { it1 ->
                        it1.identifier?.let { it2 ->
                            if (!(UserDefaults.standard.get(it2, true) as Boolean)) {
                                binding.imvButton.visibility = View.INVISIBLE
                            } else {
                                binding.imvButton.visibility = View.VISIBLE
                            }
                        }
                    }
                    binding.flButton.visibility = View.VISIBLE
                }

            }
        }
        // Reloads on every resume, so the observers fire again with fresh data.
        viewModel.loadData(requireContext())
    }

    override fun onDestroyView() {
        // The callback is removed before the view is torn down, so a later back press cannot reach
        // this fragment's binding.
        onBackPressedCallback.remove()
        super.onDestroyView()
    }

    /**
     * Public string keys for sticker pack fields carried in Bundle or Intent extras, open to other
     * classes through the companion object.
     */
    companion object {
        const val EXTRA_STICKER_PACK_ID = "sticker_pack_id"
        const val EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority"
        const val EXTRA_STICKER_PACK_NAME = "sticker_pack_name"
        const val EXTRA_STICKER_PACK_WEBSITE = "sticker_pack_website"
        const val EXTRA_STICKER_PACK_TRAY_ICON = "sticker_pack_tray_icon"
        const val EXTRA_STICKER_PACK_EMAIL = "sticker_pack_email"
        const val EXTRA_STICKER_PACK_PRIVACY_POLICY = "sticker_pack_privacy_policy"
        const val EXTRA_STICKER_PACK_LICENSE_AGREEMENT = "sticker_pack_license_agreement"
        const val EXTRA_SHOW_UP_BUTTON = "show_up_button"
        const val EXTRA_STICKER_PACK_DATA = "sticker_pack"
        const val EXTRA_STICKER_PACK_LIST_DATA = "sticker_pack_list"
    }
}
