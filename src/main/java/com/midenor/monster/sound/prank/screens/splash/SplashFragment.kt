/*
 * Shows a splash screen with an eight-second countdown on a progress bar, then asks the open-app
 * ad helper to show an ad before marking the splash as done. The timer is built in onStart and
 * cancelled in onStop. secondsRemaining keeps the last tick across a stop, so the next start
 * resumes from it. When the countdown ends, navigateScreen runs at once if there is no application
 * or no ad is shown. Otherwise it runs from the ad callback once the ad shows or fails.
 * navigateScreen and onDestroyView both set the GlobalStorage open-ads flag, and onDestroyView
 * clears the window flag added in initializeViews.
 */
package com.midenor.monster.sound.prank.screens.splash

import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider

import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.bases.SharedViewModel
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.databinding.FragmentSplashBinding
import com.midenor.monster.sound.prank.plugins.ads.AdCallbackShow
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow
import com.midenor.monster.sound.prank.plugins.ads.AdsOpenHelper
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager

class SplashFragment : BaseFragment<FragmentSplashBinding, SplashViewModel>() {
    companion object {
        const val TAG = "SplashFragment"
        /**
         * Countdown length in seconds, also used as the progress bar maximum, so progress runs
         * from 0 to 8.
         */
        private const val COUNTER_TIME = 8L
    }

    /**
     * Scoped to the activity, so the flag set in navigateScreen reaches other fragments of the
     * same activity.
     */
    private lateinit var shareViewModel: SharedViewModel

    /**
     * Whole seconds left at the last tick; zero means a full countdown starts in onStart, and
     * onFinish resets it to zero.
     */
    private var secondsRemaining: Long = 0L
    private var timer: CountDownTimer? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): SplashViewModel {
        // shareViewModel is assigned here, so navigateScreen needs createViewModel to have run
        // first.
        shareViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        return ViewModelProvider(this)[SplashViewModel::class.java]
    }

    override fun initializeViews() {
        // Lets the layout extend past the screen edges; onDestroyView clears the flag again.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun initializeEvents() {
        Log.d(TAG, "onViewCreated()... Splash")
        NotificationManagerCompat.from(requireContext()).cancelAll()
        binding.splashProgressBar.max = COUNTER_TIME.toInt()
    }

    override fun onStart() {
        super.onStart()
        // Resume the countdown where it stopped, or start a full one
        if (secondsRemaining == 0L) {
            createTimer(COUNTER_TIME)
        } else {
            createTimer(secondsRemaining)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling leaves secondsRemaining at its last tick, which onStart uses to resume.
        timer?.cancel()
    }

    private fun createTimer(counterTime: Long) {
        // Total time is in milliseconds with one tick per second.
        timer = object : CountDownTimer(counterTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so 7,400 ms left gives 7 and a progress of 8 - 7 = 1.
                secondsRemaining = millisUntilFinished / 1000
                binding.splashProgressBar.visibility = View.VISIBLE
                binding.splashProgressBar.setProgress(
                    (COUNTER_TIME - secondsRemaining).toInt(),
                    true
                )
            }

            override fun onFinish() {
                // With the fragment detached there is no activity, so it navigates straight away
                // without asking for an ad.
                if (activity?.application == null) {
                    Log.e(TAG, "Failed to cast application to MainApplication.")
                    navigateScreen()
                    return
                }
                Log.w(TAG, "Success to cast application to MainApplication.")
                FirebaseManager.instance.logEvent("splash_show_ads_call")
                // A true result means an ad will show, so navigation waits for the callback; only
                // AdShow and AdShowFail navigate from there.
                val isShown: Boolean =
                    AdsOpenHelper.get().onFinishSplash(object : AdCallbackShow {
                        override fun onShow(statusShow: AdSateShow) {
                            if (statusShow == AdSateShow.AdShow) {
                                navigateScreen()
                            } else if (statusShow == AdSateShow.AdShowFail) {
                                navigateScreen()
                            }
                        }
                    })
                if (isShown) {
                    Log.d(TAG, "onFinish: ShowAds")
                } else {
                    navigateScreen()
                }
                // Reset so a later onStart begins a full countdown again.
                secondsRemaining = 0L
            }
        }
        timer?.start()
    }

    /**
     * Marks the splash as shown in the shared model, enables open-app ads in GlobalStorage, then
     * stops and drops the timer.
     */
    fun navigateScreen() {
        Log.d(TAG, "navigateScreen: MainScreen")
        shareViewModel.isSplashShowed(true)
        GlobalStorage.default.isShowOpenAds = true
        timer?.cancel()
        timer = null
    }

    override fun onDestroyView() {
        // Set here too, so leaving the screen before the countdown ends still enables open-app
        // ads.
        GlobalStorage.default.isShowOpenAds = true
        super.onDestroyView()
        timer?.cancel()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }
}
