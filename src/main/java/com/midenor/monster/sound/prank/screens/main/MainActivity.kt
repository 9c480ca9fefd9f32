/*
 * Hosts the app's main screen. It shows a splash fragment until a shared flag says the splash has
 * been seen, then reveals the banner ad container, and it sets up bottom navigation, the
 * notification permission and startup database work. Banner ads load into one container, and a
 * failed collapsible banner falls back to the normal banner. A main-thread handler turns the
 * collapsible-banner flag back on after a configured delay. A countdown timer asks the view model
 * for a fake message, and its result is shown as an in-app notification; each of the three ways
 * that notification closes restarts the countdown.
 */
package com.midenor.monster.sound.prank.screens.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseActivity
import com.midenor.monster.sound.prank.bases.SharedViewModel
import com.midenor.monster.sound.prank.commons.extensions.OnSwipeTouchListener
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.data.models.Conversation
import com.midenor.monster.sound.prank.databinding.ActivityMainBinding
import com.midenor.monster.sound.prank.plugins.ads.AdCallbackLoadBanner
import com.midenor.monster.sound.prank.plugins.ads.AdSateLoad
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager
import com.midenor.monster.sound.prank.screens.messenger.detail.FakeMessengerFragment
import com.midenor.monster.sound.prank.screens.splash.SplashFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Assigned inside createViewModel rather than at declaration, so it can only be used after
     * that call.
     */
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Main-looper handler created in createViewBinding; it carries the delayed collapsible-banner
     * re-enable and the runnables posted through timeDelayBannerMyTarget.
     */
    private lateinit var handler: Handler
    internal lateinit var hideNotificationAnim: Animation
    /**
     * Nullable, so the cancel and start calls made before initializeEvents builds it do nothing.
     */
    internal var pushNotificationCountDownTimer: CountDownTimer? = null
    /**
     * Registered at construction, because the Activity Result API needs registration before the
     * activity starts; the result only produces a toast.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                Toast.makeText(
                    this,
                    "Permission granted now you can read the storage",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    this,
                    "Permission not granted now you can read the storage",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    override fun createViewModel(): MainViewModel {
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        return ViewModelProvider(this)[MainViewModel::class.java]
    }

    override fun createViewBinding(): ActivityMainBinding {
        handler = Handler(Looper.getMainLooper())
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initializeViews() {
        // True means the splash was already seen, so it is popped and the banner shown. False
        // pushes the splash and hides the container but starts loading the banner already.
        sharedViewModel.isSplashShowed().observe(this) {
            if (it) {
                removeSplashFragment()
                binding.bannerAds.visibility = View.VISIBLE
            } else {
                binding.bannerAds.visibility = View.GONE
                initSplashFragment()
                showBannerAds()
            }
        }

        // Copies each value into GlobalStorage. When the flag turns false, a runnable sets it back
        // to true after timeDelayBannerCollapsibleAdmob ms, so with a delay of 30000 it stays off
        // for 30 seconds.
        viewModel.isCallBannerCollapEnable.observe(this) {
            GlobalStorage.default.isCallBannerCollapEnable = it
             if (!it) {
                 handler.postDelayed({viewModel.isCallBannerCollapEnable(true)},GlobalStorage.default.timeDelayBannerCollapsibleAdmob)
             }
            Log.d(TAG, "isCallBannerCollapEnable: $it")
        }
        // Starts in the enabled state.
        viewModel.isCallBannerCollapEnable(true)

        // Remote config reaches GlobalStorage and the ad config once per start.
        FirebaseManager.getInstance().readConfig(this)
        setupPage()
        // android13 Notification Permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission()
        }
        // Load sound categories while the update flag is set
        val isUpdateSoundDatabase =
            UserDefaults.standard.get(
                "update.database.prank.sound.v1",
                true
            ) as Boolean
        // The stored value comes back untyped and is cast. It defaults to true when the key was
        // never written, so the categories load on a first launch.
        if (isUpdateSoundDatabase == true) viewModel.getSoundCategoriesData()
        // Both quiz lists are posted on every start, whatever the update flag says.
        viewModel.postAllVoiceQuizListToDatabase()
        viewModel.postAllImageQuizListToDatabase()
    }

    override fun initializeEvents() {
        // Built here but not started; the settings observer below decides whether it runs. onTick
        // is empty, so only the final callback matters.
        pushNotificationCountDownTimer =
            object : CountDownTimer(GlobalStorage.default.pushNotificationTimer, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    //enable push noti
                    Log.d("tester99", "onFinishCountDownTimer")
                    // The conversation comes back through the pushNotification LiveData observed
                    // below, not as a return value.
                    viewModel.getFakeMessageNotification(this@MainActivity)
                }
            }

        // Turning the setting on starts the countdown from its full length; turning it off cancels
        // it.
        viewModel.isSettingPushNotificationOn.observe(this) {
            if (it) {
                Log.d("tester99", "true: $it")
                pushNotificationCountDownTimer?.start()
            } else {
                Log.d("tester99", "false: $it")
                pushNotificationCountDownTimer?.cancel()

            }
        }

        viewModel.pushNotification.observe(this) {
            showPushNotification(it)
        }
    }

    /**
     * Only called on API 33 and above, where POST_NOTIFICATIONS is a runtime permission; if it is
     * already granted, this only logs.
     */
    fun checkNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            Log.d(TAG, "checkNotificationPermission: PERMISSION_GRANTED")
        } else {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun setupPage() {
        // Each true value logs an analytics event; the observer does nothing else.
        sharedViewModel.isShowOpenAds().observe(this) {
            if (it) {
                FirebaseManager.getInstance().logEvent("resume_show_ads")
                Log.d("tester", "showOpenAdsSplash")
            } else Log.d("tester", "not showOpenAdsSplash")
        }

        Navigation.setupBottomNavBar(this, binding)
        initAnim()
    }


    /**
     * INVISIBLE keeps the bar's layout space, unlike GONE.
     */
    fun showHideBottomNavigation(isShow: Boolean) {
        binding.bottomNavigationBar.root.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The container is replaced only on a successful load with a non-null view, so a failed load
     * leaves any earlier banner in place.
     */
    private fun showBannerAds() {
        AdsHelper.get()
            .loadBanner(this,  "NormalBannerAds", object :
                AdCallbackLoadBanner {
                override fun onLoad(statusLoad: AdSateLoad, bnView: View?) {
                    if (statusLoad == AdSateLoad.AdLoadOk && bnView != null) {
                        binding.bannerAds.removeAllViews()
                        binding.bannerAds.addView(bnView)
                    }
                }
            })
    }


    fun showCollapsibleBannerAds() {
        AdsHelper.get().loadBannerCollapse(
            this, "main_bncl", "bottom", object : AdCallbackLoadBanner {
                override fun onLoad(statusLoad: AdSateLoad, bnView: View?) {
                    // Cleared before the result is checked, so after a failed collapsible load the
                    // container stays empty until the normal banner arrives.
                    binding.bannerAds.removeAllViews()
                    if (statusLoad == AdSateLoad.AdLoadOk && bnView != null) {
                        binding.bannerAds.removeAllViews()
                        binding.bannerAds.addView(bnView)
                    } else {
                        showBannerAds()
                    }
                }
            }
        )
    }

    fun showLoading(isShow: Boolean) {
        if (isShow) binding.containerProgressBar.visibility =
            View.VISIBLE else binding.containerProgressBar.visibility = View.GONE
    }

    /**
     * Added over android.R.id.content, the whole window, under the back-stack name that
     * removeSplashFragment pops by. commitAllowingStateLoss lets it commit even after state is
     * saved.
     */
    private fun initSplashFragment() {
        val fragment: Fragment = SplashFragment()
        supportFragmentManager
            .beginTransaction()
            .add(android.R.id.content, fragment)
            .addToBackStack("SplashFragment").commitAllowingStateLoss()
    }

    /**
     * Inclusive pop removes the named splash entry and every entry above it.
     */
    private fun removeSplashFragment() {
        supportFragmentManager.popBackStack(
            "SplashFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * Empty override, so the back button does nothing in this activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {}



    /**
     * Runs the runnable on the main thread after timeDelay ms through the shared handler, so
     * onDestroy also drops it.
     */
    fun timeDelayBannerMyTarget(timeDelay: Long, runnable: Runnable) {
        handler.postDelayed(runnable, timeDelay)
    }

    private fun showPushNotification(conversation: Conversation) {
        // Re-enabled for each new notification, because opening one disables it below.
        binding.pushNotification.root.isEnabled = true
        soundTingTing()
        // Shared by the swipe and click handlers and the auto-hide coroutine; setting it stops the
        // auto-hide.
        var isHide = false
        // Paused while a notification is on screen so no second one arrives; each close path
        // starts it again.
        pushNotificationCountDownTimer?.cancel()
        binding.pushNotification.root.visibility = View.VISIBLE
        val pushNotification = binding.pushNotification
        pushNotification.tvName.text = conversation.name
        pushNotification.tvMessage.text = conversation.notificationContent
        Glide.with(this).load("file:///android_asset/images/fakecall/${conversation.image}.jpg")
            .into(pushNotification.imvAvt)

        // The listener is replaced on every call, so it always captures the current conversation.
        pushNotification.root.setOnTouchListener(object :
            OnSwipeTouchListener(this@MainActivity) {
            override fun onSwipeTop() {
                super.onSwipeTop()
                isHide = true
                binding.pushNotification.root.startAnimation(hideNotificationAnim)
                lifecycleScope.launch {
                    // Gives the hide animation 700 ms to play before the view is removed.
                    delay(700)
                    binding.pushNotification.root.visibility = View.GONE
                    pushNotificationCountDownTimer?.start()
                }
            }

            override fun onSingleClickUp() {
                super.onSingleClickUp()
                // A disabled view no longer passes touches to its touch listener, so a second tap
                // cannot open the chat twice.
                binding.pushNotification.root.isEnabled = false
                isHide = true
                Navigation.showMessagesListScreen(this@MainActivity, binding)
                Navigation.showTabIsClicking(Navigation.TAB_MESSAGES, binding, this@MainActivity)
                binding.pushNotification.root.visibility = View.GONE
                GlobalStorage.default.isOpenFromPushNotification = true
                showHideBottomNavigation(false)
                val args = Bundle()
                // Passed under the key conversation.data, which requires Conversation to be
                // Serializable.
                args.putSerializable("conversation.data", conversation)
                val fragment = FakeMessengerFragment()
                fragment.arguments = args
                // Added on top of the current content in fragmentContainerView with an unnamed
                // back-stack entry, so back removes it.
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.fragmentContainerView, fragment)
                transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
                pushNotificationCountDownTimer?.start()
            }

        })

        // Auto-hides after 3.5 seconds unless a swipe or click set isHide first, leaving the
        // banner up about 4.2 seconds in all; lifecycleScope cancels it on destroy.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(3500)
            if (isHide) {
                return@launch
            }
            binding.pushNotification.root.startAnimation(hideNotificationAnim)
            delay(700)
            binding.pushNotification.root.visibility = View.GONE
            pushNotificationCountDownTimer?.start()
        }
    }

    private fun initAnim() {
        // hideNotificationAnim is lateinit, so this must run before any notification is shown.
        hideNotificationAnim = AnimationUtils.loadAnimation(this, R.anim.hide_notification)
    }

    override fun onDestroy() {
        // This drops pending runnables, such as the delayed collapsible-banner re-enable, and the
        // push countdown, so none runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        pushNotificationCountDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Log tag shared by this activity's log calls.
         */
        const val TAG = "MainActivity"
    }

}
