/*
 * Shows the stored contacts as a list and, when one is tapped, opens a call screen for it after an
 * ad step. initializeViews connects the adapter to an observed database query, so the list is
 * reloaded on each emission. It also asks the view model to reseed the contacts while a stored
 * flag is still true. A contact with isReward set must earn a reward ad before its call screen
 * opens, and that flag is then cleared in the database. Other contacts get a full-screen ad and
 * open the call screen when it closes or fails, or at once if it could not be shown.
 */
package com.midenor.monster.sound.prank.screens.fakecall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.Contact
import com.midenor.monster.sound.prank.databinding.FragmentFakeCallBinding
import com.midenor.monster.sound.prank.plugins.ads.AdCallbackShow
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager
import com.midenor.monster.sound.prank.screens.fakecall.addnewvideocaller.AddNewVideoCallerFragment
import com.midenor.monster.sound.prank.screens.main.MainActivity

class FakeCallFragment : BaseFragment<FragmentFakeCallBinding, FakeCallViewModel>(),
    FakeCallAdapter.FakeCallCallBack {

    /**
     * Set in initializeViews, which must run before the observer or any row callback touches it.
     */
    private lateinit var adapter: FakeCallAdapter

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentFakeCallBinding = FragmentFakeCallBinding.inflate(inflater, container, false)

    override fun createViewModel(): FakeCallViewModel =
        ViewModelProvider(this)[FakeCallViewModel::class.java]

    override fun initializeViews() {
        adapter = FakeCallAdapter(this)
        binding.recyclerview.adapter = adapter
        // With splitting off, a second finger goes to the same child as the first, so one
        // multi-touch gesture cannot press two rows and start two calls.
        binding.recyclerview.isMotionEventSplittingEnabled = false

        //get All data
        AppDatabase.getInstance().getContactDao().getAllContacts().observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's data with a fresh ArrayList copy of the full
            // contact list.
            val list = ArrayList<Contact>()
            list.addAll(it)
            adapter.loadData(list)
        }

        // The flag defaults to true, so the first visit reseeds from assets. The view model writes
        // false only after a successful insert, so if that work fails or is cut short, the reseed
        // runs again on the next visit.
        val isUpdateNewContactsToDatabase =
            UserDefaults.standard.get("update.database.fake.call.v1", true) as Boolean
        if (isUpdateNewContactsToDatabase) {
            viewModel.updateNewContactsToDatabase(requireContext())
        }
    }

    override fun initializeEvents() {

        // Opens the add-caller screen over the whole activity content. addToBackStack lets Back
        // return here. commitAllowingStateLoss lets the commit go through even after state was
        // saved.
        binding.buttonAddNewVideoCaller.setOnClickListener {
            playSoundWhenClick()
            val fragment =
                AddNewVideoCallerFragment()
            activity?.let { fragmentActivity ->
                fragmentActivity.supportFragmentManager?.apply {
                    beginTransaction().apply {
                        setCustomAnimations(
                            R.anim.slide_in, R.anim.fade_out,
                            R.anim.fade_in, R.anim.slide_out
                        )
                        replace(android.R.id.content, fragment)
                        addToBackStack(null)
                    }.commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onFakeCallClicked(contact: Contact) {
        playSoundWhenClick()
        // When enabled, shows the activity's collapsible banner and then asks the activity's view
        // model to switch the flag off. The casts throw if the host is not MainActivity.
        if (GlobalStorage.default.isCallBannerCollapEnable) {
            LogHelper.get().logDebug("devuser01: showCollap ${GlobalStorage.default.isCallBannerCollapEnable}")
            (requireActivity() as MainActivity).showCollapsibleBannerAds()
            (requireActivity() as MainActivity).viewModel.isCallBannerCollapEnable(false)
        }
        // Reward contacts are locked behind a reward ad. Clearing isReward and saving it means
        // later taps on this contact take the full-ad path below.
        if (contact.isReward) {
            val isShow =
                AdsHelper.get().showGift(requireActivity(), object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        // Only a completed reward opens the call screen. Any other status leaves
                        // the user on the list.
                        if (statusShow === AdSateShow.AdShowRwOk) {
                            FirebaseManager.getInstance().logEvent("show_ads_gift")
                            FirebaseManager.logEvent("show_ads_gift_fakecall")
                            FirebaseManager.logEvent("Fake_call_to_[" + contact.contactName + "]")
                            contact.isReward = false
                            viewModel.updateContact(contact)
                            val bundle = Bundle()
                            val fakeCallDialogFragment = FakeCallDialogFragment()
                            // The call screen receives the contact as a Serializable under this
                            // key, so both sides must use the same key.
                            bundle.putSerializable("fake_call_information", contact)
                            fakeCallDialogFragment.arguments = bundle
                            activity?.let { fragmentActivity ->
                                fragmentActivity.supportFragmentManager?.apply {
                                    beginTransaction().apply {
                                        setCustomAnimations(
                                            R.anim.slide_in, R.anim.fade_out,
                                            R.anim.fade_in, R.anim.slide_out
                                        )
                                        replace(android.R.id.content, fakeCallDialogFragment)
                                        addToBackStack(null)
                                    }.commitAllowingStateLoss()
                                }
                            }
                        }
                    }
                })
            // The return value only drives logging here. If the reward ad cannot be shown, no call
            // screen opens for this contact.
            if (isShow) {
                LogHelper.get().logDebug("show Reward FakeCall")
            }
        } else {
            val isShow =
                AdsHelper.get().showFull(requireActivity(), false, object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        // AdShow only logs. Navigation waits for the close or fail status, so the
                        // call screen appears after the ad is gone.
                        if (statusShow === AdSateShow.AdShow) {
                            FirebaseManager.logEvent("show_ads_full_fakecall")
                        }
                        if (statusShow === AdSateShow.AdShowClose || statusShow === AdSateShow.AdShowFail) {
                            val bundle = Bundle()
                            val fakeCallDialogFragment = FakeCallDialogFragment()
                            bundle.putSerializable("fake_call_information", contact)
                            fakeCallDialogFragment.arguments = bundle

                            activity?.let { fragmentActivity ->
                                fragmentActivity.supportFragmentManager?.apply {
                                    beginTransaction().apply {
                                        setCustomAnimations(
                                            R.anim.slide_in, R.anim.fade_out,
                                            R.anim.fade_in, R.anim.slide_out
                                        )
                                        replace(android.R.id.content, fakeCallDialogFragment)
                                        addToBackStack(null)
                                    }.commitAllowingStateLoss()
                                }
                            }
                            FirebaseManager.logEvent("Fake_call_to_[" + contact.contactName + "]")
                        }

                    }
                })
            if (isShow) {
                LogHelper.get().logDebug("show full FakeCall")
            } else {
                LogHelper.get().logDebug("show full fail FakeCall")
                val bundle = Bundle()
                val fakeCallDialogFragment = FakeCallDialogFragment()
                bundle.putSerializable("fake_call_information", contact)
                fakeCallDialogFragment.arguments = bundle
                activity?.let { fragmentActivity ->
                    fragmentActivity.supportFragmentManager?.apply {
                        beginTransaction().apply {
                            setCustomAnimations(
                                R.anim.slide_in, R.anim.fade_out,
                                R.anim.fade_in, R.anim.slide_out
                            )
                            replace(android.R.id.content, fakeCallDialogFragment)
                            addToBackStack(null)
                        }.commitAllowingStateLoss()
                    }
                }
                FirebaseManager.logEvent("Fake_call_to_[" + contact.contactName + "]")
            }
        }
    }

}
