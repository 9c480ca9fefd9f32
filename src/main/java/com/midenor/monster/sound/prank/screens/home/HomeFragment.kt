/*
 * Builds the home screen, a grid of buttons that each open one feature of the app. The view
 * binding and a fragment-scoped HomeViewModel come from BaseFragment's create hooks, and
 * initializeEvents attaches one click listener per button. Every listener does the same two things
 * first. It plays the click sound. If the GlobalStorage flag is set, it asks MainActivity to show
 * a collapsible banner and passes false to its view model's isCallBannerCollapEnable. After that,
 * a listener either adds a new fragment over this one with the bottom navigation hidden, or
 * switches the activity's bottom tab through Navigation.
 */
package com.midenor.monster.sound.prank.screens.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.databinding.FragmentHomeBinding
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.main.Navigation
import com.midenor.monster.sound.prank.screens.setting.SettingsFragment
import com.midenor.monster.sound.prank.screens.skibidisound.SkibidiSoundFragment
import com.midenor.monster.sound.prank.screens.sticker.StickerFragment

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * attachToParent is false because the fragment manager inserts the returned root view into the
     * container itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater,container,false)
    }

    override fun createViewModel(): HomeViewModel {
        // Scoped to this fragment, so the same HomeViewModel instance survives configuration
        // changes until the fragment is destroyed for good.
        return ViewModelProvider(this)[HomeViewModel::class.java]
    }

    override fun initializeViews() {

    }

    /**
     * The skibidi, sticker and settings buttons push a fragment onto the back stack. The prank
     * sound, fake call, guess voice and messenger buttons switch a bottom tab instead.
     */
    override fun initializeEvents() {

        binding.buttonSkibidiSound.setOnClickListener {

            playSoundWhenClick()
            // The banner step runs before navigation, so the ad request starts while the new
            // screen is being opened.
            if(GlobalStorage.default.isCallBannerCollapEnable){
                LogHelper.get().logDebug("tester01: showCollap")
                (requireActivity() as MainActivity).showCollapsibleBannerAds()
                (requireActivity() as MainActivity).viewModel.isCallBannerCollapEnable(false)
            }

            // A new instance is created on every click, so quick repeated taps can stack several
            // copies.
            var fragment = SkibidiSoundFragment()
            activity?.supportFragmentManager?.let {
                val transaction = it.beginTransaction()
                // add, unlike replace, keeps HomeFragment in the container underneath, so its view
                // and state remain when the new fragment is popped.
                transaction.add(
                    R.id.fragmentContainerView, fragment, null
                )
                // A null back stack entry name means the back button pops just this transaction
                // and shows the home screen again.
                transaction.addToBackStack(null)
                // Unlike commit, this does not throw IllegalStateException when the activity's
                // state is already saved. In that case the transaction may be lost if the activity
                // is later restored.
                transaction.commitAllowingStateLoss()
            }


            // Hides the bottom navigation after the transaction is queued; the add itself runs
            // asynchronously.
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showHideBottomNavigation(false)
            }
        }

        binding.buttonPrankSound.setOnClickListener {

            playSoundWhenClick()
            if(GlobalStorage.default.isCallBannerCollapEnable){
                LogHelper.get().logDebug("tester01: showCollap")
                (requireActivity() as MainActivity).showCollapsibleBannerAds()
                (requireActivity() as MainActivity).viewModel.isCallBannerCollapEnable(false)
            }

            if (requireActivity() is MainActivity) {
                // The tab is highlighted first and the matching screen shown second, so the bar
                // and the content stay in step, just as when the user taps the tab directly.
                Navigation.showTabIsClicking(Navigation.TAB_SOUNDS,(requireActivity() as MainActivity).binding,requireActivity() as MainActivity)
                Navigation.showSoundCategoriesScreen(
                    requireActivity() as MainActivity,
                    (requireActivity() as MainActivity).binding
                )
            }
        }

        binding.buttonFakeCall.setOnClickListener {


            playSoundWhenClick()
            if(GlobalStorage.default.isCallBannerCollapEnable){
                LogHelper.get().logDebug("tester01: showCollap")
                (requireActivity() as MainActivity).showCollapsibleBannerAds()
                (requireActivity() as MainActivity).viewModel.isCallBannerCollapEnable(false)
            }

            if (requireActivity() is MainActivity) {
                Navigation.showTabIsClicking(Navigation.TAB_CALL,(requireActivity() as MainActivity).binding,requireActivity() as MainActivity)
                Navigation.showPrankCallScreen(
                    requireActivity() as MainActivity,
                    (requireActivity() as MainActivity).binding
                )
            }
        }

        binding.buttonGuessVoice.setOnClickListener {

            playSoundWhenClick()
            if(GlobalStorage.default.isCallBannerCollapEnable){
                LogHelper.get().logDebug("tester01: showCollap")
                (requireActivity() as MainActivity).showCollapsibleBannerAds()
                (requireActivity() as MainActivity).viewModel.isCallBannerCollapEnable(false)
            }

            if (requireActivity() is MainActivity) {
                Navigation.showTabIsClicking(Navigation.TAB_QUIZ,(requireActivity() as MainActivity).binding,requireActivity() as MainActivity)
                Navigation.showQuizScreen(
                    requireActivity() as MainActivity,
                    (requireActivity() as MainActivity).binding
                )
            }
        }

        binding.buttonMessenger.setOnClickListener {

            playSoundWhenClick()
            if(GlobalStorage.default.isCallBannerCollapEnable){
                LogHelper.get().logDebug("tester01: showCollap")
                (requireActivity() as MainActivity).showCollapsibleBannerAds()
                (requireActivity() as MainActivity).viewModel.isCallBannerCollapEnable(false)
            }

            // Only the messenger button explicitly makes the bottom navigation visible before
            // switching tabs.
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showHideBottomNavigation(true)
            }
            if (requireActivity() is MainActivity) {
                Navigation.showTabIsClicking(Navigation.TAB_MESSAGES,(requireActivity() as MainActivity).binding,requireActivity() as MainActivity)
                Navigation.showMessagesListScreen(
                    requireActivity() as MainActivity,
                    (requireActivity() as MainActivity).binding
                )
            }
        }

        binding.buttonWhatsapp.setOnClickListener {

            playSoundWhenClick()
            if(GlobalStorage.default.isCallBannerCollapEnable){
                LogHelper.get().logDebug("tester01: showCollap")
                (requireActivity() as MainActivity).showCollapsibleBannerAds()
                (requireActivity() as MainActivity).viewModel.isCallBannerCollapEnable(false)
            }

            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showHideBottomNavigation(false)
            }
            // Same add-and-back-stack pattern as the skibidi button. Here the bottom navigation is
            // hidden before the transaction instead of after it.
            val fragment = StickerFragment()
            activity?.supportFragmentManager?.let {
                val transaction = it.beginTransaction()
                transaction.add(
                    R.id.fragmentContainerView, fragment, null
                )
                transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
            }
        }

        binding.buttonSettings.setOnClickListener {

            playSoundWhenClick()
            if(GlobalStorage.default.isCallBannerCollapEnable){
                LogHelper.get().logDebug("tester01: showCollap")
                (requireActivity() as MainActivity).showCollapsibleBannerAds()
                (requireActivity() as MainActivity).viewModel.isCallBannerCollapEnable(false)
            }

            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showHideBottomNavigation(false)
            }

            // Settings opens over the home screen as well, so pressing back returns here and not
            // to another tab.
            val fragment = SettingsFragment()
            activity?.supportFragmentManager?.let {
                val transaction = it.beginTransaction()
                transaction.add(
                    R.id.fragmentContainerView, fragment, null
                )
                transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
            }
        }


    }

}
