/*
 * Plays prank sounds from a remote host on one shared MediaPlayer and lets the user pick another
 * sound from the same category, mark favourites, loop, share, and schedule playback with a
 * countdown. Arguments feed the view model, whose data LiveData drives the title, icon and
 * favourite state, and a background reset-and-prepare of the player. The play paths then call
 * stop, prepare and start on that player. Touch, click, loop and timer handlers share the
 * isPlaySoundClicked and isLoopClicked flags and the player's single completion listener. Picking
 * a list item blocks the list, runs a reward or full-screen ad, and only then publishes the new
 * sound.
 */
package com.midenor.monster.sound.prank.screens.pranksound.soundPlay

import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.bases.SharedViewModel
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.commons.utilities.player.PlayerManager
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.data.models.SoundModel
import com.midenor.monster.sound.prank.databinding.BottomSheetDialogPrankSoundMemeBinding
import com.midenor.monster.sound.prank.databinding.FragmentPrankSoundPlayBinding
import com.midenor.monster.sound.prank.plugins.ads.AdCallbackShow
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager
import com.midenor.monster.sound.prank.screens.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives list taps through ISoundPlayCallBack as onSoundClick.
 */
class PrankSoundPlayFragment : BaseFragment<FragmentPrankSoundPlayBinding, PrankSoundPlayViewModel>(), SoundsPlayAdapter.ISoundPlayCallBack {

    companion object {
        const val TAG = "PrankSoundPlayFragment"
    }

    private lateinit var onBackPressedCallback: OnBackPressedCallback
    lateinit var adapter: SoundsPlayAdapter
    /**
     * True while a click-started playback counts as running. A click reads it to choose between
     * starting and stopping; completion, the timer button, the ad callbacks and onStop clear it.
     */
    var isPlaySoundClicked: Boolean = false
    private var isFavouriteClicked: Boolean = false
    private var isLoopClicked: Boolean = false
    lateinit var scaleUp: Animation
    private lateinit var scaleDown: Animation
    private lateinit var shareVM: SharedViewModel
    /**
     * Countdown length in milliseconds chosen in the timer sheet. 0 means off, and it goes back to
     * 0 after each use.
     */
    private var timer: Long = 0L
    var countDownTimer: CountDownTimer? = null
    /**
     * Main-looper handler for the delayed list unblocking in onSoundClick; onDestroyView drops its
     * pending posts.
     */
    private lateinit var handler: Handler
    /**
     * Copy of the last sound emitted by the view model, read by sharing and favourites; null until
     * the first emission.
     */
    var data: SoundModel? = null


    override fun createViewModel(): PrankSoundPlayViewModel {
        // shareVM is scoped to the activity so other screens can see the showing flag.
        // createViewBinding reads it, so it relies on this method having run first.
        shareVM = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        return ViewModelProvider(this)[PrankSoundPlayViewModel::class.java]
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPrankSoundPlayBinding {
        // Marks this screen as showing; onDestroyView sets it back to false.
        shareVM.isPrankSoundPlayShowing(true)
        scaleUp = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_up)
        scaleDown = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_down)
        handler = Handler(Looper.getMainLooper()) // Create Handler
        return FragmentPrankSoundPlayBinding.inflate(inflater, container, false)
    }

    override fun initializeViews() {
        // The loading overlay stays up until the background player preparation in the data
        // observer finishes.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).showLoading(true)
        }
        countDownTimer?.cancel()
        // On Android 13 and later the typed getSerializable overload is used; older releases use
        // the untyped one plus a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("detail_prank_sound_data", SoundModel::class.java)?.let {
                viewModel.setSoundData(it)
            }
            // getInt returns 0 when the key is absent, so a category id is always set once
            // arguments exist.
            arguments?.getInt("sound.category.id")?.let {
                viewModel.setSoundCategoryId(it)
            }
        } else {
            viewModel.setSoundData(arguments?.getSerializable("detail_prank_sound_data") as SoundModel)
            arguments?.getInt("sound.category.id")?.let {
                viewModel.setSoundCategoryId(it)
            }
        }

        viewModel.data.observe(viewLifecycleOwner) {
            data = it
            // Title padded with a space on each side.
            binding.textTitle.text = " ${it.name} "
            binding.buttonBack.isVisible = true

            // The icon is loaded only when the sound has both a category and an icon path. The
            // path is appended to the primary host, and the backup host is tried if that load
            // fails.
            if (it.category != null && it.icon != null) {
                Glide.with(this)
                    .load("https://sound-host.example" + it.icon)
                    .error("https://sound-host-backup.example" + it.icon)
                    .into(binding.imageSoundPlay)
            }
            viewModel.loadFavouriteSound(it)

            // Runs on the IO dispatcher because prepare() on a remote data source blocks until the
            // stream is ready.
            lifecycleScope.launch(Dispatchers.IO) {
                // Prepares the selected sound in the shared player off the main thread
                try {
                    // reset() returns the player to idle so a new source can be set, whatever
                    // state the previous sound left it in.
                    PlayerManager.shared.mediaPlayerInstance?.let { player ->
                        player.reset()
                        player.setDataSource("https://sound-host.example" + it.sound)
                        player.prepare()
                    }
                } catch (ex: Exception) {
                    // A failed reset, source or prepare is only logged. The overlay is still
                    // hidden below, and later play calls on the unprepared player are caught and
                    // logged as well.
                    Log.d(TAG, "loadSound: ${ex.message}")
                }
                // Back on the main thread the overlay is hidden. activity is read into a local
                // because the fragment may be detached by now.
                withContext(Dispatchers.Main) {
                    val currentActivity = activity
                    if (currentActivity is MainActivity) {
                        currentActivity.showLoading(false)
                    }
                }
            }

        }

        // Keeps the flag, the data copy and the heart icon in step with the favourite state the
        // view model reports.
        viewModel.isFavorite.observe(viewLifecycleOwner) {
            data?.isFavorite = it
            isFavouriteClicked = it
            if (isFavouriteClicked) {
                binding.buttonHeart.setImageResource(R.drawable.ic_heart_active)
            } else {
                binding.buttonHeart.setImageResource(R.drawable.ic_heart)
            }
        }

        adapter = SoundsPlayAdapter(callback = this)
        binding.recyclerview.adapter = adapter
        // Stops one gesture from being split across two items, so two sounds can't be tapped at
        // once.
        binding.recyclerview.setMotionEventSplittingEnabled(false)

        // Each category id starts an observer on the DAO's LiveData for that category, and every
        // list it emits is handed to adapter.addData.
        viewModel.soundCategoryId.observe(viewLifecycleOwner) {
            Log.d("devlog", "initializeViews1: $it")

            val soundDao = AppDatabase.getInstance().getSoundDao()
            val liveData = soundDao.getAllSoundsByCategory(it)
            liveData.observe(viewLifecycleOwner) { sounds ->
                adapter.addData(sounds)
            }
        }
        // With the large banner, the list becomes a single horizontal row to leave room for the
        // ad; otherwise it is a four-column grid.
        if (GlobalStorage.default.isShowLargeBannerAds) {
            binding.bannerAds.isVisible = true
            if (requireActivity() is MainActivity) {
                loadBannerAds(requireActivity() as MainActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
            }
            binding.recyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        } else {
            binding.bannerAds.isVisible = false
            binding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 4)
        }
    }


    override fun initializeEvents() {
        // Hides the overlay and pops this fragment off the back stack.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).showLoading(false)
                }
                activity?.supportFragmentManager?.popBackStack()
            }
        }
        // Tied to viewLifecycleOwner, so it goes away with the view; onDestroyView also removes it
        // explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        binding.buttonBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // Press and hold: ACTION_DOWN plays the sound looping, and ACTION_UP or ACTION_CANCEL
        // stops it and turns looping off.
        binding.buttonPlaySound.setOnTouchListener { view, motionEvent ->
            if (motionEvent?.action == MotionEvent.ACTION_DOWN) {
                if (viewModel.data.value?.category != null) {
                    viewModel.data.value?.sound?.let { _ ->
                        try {
                            // After stop() a MediaPlayer must be prepared again before start(), so
                            // each play path calls stop, prepare, start in that order. Here
                            // prepare runs on the main thread.
                            PlayerManager.shared.mediaPlayerInstance?.stop()
                            PlayerManager.shared.mediaPlayerInstance?.prepare()
                            PlayerManager.shared.mediaPlayerInstance?.start()
                            PlayerManager.shared.mediaPlayerInstance?.isLooping = true
                        } catch (ex: IllegalStateException) {
                            Log.d(TAG, "PlaySoundOnTouchDOWN: ${ex.message}")
                        } catch (ex: Exception) {
                            Log.d(TAG, "PlaySoundOnTouchDOWN: ${ex.message}")
                        }
                    }
                }
                binding.buttonPlaySound.startAnimation(scaleDown)
            } else if (motionEvent?.action == MotionEvent.ACTION_UP || motionEvent?.action == MotionEvent.ACTION_CANCEL) {
                try {
                    PlayerManager.shared.mediaPlayerInstance?.stop()
                    PlayerManager.shared.mediaPlayerInstance?.isLooping = false
                } catch (ex: IllegalStateException) {
                    Log.d(TAG, "PlaySoundOnTouchCANCEL: ${ex.message}")
                } catch (ex: Exception) {
                    Log.d(TAG, "PlaySoundOnTouchCANCEL: ${ex.message}")
                }
            }
            // Returning false lets the view still handle the event, so clicks and long clicks are
            // delivered as well.
            return@setOnTouchListener false
        }
        // A hold is taken as a long click, so its release stops the sound without a click.
        binding.buttonPlaySound.setOnLongClickListener { true }

        // A short tap toggles. The first tap plays once from the start; a tap while
        // isPlaySoundClicked is true stops playback.
        binding.buttonPlaySound.setOnClickListener {
            if (!isPlaySoundClicked) {
                isPlaySoundClicked = true
                if (viewModel.data.value?.category != null) {
                    viewModel.data.value?.sound?.let { _ ->
                        try {
                            PlayerManager.shared.mediaPlayerInstance?.stop()
                            PlayerManager.shared.mediaPlayerInstance?.prepare()
                            PlayerManager.shared.mediaPlayerInstance?.start()

                        } catch (ex: IllegalAccessException) {
                            Log.d(TAG, "PlaySoundOnClickTrue: ${ex.message}")
                        } catch (ex: Exception) {
                            Log.d(TAG, "PlaySoundOnClickTrue: ${ex.message}")
                        }
                    }
                }
                binding.buttonPlaySound.startAnimation(scaleUp)

                // Clears the flag when playback ends.
                PlayerManager.shared.mediaPlayerInstance?.setOnCompletionListener {
                    if (it != null) {
                        isPlaySoundClicked = false
                    }
                }

            } else {
                isPlaySoundClicked = false
                try {
                    PlayerManager.shared.mediaPlayerInstance?.stop()
                } catch (ex: IllegalAccessException) {
                    Log.d(TAG, "PlaySoundOnClickFalse: ${ex.message}")
                } catch (ex: Exception) {
                    Log.d(TAG, "PlaySoundOnClickFalse: ${ex.message}")
                }
                binding.buttonPlaySound.startAnimation(scaleUp)
            }

            // A MediaPlayer holds one completion listener, so this replaces the one set above. At
            // the end of the sound it replays when loop is on; otherwise it stops and clears the
            // flag.
            PlayerManager.shared.mediaPlayerInstance?.setOnCompletionListener { mediaPlayer: MediaPlayer? ->
                if (mediaPlayer != null) {
                    if (isLoopClicked) {
                        try {
                            mediaPlayer.stop()
                            mediaPlayer.prepare()
                            mediaPlayer.start()
                        } catch (ex: IllegalStateException) {
                            Log.d(TAG, "PlaySoundOnTouchDOWN: ${ex.message}")
                        } catch (ex: Exception) {
                            Log.d(TAG, "PlaySoundOnTouchDOWN: ${ex.message}")
                        }

                    } else {
                        mediaPlayer.stop()
                        isPlaySoundClicked = false
                    }
                }
            }
        }

        // Toggles loop mode, tinting the icon with color2 when on and white when off.
        binding.buttonLoop.setOnClickListener {
            if (!isLoopClicked) {
                isLoopClicked = true

                binding.buttonLoop.setColorFilter(
                    resources.getColor(R.color.color2, requireContext().theme)
                )
            } else {
                isLoopClicked = false
                binding.buttonLoop.setColorFilter(
                    resources.getColor(R.color.white, requireContext().theme)
                )
            }

            // Sets the same completion handler as the play click, so a loop change applies to a
            // sound that is already playing.
            PlayerManager.shared.mediaPlayerInstance?.setOnCompletionListener {
                if (it != null) {
                    if (isLoopClicked) {
                        try {
                            it.stop()
                            it.prepare()
                            it.start()
                        } catch (ex: IllegalStateException) {
                            Log.d(TAG, "PlaySoundOnTouchDOWN: ${ex.message}")
                        } catch (ex: Exception) {
                            Log.d(TAG, "PlaySoundOnTouchDOWN: ${ex.message}")
                        }

                    } else {
                        it.stop()
                        isPlaySoundClicked = false
                    }
                }
            }
        }

        binding.buttonShare.setOnClickListener {

            // Shares the sound's address as plain text with the name as subject; a null name is
            // sent as the text "null".
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                putExtra(Intent.EXTRA_SUBJECT, this@PrankSoundPlayFragment.data?.name.toString())
                putExtra(Intent.EXTRA_TEXT, "https://sound-host.example" + this@PrankSoundPlayFragment.data?.sound)
            }
            startActivity(Intent.createChooser(shareIntent, "Share ${data?.name}"))
        }

        // Toggles the heart locally at once, then hands the updated data to
        // viewModel.saveFavorite.
        binding.buttonHeart.setOnClickListener {
            if (!isFavouriteClicked) {
                isFavouriteClicked = true
                binding.buttonHeart.setImageResource(R.drawable.ic_heart_active)
            } else {
                isFavouriteClicked = false
                binding.buttonHeart.setImageResource(R.drawable.ic_heart)
            }
            data?.isFavorite = isFavouriteClicked
            viewModel.saveFavorite(data)
        }

        binding.buttonTimer.setOnClickListener {
            // Stops playback and clears the flag before the sheet opens, so the countdown starts
            // from a silent player.
            isPlaySoundClicked = false
            PlayerManager.shared.mediaPlayerInstance?.stop()

            showBottomSheetDialog()

        }
    }

    private fun showBottomSheetDialog() {

        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val binding = BottomSheetDialogPrankSoundMemeBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding.root)

        // Picker indexes 0 to 7 match these labels; the listener below turns the index into
        // milliseconds.
        val timers = arrayOf("Off", "5 seconds", "10 seconds", "15 seconds", "30 seconds", "40 seconds", "60 seconds", "2 minutes")
        binding.timePicker.minValue = 0
        binding.timePicker.displayedValues = timers
        binding.timePicker.maxValue = 7

        // Fires only when the value changes, so confirming without moving the picker keeps timer
        // at its current value, which is 0 after any earlier use.
        binding.timePicker.setOnValueChangedListener { picker, _, _ ->
            timer = when (picker.value) {
                // For example, index 3 ("15 seconds") gives 15000.
                1 -> 5000L
                2 -> 10000L
                3 -> 15000L
                4 -> 30000L
                5 -> 40000L
                6 -> 60000L
                7 -> 120000L
                else -> 0L
            }
        }

        // Not cancellable, so only the close and done buttons dismiss the sheet.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()

        binding.buttonClose.setOnClickListener {
            // The next sheet opens at "Off", so the value moved to here is dropped.
            timer = 0L
            bottomSheetDialog.dismiss()
        }
        binding.buttonDone.setOnClickListener {
            // Any running countdown is cancelled first, so only one exists at a time. With timer
            // at 0, this just clears the on-screen count.
            countDownTimer?.cancel()
            val fragmentBinding = this@PrankSoundPlayFragment.binding
            if (timer == 0L) {
                fragmentBinding.textTimer.text = ""
                fragmentBinding.textTimer.isInvisible = true

                bottomSheetDialog.dismiss()
            } else {
                fragmentBinding.textTimer.isVisible = true
                // Counts down on screen, then plays the sound once the time is up
                countDownTimer = object : CountDownTimer(timer, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Shows whole seconds left, rounded up. With 15000 ms chosen, a tick at
                        // about 14990 ms left gives 14 + 1 = 15, and one at about 990 ms gives 1.
                        fragmentBinding.textTimer.text = (millisUntilFinished / 1000 + 1).toString()
                    }

                    override fun onFinish() {
                        fragmentBinding.textTimer.text = ""
                        fragmentBinding.textTimer.isInvisible = true
                        // Triggers the play click listener. Because the timer button cleared
                        // isPlaySoundClicked, this starts playback unless something set the flag
                        // in between.
                        fragmentBinding.buttonPlaySound.performClick()
                    }
                }.start()

                bottomSheetDialog.dismiss()
                // Reset so the next sheet starts from off.
                timer = 0L

            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops sound when the screen leaves the foreground; errors from a player in a state that
        // can't stop are logged.
        try {
            PlayerManager.shared.mediaPlayerInstance?.stop()
        } catch (ex: IllegalStateException) {
            Log.d(TAG, "onPause ${ex.message}")
        } catch (ex: Exception) {
            Log.d(TAG, "onPause ${ex.message}")
        }
    }

    override fun onStop() {
        super.onStop()
        isPlaySoundClicked = false
        // Cancels a pending countdown and hides its text, so a scheduled play doesn't fire while
        // the screen is stopped.
        countDownTimer?.cancel()
        binding.textTimer.text = ""
        binding.textTimer.isInvisible = true
    }

    override fun onDestroyView() {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).showLoading(false)
        }
        // Undoes what this view set up: it calls PlayerManager.shared.stop(), cancels the
        // countdown, removes the back callback and clears the shared flag. It also drops pending
        // handler posts, which would otherwise touch the binding after the view is gone.
        PlayerManager.shared.stop()
        countDownTimer?.cancel()
        onBackPressedCallback.remove()
        shareVM.isPrankSoundPlayShowing(false)
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()

    }

    /**
     * Handles a tap on a list item. The chosen sound reaches the view model only after the ad
     * flow; the data observer then loads it into the player.
     */
    override fun onSoundClick(item: SoundModel) {
        // Stopping keeps the current sound loaded, so play prepares it again when no new item
        // comes; the data observer resets the player when setSoundData publishes one.
        PlayerManager.shared.mediaPlayerInstance?.stop()
        playSoundWhenClick()
        // Blocks touches on the list until the ad flow has finished
        val itemTouchListener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
        // Installed before the ad so no further item taps arrive. Each branch below removes it 500
        // ms later through handler.
        binding.recyclerview.addOnItemTouchListener(itemTouchListener)
        // Items marked isReward need a rewarded ad: the sound is unlocked and published only on
        // AdShowRwOk.
        if (item.isReward == true) {
            // showGift returns whether the ad flow began. If it didn't, the list is unblocked and
            // no sound is published.
            if (AdsHelper.get().showGift(requireActivity(), cbShowGift = object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        if (statusShow === AdSateShow.AdShowRwOk) {
                            if (requireActivity() is MainActivity) {
                                (requireActivity() as MainActivity).showLoading(true)
                            }
                            isPlaySoundClicked = false
                            handler.postDelayed({
                                binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                                binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                            }, 500)
                            FirebaseManager.getInstance().logEvent("show_ads_gift_pranksound")
                            viewModel.setSoundData(item)
                            // Clears the reward mark, stores the item and updates its list entry,
                            // so later taps on it take the full-screen ad path instead.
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
                })) {
                LogHelper.get().logDebug("show gift prank sound play")
            } else {
                handler.postDelayed({
                    binding.recyclerview.requestDisallowInterceptTouchEvent(true)
                    binding.recyclerview.removeOnItemTouchListener(itemTouchListener)
                }, 500)
            }
        } else {
            // Other sounds go through a full-screen ad. The sound is published once that ad closes
            // or fails, or at once when showFull reports it didn't show.
            if (AdsHelper.get().showFull(requireActivity(), false, cbShowFull = object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        if (statusShow === AdSateShow.AdShowClose ||
                            statusShow === AdSateShow.AdShowFail
                        ) {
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
                })) {
                LogHelper.get().logDebug("show full prank sound play")
            } else {
                // No ad shown: the overlay goes up and the sound is published directly; the data
                // observer hides the overlay after preparing.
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

    /**
     * Builds a medium rectangle AdView with a white background; in test mode the given unit id is
     * replaced by a fixed test id.
     */
    fun loadBannerAds(activity: MainActivity, adsId: String) {
        var unitId = adsId
        if (AdsHelper.get().isTestMode) {
            unitId = "ca-app-pub-3940256099942544/6300978111"
        }
        val view = AdView(activity)
        val builder = AdRequest.Builder()
        view.setAdSize(AdSize.MEDIUM_RECTANGLE)
        view.background = AppCompatResources.getDrawable(activity, R.color.white)
        view.adUnitId = unitId
        view.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The view goes into the container only once an ad loads, replacing any earlier
                // one; a failed load leaves the container as it was.
                binding.bannerAds.removeAllViews()
                binding.bannerAds.addView(view)
            }
        }
        view.loadAd(builder.build())
    }
}
