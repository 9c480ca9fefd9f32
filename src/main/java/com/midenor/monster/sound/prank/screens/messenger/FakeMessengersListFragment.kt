/*
 * Hosts the conversation list and opens a conversation screen when a row is tapped. When the view
 * is set up, it attaches the adapter, observes the view model's LiveData and asks the view model
 * to load data from the assets. On a tap, it may first show a collapsible banner and then tries a
 * full-screen ad. The detail fragment is added either from the ad callback, once the ad closes or
 * fails, or at once when showFull returns false.
 */
package com.midenor.monster.sound.prank.screens.messenger

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.data.models.Conversation
import com.midenor.monster.sound.prank.databinding.FragmentFakeMessengersListBinding
import com.midenor.monster.sound.prank.plugins.ads.AdCallbackShow
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.messenger.detail.FakeMessengerFragment

class FakeMessengersListFragment :
    BaseFragment<FragmentFakeMessengersListBinding, FakeMessengersListViewModel>(),
    FakeMessengersListAdapter.IFakeMessengerListCallBack {
    private lateinit var adapter: FakeMessengersListAdapter
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFakeMessengersListBinding {
        return FragmentFakeMessengersListBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): FakeMessengersListViewModel {
        return ViewModelProvider(this).get(FakeMessengersListViewModel::class.java)
    }

    override fun initializeViews() {
        adapter = FakeMessengersListAdapter(this)

        binding.recyclerview.adapter = adapter
        // Turns off splitting of touch events across children, so a second finger's touch is not
        // delivered to a different row at the same moment.
        binding.recyclerview.isMotionEventSplittingEnabled = false
        // The observer is tied to viewLifecycleOwner, so it is removed together with the view.
        // Because addDataList replaces rather than appends, a list delivered again does not
        // duplicate rows.
        viewModel.data.observe(viewLifecycleOwner) { dataList ->
            dataList?.let {
                adapter.addDataList(dataList)
            }
        }

        // The observer is registered before the load starts. The view model posts its result
        // asynchronously, and LiveData delivers it once the view is at least started.
        viewModel.getDataListFromAssets(requireContext())
    }

    override fun onMessengerClick(conversation: Conversation) {
        // When the flag is set, the banner is shown and false is passed to the activity view
        // model's isCallBannerCollapEnable.
        if (GlobalStorage.default.isCallBannerCollapEnable) {
            LogHelper.get().logDebug("dev123: showCollap ${GlobalStorage.default.isCallBannerCollapEnable}")
            (requireActivity() as MainActivity).showCollapsibleBannerAds()
            (requireActivity() as MainActivity).viewModel.isCallBannerCollapEnable(false)
        }

        // The Boolean returned by showFull picks the path. When it is true, navigation is left to
        // the callback below; when it is false, the else branch navigates at once.
        if (AdsHelper.get()
                .showFull(requireActivity(), false, object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        if (statusShow == AdSateShow.AdShow) {
                            FirebaseManager.getInstance().logEvent("show_full_ads_conversation")
                            Log.d(TAG, "onMessengerClick: show_full_ads_conversation")
                        }

                        // AdShow only logs an analytics event. The detail screen opens on close or
                        // on fail, so the user reaches the conversation whether or not the ad
                        // could be displayed.
                        if (statusShow == AdSateShow.AdShowClose
                            || statusShow == AdSateShow.AdShowFail
                        ) {

                            // The ad may close after this fragment has left its activity, so the
                            // activity is read without requiring it.
                            (activity as? MainActivity)?.showHideBottomNavigation(false)

                            GlobalStorage.default.isOpenFromPushNotification = false

                            val bundle = Bundle()
                            // The key "conversation.data" is used on both paths and must match the
                            // key FakeMessengerFragment reads.
                            bundle.putSerializable("conversation.data", conversation)
                            val fakeMessengerFragment = FakeMessengerFragment()
                            fakeMessengerFragment.arguments = bundle

                            activity?.supportFragmentManager?.let{
                                it.beginTransaction()?.apply {
                                    // Using add rather than replace keeps this list fragment under
                                    // the detail screen. addToBackStack lets Back pop the detail
                                    // screen and return here. commitAllowingStateLoss avoids an
                                    // exception if the ad closes after the activity's state has
                                    // been saved.
                                    add(R.id.fragmentContainerView ,fakeMessengerFragment)
                                    addToBackStack(null)
                                    commitAllowingStateLoss()
                                }
                            }
                        }
                    }
                })
        ) {
            LogHelper.get().logDebug("show full fake messenger list")
        } else {
            // Here requireActivity is used because this branch runs synchronously from the click,
            // while the fragment is attached.
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showHideBottomNavigation(false)
            }

            GlobalStorage.default.isOpenFromPushNotification = false

            val bundle = Bundle()
            bundle.putSerializable("conversation.data", conversation)
            val fakeMessengerFragment = FakeMessengerFragment()
            fakeMessengerFragment.arguments = bundle

            activity?.supportFragmentManager?.let{
                it.beginTransaction()?.apply {
                    add(R.id.fragmentContainerView ,fakeMessengerFragment)
                    addToBackStack(null)
                    commitAllowingStateLoss()
                }
            }
        }
    }

    override fun initializeEvents() {
    }

    companion object {
        const val TAG = "FakeMessengersListFragment"
    }
}
