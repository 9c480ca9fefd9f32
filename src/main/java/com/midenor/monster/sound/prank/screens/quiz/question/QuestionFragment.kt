/*
 * Runs one screen of a listen-and-pick quiz. Each question the view model publishes through
 * currentQuestion is shuffled into four image slots, A to D, and its sound path, answer image and
 * video are stored back on the view model. Pressing start plays the sound, and two seconds later
 * the main-thread handler unlocks the four images; a pick locks them all and opens a correct or
 * wrong dialog 1.5 s later. The correct dialog moves on through viewModel.nextQuestion, while the
 * wrong dialog only resets the board, and inside MainActivity both may show a full-screen ad
 * first. onPause cancels pending handler work and clears the board, and the resumed state goes to
 * the view model so the correct dialog's video follows it.
 */
package com.midenor.monster.sound.prank.screens.quiz.question

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.commons.utilities.AssetsUtilities
import com.midenor.monster.sound.prank.commons.utilities.player.PlayerManager
import com.midenor.monster.sound.prank.databinding.FragmentQuestionBinding
import com.midenor.monster.sound.prank.databinding.SkibidiCorrectAnswerDialogBinding
import com.midenor.monster.sound.prank.databinding.SkibidiWrongAnswerDialogBinding
import com.midenor.monster.sound.prank.plugins.ads.AdCallbackShow
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager
import com.midenor.monster.sound.prank.screens.main.MainActivity
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuestionFragment : BaseFragment<FragmentQuestionBinding, QuestionViewModel>() {
    /**
     * Main-looper handler that holds both the delayed unlock and the delayed result dialog; it is
     * created in initializeViews, and onPause, which clears it, relies on that having run first.
     */
    private lateinit var handler: Handler
    /**
     * Kept as a field so onDestroyView can remove it; it is assigned in initializeEvents.
     */
    private lateinit var onBackPressedCallback : OnBackPressedCallback

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQuestionBinding {
        // Passes false so the root is not attached here; the fragment adds the returned view to
        // the container itself.
        return FragmentQuestionBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): QuestionViewModel {
        // Scoped to this fragment rather than the activity, so each fragment instance keeps its
        // own quiz position and answer slots.
        return ViewModelProvider(this)[QuestionViewModel::class.java]
    }

    override fun initializeViews() {
        // The selection markers viewA to viewD start hidden; a click on an image shows the
        // matching one.
        binding.viewA.visibility = View.GONE
        binding.viewB.visibility = View.GONE
        binding.viewC.visibility = View.GONE
        binding.viewD.visibility = View.GONE
        handler = Handler(Looper.getMainLooper())
        binding.buttonStart.visibility = View.VISIBLE
        // Asks for the question list; nothing here reads it directly, and the screen reacts only
        // to currentQuestion below.
        viewModel.getSkibidiVoiceQuestionsList(requireContext())

        // Runs for every published question, and each run reshuffles, so a question that comes
        // back can appear in a different A to D order.
        viewModel.currentQuestion.observe(viewLifecycleOwner) { skibidiVoiceQuestion ->
            FirebaseManager.getInstance().logEvent("skibidi_question_${skibidiVoiceQuestion.id}")
            // Relative path that the start button later hands to PlayerManager.play; a sound value
            // of x becomes voice_skibidi/x.mp3.
            viewModel.skibidiSoundUrl = "voice_skibidi/${skibidiVoiceQuestion.sound}.mp3"
            // Shuffles the answers list in place, so the question object itself is reordered and
            // slot A is random. The four indexed reads below need at least four answers or throw
            // IndexOutOfBoundsException, and any answers past the fourth are never shown.
            Collections.shuffle(skibidiVoiceQuestion.answers)
            Glide.with(requireContext())
                .load(Uri.parse("file:///android_asset/images/voice_skibidi/${skibidiVoiceQuestion.id}/${skibidiVoiceQuestion.answers[0].image}"))
                .into(binding.imageA)
            viewModel.answerA = skibidiVoiceQuestion.answers[0]
            Glide.with(requireContext())
                .load(Uri.parse("file:///android_asset/images/voice_skibidi/${skibidiVoiceQuestion.id}/${skibidiVoiceQuestion.answers[1].image}"))
                .into(binding.imageB)
            viewModel.answerB = skibidiVoiceQuestion.answers[1]
            Glide.with(requireContext())
                .load(Uri.parse("file:///android_asset/images/voice_skibidi/${skibidiVoiceQuestion.id}/${skibidiVoiceQuestion.answers[2].image}"))
                .into(binding.imageC)
            viewModel.answerC = skibidiVoiceQuestion.answers[2]
            Glide.with(requireContext())
                .load(Uri.parse("file:///android_asset/images/voice_skibidi/${skibidiVoiceQuestion.id}/${skibidiVoiceQuestion.answers[3].image}"))
                .into(binding.imageD)
            viewModel.answerD = skibidiVoiceQuestion.answers[3]
            // Asset URI of the correct answer's image, built the same way as the slot images and
            // shown by the correct dialog.
            viewModel.correctAnswerUrl = "file:///android_asset/images/voice_skibidi/${skibidiVoiceQuestion.id}/${skibidiVoiceQuestion.imageRightAnswer}"
            // Passed unchanged to AssetsUtilities.getRawUriFile when the correct dialog starts its
            // video.
            viewModel.videoAnswerUrl = skibidiVoiceQuestion.videoAnswer
        }
    }

    override fun initializeEvents() {
        // Images stay locked until the start button's delayed post unlocks them, so no pick can
        // happen before the sound has played for two seconds.
        binding.imageA.isEnabled = false
        binding.imageB.isEnabled = false
        binding.imageC.isEnabled = false
        binding.imageD.isEnabled = false
        // Can be pressed again after a dialog or after a resume; each press replays the current
        // sound and posts the unlock again.
        binding.buttonStart.setOnClickListener {
            binding.buttonStart.visibility = View.GONE
            binding.lottieSoundWave.playAnimation()
            binding.tvUserGuideline.visibility = View.VISIBLE
            binding.tvUserGuideline.text = "Listen the sound\n\nWait 2 second to choose"
            PlayerManager.shared.play(viewModel.skibidiSoundUrl, false)
            // Answers become selectable two seconds after the sound starts, on the handler that
            // onPause clears, so a pause or a left screen enables nothing.
            handler.postDelayed({
                binding.imageA.isEnabled = true
                binding.imageB.isEnabled = true
                binding.imageC.isEnabled = true
                binding.imageD.isEnabled = true
            }, 2000)
            // The listener goes on the player instance that exists after play, so it is attached
            // anew on each press. On completion it switches the guideline to the choose prompt and
            // stops the wave; if mediaPlayerInstance is null, nothing is attached and the wave
            // runs until a pick or a pause.
            PlayerManager.shared.mediaPlayerInstance?.setOnCompletionListener {
                it?.let {
                    binding.tvUserGuideline.text = "Choose your answer"
                    binding.lottieSoundWave.cancelAnimation()
                }
            }
        }

        // All four click handlers do the same for their own slot: mark the image with
        // background_color4, lock every image so that only one pick counts, judge the answer at
        // once, and open the matching dialog 1.5 s later on the handler.
        binding.imageA.setOnClickListener {
            // A null slot, meaning no question has been observed yet, makes the click do nothing.
            viewModel.answerA?.let { answer ->
                binding.imageA.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color4)
                binding.imageA.isEnabled = false
                binding.imageB.isEnabled = false
                binding.imageC.isEnabled = false
                binding.imageD.isEnabled = false
                // Judged now and captured in the closure, so the delayed dialog reflects this pick
                // even if the slots change in the meantime.
                val result = viewModel.isCorrectAnswer(answer)
                // Posted on the handler so that onPause can drop it; a pause within 1.5 s means no
                // dialog appears and the board is reset.
                handler.postDelayed({
                    if (result) {
                        showCorrectAnswerDialog()
                    } else {
                        showWrongAnswerDialog()
                    }
                }, 1500)
                binding.lottieSoundWave.cancelAnimation()
                // Shows slot A's selection marker; onPause and the dialog buttons hide it again.
                binding.viewA.visibility = View.VISIBLE
            }
        }
        binding.imageB.setOnClickListener {
            viewModel.answerB?.let { answer ->
                binding.imageB.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color4)
                binding.imageA.isEnabled = false
                binding.imageB.isEnabled = false
                binding.imageC.isEnabled = false
                binding.imageD.isEnabled = false
                val result = viewModel.isCorrectAnswer(answer)
                handler.postDelayed({
                    if (result) {
                        showCorrectAnswerDialog()
                    } else {
                        showWrongAnswerDialog()
                    }
                }, 1500)
                binding.lottieSoundWave.cancelAnimation()
                binding.viewB.visibility = View.VISIBLE
            }
        }
        binding.imageC.setOnClickListener {
            viewModel.answerC?.let { answer ->
                binding.imageC.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color4)
                binding.imageA.isEnabled = false
                binding.imageB.isEnabled = false
                binding.imageC.isEnabled = false
                binding.imageD.isEnabled = false
                val result = viewModel.isCorrectAnswer(answer)
                handler.postDelayed({
                    if (result) {
                        showCorrectAnswerDialog()
                    } else {
                        showWrongAnswerDialog()
                    }
                }, 1500)
                binding.lottieSoundWave.cancelAnimation()
                binding.viewC.visibility = View.VISIBLE
            }
        }
        binding.imageD.setOnClickListener {
            viewModel.answerD?.let { answer ->
                binding.imageD.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color4)
                binding.imageA.isEnabled = false
                binding.imageB.isEnabled = false
                binding.imageC.isEnabled = false
                binding.imageD.isEnabled = false
                val result = viewModel.isCorrectAnswer(answer)
                handler.postDelayed({
                    if (result) {
                        showCorrectAnswerDialog()
                    } else {
                        showWrongAnswerDialog()
                    }
                }, 1500)
                binding.lottieSoundWave.cancelAnimation()
                binding.viewD.visibility = View.VISIBLE
            }
        }
        // Pops this fragment and, when hosted by MainActivity, brings back the bottom navigation;
        // the system back callback below does the same.
        binding.buttonBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showHideBottomNavigation(true)
            }
        }
        // Enabled from the start, so it takes system back presses ahead of the activity's default
        // handling while this view exists.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.supportFragmentManager?.popBackStack()
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).showHideBottomNavigation(true)
                }
            }
        }
        // Registered with the view lifecycle owner, so it is also dropped when the view is
        // destroyed, besides the explicit removal in onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Stops whatever is playing before the result sound, so the question sound never overlaps it.
     */
    private fun showCorrectAnswerDialog () {
        PlayerManager.shared.stop()
        PlayerManager.shared.play("liedetector/correctanswer.mp3", false)
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = LayoutInflater.from(requireActivity())
        val dialogBinding = SkibidiCorrectAnswerDialogBinding.inflate(inflater)
        // The next button and the video stay hidden for the first 1.5 s, leaving only the answer
        // image and the congratulation animation on screen.
        dialogBinding.buttonNextQuestion.visibility = View.INVISIBLE
        dialogBinding.videoView.visibility = View.GONE

        builder.setView(dialogBinding.root)
        val dialog = builder.create()

        // Full-screen window with a transparent background, so only the layout's own content is
        // drawn.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Not cancelable: back presses and outside taps do nothing, so only the next button closes
        // it and the board is always reset on the way out.
        dialog.setCancelable(false)
        dialogBinding.lottieCongrat.playAnimation()
        Glide.with(requireContext())
            .load(Uri.parse(viewModel.correctAnswerUrl))
            .into(dialogBinding.image)

        // Launched in the view's lifecycle scope, so if the view is destroyed within the 1.5 s,
        // the video setup never runs.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(1500)
            val uri = AssetsUtilities.getRawUriFile(viewModel.videoAnswerUrl)
            dialogBinding.buttonNextQuestion.visibility = View.VISIBLE
            dialogBinding.videoView.visibility = View.VISIBLE
            dialogBinding.videoView.setVideoURI(uri)
            // Loops the video for as long as the dialog stays open.
            dialogBinding.videoView.setOnPreparedListener { mediaPlayer ->
                mediaPlayer?.isLooping = true
            }
            dialogBinding.videoView.requestFocus()
            // Starts or pauses the video to match the fragment's resumed state, which onResume and
            // onPause report through viewModel.isOnResumed. Observed with the view lifecycle
            // owner, it only receives values while the view is started, and the latest value
            // arrives on attach, so a resumed fragment plays the video at once.
            val onResumed = Observer<Boolean> {
                if (it) {
                    dialogBinding.videoView.start()
                } else {
                    dialogBinding.videoView.pause()
                }
            }
            viewModel.isOnResumed.observe(viewLifecycleOwner, onResumed)
            // Dropped with its dialog, so a dismissed dialog's video is neither kept nor driven.
            dialog.setOnDismissListener { viewModel.isOnResumed.removeObserver(onResumed) }
        }

        // Pauses the video, then moves to the next question; inside MainActivity a full-screen ad
        // may come first.
        dialogBinding.buttonNextQuestion.setOnClickListener {
            dialogBinding.videoView.pause()
            if (requireActivity() is MainActivity) {
                // showFull reports whether an ad will be shown; if so, the reset waits for the
                // callback, otherwise it runs right away below.
                val isShowAds = AdsHelper.get().showFull(
                    requireActivity(),
                    false,
                    object : AdCallbackShow {
                        override fun onShow(statusShow: AdSateShow) {
                            // Only a closed or failed ad continues; any other state leaves the
                            // dialog open.
                            if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                                // Advances the quiz, which reaches the screen through the
                                // currentQuestion observer. The board is then reset: start button
                                // back, guideline cleared and hidden, backgrounds set to
                                // background_color6, markers hidden, audio and animation stopped,
                                // dialog closed.
                                viewModel.nextQuestion()
                                binding.buttonStart.visibility = View.VISIBLE
                                binding.tvUserGuideline.text = ""
                                binding.tvUserGuideline.visibility = View.GONE
                                binding.imageA.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                                binding.imageB.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                                binding.imageC.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                                binding.imageD.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                                binding.viewA.visibility = View.GONE
                                binding.viewB.visibility = View.GONE
                                binding.viewC.visibility = View.GONE
                                binding.viewD.visibility = View.GONE
                                PlayerManager.shared.stop()
                                dialogBinding.lottieCongrat.cancelAnimation()
                                dialog.dismiss()
                            }
                        }
                    }
                )
                // No ad will show, so the same reset runs at once.
                if (!isShowAds) {
                    viewModel.nextQuestion()
                    binding.buttonStart.visibility = View.VISIBLE
                    binding.tvUserGuideline.text = ""
                    binding.tvUserGuideline.visibility = View.GONE
                    binding.imageA.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                    binding.imageB.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                    binding.imageC.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                    binding.imageD.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                    binding.viewA.visibility = View.GONE
                    binding.viewB.visibility = View.GONE
                    binding.viewC.visibility = View.GONE
                    binding.viewD.visibility = View.GONE
                    PlayerManager.shared.stop()
                    dialogBinding.lottieCongrat.cancelAnimation()
                    dialog.dismiss()
                }
            } else {
                // Outside MainActivity no ad is tried, and the reset runs directly.
                viewModel.nextQuestion()
                binding.buttonStart.visibility = View.VISIBLE
                binding.tvUserGuideline.text = ""
                binding.tvUserGuideline.visibility = View.GONE
                binding.imageA.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                binding.imageB.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                binding.imageC.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                binding.imageD.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                binding.viewA.visibility = View.GONE
                binding.viewB.visibility = View.GONE
                binding.viewC.visibility = View.GONE
                binding.viewD.visibility = View.GONE
                PlayerManager.shared.stop()
                dialogBinding.lottieCongrat.cancelAnimation()
                dialog.dismiss()
            }
        }
        // Shown only after all listeners are set; the delayed coroutine fills in the video
        // afterwards.
        dialog.show()
    }

    /**
     * Same setup as the correct dialog but without a video or answer image. Its button resets the
     * board without calling nextQuestion, so the observer does not run again and the same question
     * is asked in the same A to D order.
     */
    private fun showWrongAnswerDialog () {
        PlayerManager.shared.stop()
        PlayerManager.shared.play("liedetector/wronganswer.mp3", false)
        val builder = AlertDialog.Builder(requireContext())
        val dialogBinding = SkibidiWrongAnswerDialogBinding.inflate(LayoutInflater.from(requireContext()))
        builder.setView(dialogBinding.root)
        val dialog = builder.create()
        // Not cancelable, so the board is reset only through the play again button.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.buttonPlayAgain.setOnClickListener {
            if (requireActivity() is MainActivity) {
                // Same ad gate as the correct dialog: wait for a close or a failure if an ad
                // shows, and reset at once otherwise.
                val isShowAds = AdsHelper.get().showFull(
                    requireActivity(),
                    false,
                    object : AdCallbackShow {
                        override fun onShow(statusShow: AdSateShow) {
                            if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                                binding.buttonStart.visibility = View.VISIBLE
                                binding.tvUserGuideline.text = ""
                                binding.tvUserGuideline.visibility = View.GONE
                                binding.imageA.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                                binding.imageB.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                                binding.imageC.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                                binding.imageD.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                                binding.viewA.visibility = View.GONE
                                binding.viewB.visibility = View.GONE
                                binding.viewC.visibility = View.GONE
                                binding.viewD.visibility = View.GONE
                                PlayerManager.shared.stop()
                                dialog.dismiss()
                            }
                        }
                    }
                )
                if (!isShowAds) {
                    binding.buttonStart.visibility = View.VISIBLE
                    binding.tvUserGuideline.text = ""
                    binding.tvUserGuideline.visibility = View.GONE
                    binding.imageA.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                    binding.imageB.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                    binding.imageC.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                    binding.imageD.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                    binding.viewA.visibility = View.GONE
                    binding.viewB.visibility = View.GONE
                    binding.viewC.visibility = View.GONE
                    binding.viewD.visibility = View.GONE
                    PlayerManager.shared.stop()
                    dialog.dismiss()
                }
            } else {
                binding.buttonStart.visibility = View.VISIBLE
                binding.tvUserGuideline.text = ""
                binding.tvUserGuideline.visibility = View.GONE
                binding.imageA.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                binding.imageB.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                binding.imageC.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                binding.imageD.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
                binding.viewA.visibility = View.GONE
                binding.viewB.visibility = View.GONE
                binding.viewC.visibility = View.GONE
                binding.viewD.visibility = View.GONE
                PlayerManager.shared.stop()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Also runs on first display, so the start button is the entry point every time the screen
     * comes back; the answers stay locked until it is pressed.
     */
    override fun onResume() {
        super.onResume()
        binding.buttonStart.visibility = View.VISIBLE
        binding.tvUserGuideline.text = ""
        binding.tvUserGuideline.visibility = View.GONE
        // Reports the resumed state that the correct dialog's video observer follows.
        viewModel.isOnResumed(true)
    }

    /**
     * Drops the pending unlock and result dialog, stops the sound and the wave, and locks and
     * clears the board, so a resumed screen always starts again from the start button.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
        PlayerManager.shared.stop()
        binding.lottieSoundWave.cancelAnimation()
        binding.imageA.isEnabled = false
        binding.imageB.isEnabled = false
        binding.imageC.isEnabled = false
        binding.imageD.isEnabled = false
        binding.imageA.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
        binding.imageB.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
        binding.imageC.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
        binding.imageD.background = AppCompatResources.getDrawable(requireContext(), R.drawable.background_color6)
        // The pending answer was dropped with the handler above, so its selection goes too.
        binding.viewA.visibility = View.GONE
        binding.viewB.visibility = View.GONE
        binding.viewC.visibility = View.GONE
        binding.viewD.visibility = View.GONE
        // Through the observer, this pauses the video of an open correct dialog.
        viewModel.isOnResumed(false)
    }

    /**
     * Stops audio and the wave before the binding goes away; onBackPressedCallback is lateinit, so
     * this relies on initializeEvents having run.
     */
    override fun onDestroyView() {
        PlayerManager.shared.stop()
        binding.lottieSoundWave.cancelAnimation()
        onBackPressedCallback.remove()
        super.onDestroyView()
    }
}
