/*
 * Shows one sound from the fragment arguments and lets the user play it, loop it, share it,
 * favourite it and set a countdown, with a list of the other skibidi sounds from the database
 * below it. The sound model goes into the ViewModel, and its data observer fills the title and
 * image and runs the player setup for each sound it publishes. Playback goes through the shared
 * PlayerManager player, and the touch, click, loop and completion listeners coordinate through the
 * isPlaySoundClicked and isLoopClicked flags. Picking another list item blocks list touches, shows
 * a reward or full-screen ad, then switches the sound. A medium-rectangle banner is loaded when
 * the host is MainActivity.
 */
package com.midenor.monster.sound.prank.screens.skibidisound.skibidisoundplay

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.commons.utilities.player.PlayerManager
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.SoundModel
import com.midenor.monster.sound.prank.databinding.BottomSheetDialogPrankSoundMemeBinding
import com.midenor.monster.sound.prank.databinding.FragmentSkibidiSoundPlayBinding
import com.midenor.monster.sound.prank.plugins.ads.AdCallbackShow
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.pranksound.soundPlay.SoundsPlayAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the adapter callback so that taps on items in the sound list arrive in onSoundClick.
 */
class SkibidiSoundPlayFragment :
    BaseFragment<FragmentSkibidiSoundPlayBinding, SkibidiSoundPlayViewModel>(),
    SoundsPlayAdapter.ISoundPlayCallBack {

    /**
     * Created in initializeViews and fed each database emission of skibidi sounds.
     */
    private lateinit var adapter: SoundsPlayAdapter
    /**
     * Mirrors the heart state; set both by the ViewModel's isFavorite observer and by heart taps.
     */
    private var isFavouriteClicked = false
    /**
     * Read when playback completes: true replays the sound, false stops it and clears
     * isPlaySoundClicked.
     */
    private var isLoopClicked = false
    /**
     * Toggle state of tap playback: true while a click has started the sound, cleared on the
     * second click, on completion without loop, on the timer button and before a new sound is set.
     */
    private var isPlaySoundClicked = false
    /**
     * Played on the play button when a press starts; both animations are loaded in
     * createViewBinding.
     */
    private lateinit var scaleDown: Animation
    private lateinit var scaleUp: Animation
    /**
     * Cancelled before a new countdown starts and in initializeViews, onStop and onDestroyView.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Countdown length in milliseconds picked in the timer dialog; 0 means off.
     */
    private var timer: Long = 0
    /**
     * Runs the delayed removal of the list touch blocker on the main thread.
     */
    private lateinit var handler: Handler

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scoped to this fragment returns the same instance here and in
        // createViewModel.
        viewModel = ViewModelProvider(this)[SkibidiSoundPlayViewModel::class.java]
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSkibidiSoundPlayBinding {
        scaleUp = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_up)
        scaleDown = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_down)
        // Uses the main looper so posted blocks may touch views.
        handler = Handler(Looper.getMainLooper())
        return FragmentSkibidiSoundPlayBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): SkibidiSoundPlayViewModel {
        return ViewModelProvider(this)[SkibidiSoundPlayViewModel::class.java]
    }

    override fun initializeViews() {
        // The loading overlay shown here is hidden again by the back handlers and onDestroyView.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).showLoading(true)
        }

        // Drops any countdown left from an earlier view of this fragment.
        countDownTimer?.cancel()

        // API 33 and above use the typed getSerializable overload; older versions use the untyped
        // call and a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("sleep_sound_data", SoundModel::class.java)?.let {
                viewModel.setSoundData(it)
            }
        } else {
            val data = arguments?.getSerializable("sleep_sound_data") as SoundModel
            viewModel.setSoundData(data)
        }

        // Runs for every sound the ViewModel publishes, both the first one from the arguments and
        // each one picked later in the list.
        viewModel.data.observe(viewLifecycleOwner) {
            binding.textTitle.text = it.name

            // The icon path is appended to the media host, and the mirror host with the same path
            // is Glide's error fallback; without both category and icon the previous image stays.
            if (it.category != null && it.icon != null) {
                Glide.with(this).load(
                    "https://media.example" + it.icon
                ).error(
                    "https://media-mirror.example" + it.icon
                ).into(binding.imageSoundPlay)
            }

            viewModel.loadData(it)

            // The player setup runs on the IO dispatcher, off the main thread, for each published
            // sound.
            lifecycleScope.launch(Dispatchers.IO) {
                initializeViewsSoundPlay(it, this@SkibidiSoundPlayFragment)
            }
        }

        binding.buttonBack.visibility = View.VISIBLE

        // Writes the flag into the current model as well, so a later heart tap or save starts from
        // the stored state.
        viewModel.isFavorite.observe(viewLifecycleOwner) {
            viewModel.data.value?.isFavorite = it
            isFavouriteClicked = it
            if (isFavouriteClicked) {
                binding.buttonHeart.setImageResource(R.drawable.ic_heart_active)
            } else {
                binding.buttonHeart.setImageResource(R.drawable.ic_heart)
            }
        }

        adapter = SoundsPlayAdapter(this)
        binding.recyclerview.adapter = adapter
        // Stops one touch from being split across several items, so two fingers cannot pick two
        // sounds at once.
        binding.recyclerview.isMotionEventSplittingEnabled = false

        // Each database emission hands the full list of skibidi sounds to the adapter.
        AppDatabase.getInstance().getSoundDao().getAllSkibidiSounds().observe(viewLifecycleOwner) { data ->
            adapter.addData(data)
        }

        if (requireActivity() is MainActivity) {
            loadBannerAds(requireActivity() as MainActivity)
        }
    }

    override fun initializeEvents() {
        // Back hides the loading overlay, pops this fragment and calls
        // showHideBottomNavigation(false), the same steps as the back button below.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).showLoading(false)
                }
                activity?.supportFragmentManager?.popBackStack()
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).showHideBottomNavigation(false)
                }
            }
        }
        // Tied to the view lifecycle; onDestroyView also removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        binding.buttonBack.setOnClickListener {
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showLoading(false)
            }
            activity?.supportFragmentManager?.popBackStack()
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showHideBottomNavigation(false)
            }
        }

        // Returning false lets the view still run its own click handling. On the release of a tap,
        // the click listener below runs right after this ACTION_UP branch has stopped playback.
        binding.buttonPlaySound.setOnTouchListener { view, motionEvent ->
            if (motionEvent?.action == MotionEvent.ACTION_DOWN) {
                // Only a model with both category and sound is played; the scale animation below
                // runs either way.
                if (viewModel.data.value?.category != null && viewModel.data.value?.sound != null) {
                    try {

                        // A stopped MediaPlayer must be prepared again before start, so each press
                        // restarts the sound from the beginning.
                        PlayerManager.shared.mediaPlayerInstance?.stop()
                        PlayerManager.shared.mediaPlayerInstance?.prepare()
                        PlayerManager.shared.mediaPlayerInstance?.start()
                        // Loops for as long as the finger stays down; the release branch turns
                        // looping off.
                        PlayerManager.shared.mediaPlayerInstance?.isLooping = true

                    } catch (ex1: IllegalStateException) {
                        Log.d(
                            SkibidiSoundPlayFragment::class.java.name,
                            "PlaySoundOnTouchDOWN: ${ex1.message}"
                        )
                    } catch (ex2: Exception) {
                        Log.d(
                            SkibidiSoundPlayFragment::class.java.name,
                            "PlaySoundOnTouchDOWN: ${ex2.message}"
                        )
                    }
                }
                binding.buttonPlaySound.startAnimation(scaleDown)
            } else if (motionEvent?.action == MotionEvent.ACTION_UP || motionEvent?.action == MotionEvent.ACTION_CANCEL) {
                try {
                    // Clearing isLooping here matters because the click handler that follows may
                    // start the same player again for one pass.
                    PlayerManager.shared.mediaPlayerInstance?.stop()
                    PlayerManager.shared.mediaPlayerInstance?.isLooping = false
                } catch (ex1: IllegalStateException) {
                    Log.d(
                        SkibidiSoundPlayFragment::class.java.name,
                        "PlaySoundOnTouchCANCEL: ${ex1.message}"
                    )
                } catch (ex2: Exception) {
                    Log.d(
                        SkibidiSoundPlayFragment::class.java.name,
                        "PlaySoundOnTouchCANCEL: ${ex2.message}"
                    )
                }
            }
            false // Return false to indicate the event has not been fully handled
        }
        // A hold is taken as a long click, so its release stops the sound without a click.
        binding.buttonPlaySound.setOnLongClickListener { true }

        binding.buttonPlaySound.setOnClickListener {
            // The first click starts one pass of the sound; the next click, before completion,
            // stops it.
            if (!isPlaySoundClicked) {
                isPlaySoundClicked = true
                // Same stop, prepare and start order as the press branch, but without looping.
                if (viewModel.data.value?.category != null && viewModel.data.value?.sound != null) {
                    try {

                        PlayerManager.shared.mediaPlayerInstance?.stop()
                        PlayerManager.shared.mediaPlayerInstance?.prepare()
                        PlayerManager.shared.mediaPlayerInstance?.start()

                    } catch (ex1: IllegalAccessException) {
                        Log.d(
                            SkibidiSoundPlayFragment::class.java.name,
                            "PlaySoundOnClickTrue: ${ex1.message}"
                        )
                    } catch (ex2: Exception) {
                        Log.d(
                            SkibidiSoundPlayFragment::class.java.name,
                            "PlaySoundOnClickTrue: ${ex2.message}"
                        )
                    }
                }
                binding.buttonPlaySound.startAnimation(scaleUp)
                PlayerManager.shared.mediaPlayerInstance?.setOnCompletionListener {
                    if (it != null) {
                        isPlaySoundClicked = false
                    }
                }
            } else {
                // Second click: clears the flag and stops, so the next click starts from the top
                // again.
                isPlaySoundClicked = false
                try {
                    PlayerManager.shared.mediaPlayerInstance?.stop()
                } catch (ex1: IllegalAccessException) {
                    Log.d(
                        SkibidiSoundPlayFragment::class.java.name,
                        "PlaySoundOnClickFalse: ${ex1.message}"
                    )
                } catch (ex2: Exception) {
                    Log.d(
                        SkibidiSoundPlayFragment::class.java.name,
                        "PlaySoundOnClickFalse: ${ex2.message}"
                    )
                }
                binding.buttonPlaySound.startAnimation(scaleUp)
            }
            // Set on every click, this takes the place of any earlier completion listener on the
            // shared player. When a pass ends, loop on restarts the sound; loop off stops it and
            // clears isPlaySoundClicked so the next click plays again.
            PlayerManager.shared.mediaPlayerInstance?.setOnCompletionListener {
                it?.let { musicPlay ->
                    if (isLoopClicked) {
                        try {
                            musicPlay.stop()
                            musicPlay.prepare()
                            musicPlay.start()
                        } catch (ex1: IllegalAccessException) {
                            Log.d(
                                SkibidiSoundPlayFragment::class.java.name,
                                "PlaySoundOnClickFalse: ${ex1.message}"
                            )
                        } catch (ex2: Exception) {
                            Log.d(
                                SkibidiSoundPlayFragment::class.java.name,
                                "PlaySoundOnClickFalse: ${ex2.message}"
                            )
                        }
                    } else {
                        musicPlay.stop()
                        isPlaySoundClicked = false
                    }
                }
            }
        }

        // Toggles loop mode and tints the icon: status_bar colour when on, color_818181 when off.
        binding.buttonLoop.setOnClickListener {
            if (!isLoopClicked) {
                isLoopClicked = true
                binding.buttonLoop.setColorFilter(
                    requireContext().resources.getColor(
                        R.color.status_bar, requireContext().theme
                    )
                )
            } else {
                isLoopClicked = false
                binding.buttonLoop.setColorFilter(
                    requireContext().resources.getColor(
                        R.color.color_818181, requireContext().theme
                    )
                )
            }
            // Installs the same completion logic as the play button, so the loop choice applies
            // even when no play click has set the listener on the current player.
            PlayerManager.shared.mediaPlayerInstance?.setOnCompletionListener {
                it?.let { musicPlay ->
                    if (isLoopClicked) {
                        try {
                            musicPlay.stop()
                            musicPlay.prepare()
                            musicPlay.start()
                        } catch (ex1: IllegalAccessException) {
                            Log.d(
                                SkibidiSoundPlayFragment::class.java.name,
                                "PlaySoundOnClickFalse: ${ex1.message}"
                            )
                        } catch (ex2: Exception) {
                            Log.d(
                                SkibidiSoundPlayFragment::class.java.name,
                                "PlaySoundOnClickFalse: ${ex2.message}"
                            )
                        }
                    } else {
                        musicPlay.stop()
                        isPlaySoundClicked = false
                    }
                }
            }
        }

        binding.buttonShare.setOnClickListener {
            // Shares the sound as plain text: the name as subject and the media host joined to the
            // sound path as body.
            Intent(Intent.ACTION_SEND).also {
                it.type = "text/plain"
                // Opens the chooser's target as its own document task rather than inside this
                // app's task.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                it.putExtra(
                    Intent.EXTRA_SUBJECT,
                    viewModel.data.value?.name.toString()
                )
                it.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://media.example" + viewModel.data.value?.sound
                )
                startActivity(
                    Intent.createChooser(
                        it,
                        "Share ${viewModel.data.value?.name}"
                    )
                )
            }
        }

        // Toggles the heart icon locally and then stores the new state through the ViewModel.
        binding.buttonHeart.setOnClickListener {
            if (!isFavouriteClicked) {
                isFavouriteClicked = true
                binding.buttonHeart.setImageResource(R.drawable.ic_heart_active)
            } else {
                isFavouriteClicked = false
                binding.buttonHeart.setImageResource(R.drawable.ic_heart)
            }
            // Writes into the model the ViewModel holds before saving it, so the observed data and
            // the database agree.
            viewModel.data.value?.isFavorite = isFavouriteClicked
            viewModel.saveFavorite(viewModel.data.value)
        }

        // Stops any playback and clears the tap flag before the timer dialog opens.
        binding.buttonTimer.setOnClickListener {
            isPlaySoundClicked = false
            PlayerManager.shared.mediaPlayerInstance?.stop()
            showBottomSheetDialog()
        }
    }

    private fun showBottomSheetDialog() {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        // This local binding shadows the fragment's one, so the dialog code reaches fragment views
        // through this.binding.
        val binding = BottomSheetDialogPrankSoundMemeBinding.inflate(layoutInflater)

        dialog.setContentView(binding.root)
        // Eight labels for picker indexes 0 to 7; their order must match the index mapping below.
        val timers = arrayOf(
            "Off", "5 seconds", "10 seconds",
            "15 seconds", "30 seconds", "40 seconds", "60 seconds", "2 minutes"
        )
        binding.timePicker.minValue = 0
        binding.timePicker.displayedValues = timers
        binding.timePicker.maxValue = 7
        // Converts the picked index to milliseconds, for example index 4, "30 seconds", gives 30 *
        // 1000 = 30000. The value changes only when the picker moves, so Done without moving
        // leaves timer at 0.
        binding.timePicker.setOnValueChangedListener { picker, _, _ ->
            when (picker.value) {
                0 -> {
                    timer = 0
                }

                1 -> {
                    timer = 5000
                }

                2 -> {
                    timer = 10000
                }

                3 -> {
                    timer = 15000
                }

                4 -> {
                    timer = 30000
                }

                5 -> {
                    timer = 40000
                }

                6 -> {
                    timer = 60000
                }

                7 -> {
                    timer = 120000
                }
            }
        }
        // Not cancelable, so only Close or Done dismisses it and resets the timer state.
        dialog.setCancelable(false)
        dialog.show()
        binding.buttonClose.setOnClickListener {
            this.binding.textTimer.text = ""
            this.binding.textTimer.visibility = View.INVISIBLE
            // The next dialog opens at "Off", so the value moved to here is dropped.
            timer = 0
            dialog.dismiss()
        }
        binding.buttonDone.setOnClickListener {
            // Any running countdown is cancelled first, so at most one runs, and Done with Off
            // simply stops it.
            countDownTimer?.cancel()
            if (timer == 0L) {
                this.binding.textTimer.text = ""
                this.binding.textTimer.visibility = View.INVISIBLE
                dialog.dismiss()
            } else {
                this.binding.textTimer.visibility = View.VISIBLE
                // For example "10 seconds" passes 10000 ms and this fragment to
                // PlayCountDownTimer; the timer text is made visible first.
                countDownTimer = PlayCountDownTimer(this, timer)
                countDownTimer?.start()
                dialog.dismiss()
                // Reset so the next dialog starts from Off, in line with the picker's starting
                // index.
                timer = 0
            }
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Playback does not continue while the fragment is paused.
            PlayerManager.shared.mediaPlayerInstance?.stop()
        } catch (exception1: IllegalStateException) {
            Log.d(SkibidiSoundPlayFragment::class.java.name, "onPause ${exception1.message}")
        } catch (exception: Exception) {
            Log.d(SkibidiSoundPlayFragment::class.java.name, "onPause ${exception.message}")
        }
    }

    override fun onStop() {
        super.onStop()
        // The countdown does not outlive a stopped fragment, and its text is cleared to match.
        countDownTimer?.cancel()
        binding.textTimer.text = ""
        binding.textTimer.visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).showLoading(false)
        }
        // Stops through the manager itself, not just the current player instance, before the view
        // goes away.
        PlayerManager.shared.stop()
        countDownTimer?.cancel()
        // Removed explicitly, though it is also tied to viewLifecycleOwner.
        onBackPressedCallback.remove()
        super.onDestroyView()
    }

    /**
     * The player is stopped and keeps the current sound until a new one is published, which the
     * data observer then loads.
     */
    override fun onSoundClick(item: SoundModel) {
        // Halts the current sound before any ad or switch.
        PlayerManager.shared.mediaPlayerInstance?.stop()
        playSoundWhenClick()
        // Intercepts every touch on the list so further items cannot be picked while an ad is
        // pending; each outcome below removes it after a 500 ms delay.
        val itemTouchListener = object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Return true to consume the event, preventing other views from handling it
                return true
            }
        }
        binding.recyclerview.addOnItemTouchListener(itemTouchListener)
        // Reward items need a rewarded ad; other items go through a full-screen ad, which may show
        // or not.
        if (item.isReward == true) {
            if (AdsHelper.get().showGift(requireActivity(), object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        // Only a granted reward unlocks and switches the sound.
                        if (statusShow === AdSateShow.AdShowRwOk) {
                            if (requireActivity() is MainActivity) {
                                (requireActivity() as MainActivity).showLoading(true)
                            }
                            isPlaySoundClicked = false
                            // The 500 ms delay keeps the list blocked briefly after the ad result,
                            // so taps made while the ad was closing are not handled as picks.
                            handler.postDelayed({
                                binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                                binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                            }, 500)
                            FirebaseManager.getInstance().logEvent("show_ads_gift_pranksound")
                            viewModel.setSoundData(item)
                            // Clears the reward mark and stores it, then refreshes the adapter row
                            // so the item now plays without an ad.
                            item.isReward = false
                            viewModel.updateSound(item)
                            adapter.updateData(item)
                        } else if (statusShow === AdSateShow.AdShowFail || statusShow === AdSateShow.AdShowClose) {
                            // Closed without the reward, or failed: the list takes touches again.
                            handler.postDelayed({
                                binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                                binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                            }, 500)
                        }
                    }
                })
            ) {
                // showGift returned true: the result arrives later through the callback above.
                LogHelper.get().logDebug("show reward skibidi sound play")
            } else {
                // No rewarded ad could be shown: the list is unblocked and the current sound
                // stays.
                handler.postDelayed({
                    binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                    binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                }, 500)
            }
        } else {
            if (AdsHelper.get()
                    .showFull(requireActivity(), false, object : AdCallbackShow {
                        override fun onShow(statusShow: AdSateShow) {
                            // A closed or failed full-screen ad leads to the same switch, so the
                            // sound changes whether or not the ad was seen.
                            if (statusShow === AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                                if (requireActivity() is MainActivity) {
                                    (requireActivity() as MainActivity).showLoading(true)
                                }
                                isPlaySoundClicked = false
                                handler.postDelayed({
                                    binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                                    binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                                }, 500)
                                // Publishing the item makes the data observer update the title,
                                // image and player.
                                viewModel.setSoundData(item)
                            }
                        }
                    })
            ) {
                LogHelper.get().logDebug("show full play skibidi sounds")
            } else {
                // showFull returned false, so no callback will come: the switch happens here at
                // once.
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).showLoading(true)
                }
                isPlaySoundClicked = false
                handler.postDelayed({
                    binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                    binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                }, 500)
                viewModel.setSoundData(item)
            }
        }
    }

    private fun loadBannerAds(activity: MainActivity) {
        // The unit id depends on AdsHelper's test mode flag.
        val adUnitId =
            if (AdsHelper.get().isTestMode) "ca-app-pub-3940256099942544/6300978111" else ""

        // A medium-rectangle banner on a white background, built in code and added to the
        // container only after it loads.
        val adView = AdView(activity)
        val builder = AdRequest.Builder()
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
        adView.background =
            AppCompatResources.getDrawable(activity, R.color.white)
        adView.adUnitId = adUnitId

        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Every event name carries the unit id as a prefix, so events for test and live
                // units stay apart.
                FirebaseManager.getInstance().logEvent("$adUnitId loaded_bnhome")
                // The banner is shown only once loaded, replacing any earlier one.
                binding.bannerAds.removeAllViews()
                binding.bannerAds.addView(adView)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                FirebaseManager.getInstance().logEvent("$adUnitId failed_to_load_bnhome")
            }

            override fun onAdImpression() {
                FirebaseManager.getInstance().logEvent("$adUnitId showed_bnhome")
                LogHelper.get().logDebug(
                    BaseFragment::class.java.simpleName +
                    " show banner home"
                )
            }

            override fun onAdClicked() {
                FirebaseManager.getInstance().logEvent("$adUnitId clicked_bnhome")
            }
        }
        // Loading is asynchronous; the listener above handles success and failure.
        adView.loadAd(builder.build())
    }
}
