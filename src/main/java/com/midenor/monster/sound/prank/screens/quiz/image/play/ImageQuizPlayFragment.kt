/*
 * Runs one timed picture-question round: a 12-second countdown, four answer labels and a popup
 * after each outcome. initializeViews loads the question whose index arrives in the arguments and
 * builds the timer. onStart starts the timer and the count-down sound unless a popup is up.
 * Tapping an answer cancels the timer, waits two seconds, then shows the correct or incorrect
 * popup, while the timer running out shows the times-up popup. Each popup's button first offers a
 * full-screen ad, then restarts the timer and re-enables the answers. viewModel.isPopupShowing,
 * countDownTimer and the shared Player instance are the state these paths share.
 */
package com.midenor.monster.sound.prank.screens.quiz.image.play

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.commons.utilities.player.Player
import com.midenor.monster.sound.prank.databinding.FragmentQuizImagePlayBinding
import com.midenor.monster.sound.prank.databinding.PopupCorrectAnswerBinding
import com.midenor.monster.sound.prank.databinding.PopupIncorrectAnswerBinding
import com.midenor.monster.sound.prank.databinding.PopupTimesUpBinding
import com.midenor.monster.sound.prank.plugins.ads.AdCallbackShow
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.screens.quiz.image.ImageQuizListFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImageQuizPlayFragment : BaseFragment<FragmentQuizImagePlayBinding, ImageQuizPlayViewModel>() {
    companion object {
        const val TAG = "ImageQuizPlayFragment"
    }
    /**
     * Null until initializeViews builds it. It is started by onStart and by the popup
     * continuations, and cancelled on an answer tap, in onStop and in onDestroyView;
     * CountDownTimer.start() always runs the full 12 seconds again rather than resuming.
     */
    var countDownTimer: CountDownTimer? = null


    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQuizImagePlayBinding {
        return FragmentQuizImagePlayBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): ImageQuizPlayViewModel {
        return ViewModelProvider(this).get(ImageQuizPlayViewModel::class.java)
    }

    override fun initializeViews() {
        binding.buttonBack.isEnabled = true
        binding.buttonBack.isClickable = true
        // If the fragment has no arguments bundle, id is null and the !! below throws; a bundle
        // without the key makes getInt return 0 instead.
        val id = arguments?.getInt(ImageQuizListFragment.IMAGE_QUIZ_INDEX)
        viewModel.getDataByQuestionID(id!!)
        val countDownTimeInSeconds : Long = 12
        // The bar counts elapsed whole seconds against a maximum of 12, so it fills as time runs
        // out.
        binding.progressTimePlay.max = countDownTimeInSeconds.toInt()
        countDownTimer = object : CountDownTimer(countDownTimeInSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so a tick with 8,400 ms left gives 8 seconds
                // remaining and progress 12 - 8 = 4.
                val secondsRemaining = millisUntilFinished / 1000
                binding.progressTimePlay.setProgress((countDownTimeInSeconds - secondsRemaining).toInt(), true)
                // Vibrate during the last seconds of the countdown
                if (secondsRemaining in 0..3) {
                playVibrator(500)
                }
            }
            override fun onFinish() {
                // The back button stays off while the times-up popup is open; only that popup's
                // continuation turns it back on.
                binding.buttonBack.isEnabled = false
                binding.buttonBack.isClickable = false
               disableAllAnswerButtons()
               showTimesUpPopup()
            }
        }
        // Runs again whenever the view model publishes new data, so getDataForNextQuestion refills
        // these views without other calls here.
        viewModel.data.observe(viewLifecycleOwner) { data ->
            binding.tvQuestionTitle.text = data.name
            Glide.with(requireContext()).load(data.picture).into(binding.imvQuestionContent)
            binding.tvAnswerA.text = data.answerA
            binding.tvAnswerB.text = data.answerB
            binding.tvAnswerC.text = data.answerC
            binding.tvAnswerD.text = data.answerD
            // Kept on the view model so showCorrectAnswerPopup can show the answer picture after
            // the data has been read.
            viewModel.correctPicture = data.correctPicture
        }
    }

    override fun initializeEvents() {
        binding.buttonBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        // All four answer listeners follow the same sequence and differ only in which label they
        // use.
        binding.tvAnswerA.setOnClickListener {
            // Set at once, not after the two-second delay, so an onStart during that delay does
            // not restart the timer.
            viewModel.isPopupShowing = true
            if( Player.getInstance().isPlaying){
                if(Player.getInstance().isPlaying == true) {
                    Player.getInstance().stop()
                    Player.getInstance().reset()
                }
            }
            // Cancelling here keeps onFinish from opening the times-up popup on top of the answer
            // popup.
            countDownTimer?.cancel()
            // Disabling all four stops a second answer from being chosen during the delay.
            disableAllAnswerButtons()
            binding.tvAnswerA.background = AppCompatResources.getDrawable(requireContext(),R.drawable.background_text_image_quiz_selected)
            lifecycleScope.launch {
                delay(2000)
                // The trimmed text shown on the label is what gets checked, so the answer is
                // matched by its displayed string.
                if(viewModel.isCorrectAnswer(binding.tvAnswerA.text.trim().toString())){
                    showCorrectAnswerPopup()
                    return@launch
                }
                showIncorrectAnswerPopup()
            }
        }
        // Same steps as answer A, applied to label B.
        binding.tvAnswerB.setOnClickListener {
            viewModel.isPopupShowing = true
            if( Player.getInstance().isPlaying){
                Player.getInstance().stop()
                Player.getInstance().reset()
            }
            countDownTimer?.cancel()
            disableAllAnswerButtons()
            binding.tvAnswerB.background = AppCompatResources.getDrawable(requireContext(),R.drawable.background_text_image_quiz_selected)
            lifecycleScope.launch {
                delay(2000)
                if(viewModel.isCorrectAnswer(binding.tvAnswerB.text.trim().toString())){
                    showCorrectAnswerPopup()
                    return@launch
                }
                showIncorrectAnswerPopup()
            }
        }
        // Same steps as answer A, applied to label C.
        binding.tvAnswerC.setOnClickListener {
            viewModel.isPopupShowing = true
            if( Player.getInstance().isPlaying){
                Player.getInstance().stop()
                Player.getInstance().reset()
            }
            countDownTimer?.cancel()
            disableAllAnswerButtons()
            binding.tvAnswerC.background = AppCompatResources.getDrawable(requireContext(),R.drawable.background_text_image_quiz_selected)
            lifecycleScope.launch {
                delay(2000)
                if(viewModel.isCorrectAnswer(binding.tvAnswerC.text.trim().toString())){
                    showCorrectAnswerPopup()
                    return@launch
                }
                showIncorrectAnswerPopup()
            }
        }
        // Same steps as answer A, applied to label D.
        binding.tvAnswerD.setOnClickListener {
            viewModel.isPopupShowing = true
            if( Player.getInstance().isPlaying){
                Player.getInstance().stop()
                Player.getInstance().reset()
            }
            countDownTimer?.cancel()
            disableAllAnswerButtons()
            binding.tvAnswerD.background = AppCompatResources.getDrawable(requireContext(),R.drawable.background_text_image_quiz_selected)
            lifecycleScope.launch {
                delay(2000)
                if(viewModel.isCorrectAnswer(binding.tvAnswerD.text.trim().toString())){
                    showCorrectAnswerPopup()
                    return@launch
                }
                showIncorrectAnswerPopup()
            }
        }
    }

    /**
     * Plays the success sound and shows a dialog with the answer picture and an animation. Its
     * button is the only way to go on to the next question.
     */
    fun showCorrectAnswerPopup() {
        playSound(R.raw.success_sound_effect)
        val builder = AlertDialog.Builder(requireContext())
        val popupBinding = PopupCorrectAnswerBinding.inflate(LayoutInflater.from(requireContext()))
        // When no correct picture was stored, the popup shows without loading an image.
        viewModel.correctPicture?.let { picture ->
            Glide.with(requireContext())
                .load(picture)
                .into(popupBinding.imvQuestionPicture)
        }
        popupBinding.lottieAnimation.playAnimation()
        builder.setView(popupBinding.root)
        val dialog = builder.create()
        // A transparent window lets the popup layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps cannot close it, so leaving always goes through the button
        // and its continuation.
        dialog.setCancelable(false)
        popupBinding.nextQuestion.isEnabled = true
        popupBinding.nextQuestion.setOnClickListener {
            // Turned off before the ad request so a second quick tap cannot ask for another ad;
            // both continuation paths turn it back on.
            popupBinding.nextQuestion.isEnabled = false
            // When showFull reports an ad was shown, the round continues only from this callback;
            // when it reports none, the else branch below runs the same steps at once.
            val isShow = AdsHelper.get().showFull(
                requireActivity(), false, object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        // Statuses other than close or fail, such as the ad still showing, leave
                        // the popup and timer as they are.
                        if (statusShow != AdSateShow.AdShowClose && statusShow != AdSateShow.AdShowFail) {
                            return
                        }
                        popupBinding.nextQuestion.isEnabled = true
                        playSound(R.raw.count_down_sound)
                        countDownTimer?.start()
                        enableAllAnswerButtons()
                        removeBackgroundSelectedForAnswers()
                        // The new question reaches the screen through the data observer set up in
                        // initializeViews.
                        viewModel.getDataForNextQuestion()
                        popupBinding.lottieAnimation.cancelAnimation()
                        viewModel.isPopupShowing = false
                        dialog.dismiss()
                    }
                }
            )
            if (isShow) {
                LogHelper.get().logDebug("show full image quiz play")
            } else {
                popupBinding.nextQuestion.isEnabled = true
                playSound(R.raw.count_down_sound)
                countDownTimer?.start()
                enableAllAnswerButtons()
                removeBackgroundSelectedForAnswers()
                viewModel.getDataForNextQuestion()
                popupBinding.lottieAnimation.cancelAnimation()
                viewModel.isPopupShowing = false
                dialog.dismiss()
            }
        }
        // Keeps the flag true while the dialog is open. If the ad's screen stops and restarts this
        // fragment, onStop cancels the timer and onStart does not restart it.
        viewModel.isPopupShowing = true
        dialog.show()
    }

     /**
      * Plays the fail sound and offers a retry of the same question: its continuation never loads
      * new data, so the labels keep their text.
      */
     fun showIncorrectAnswerPopup() {
         playSound(R.raw.fail_sound_effect)
        val builder = AlertDialog.Builder(requireContext())
        val popupBinding = PopupIncorrectAnswerBinding.inflate(LayoutInflater.from(requireContext()))
        builder.setView(popupBinding.root)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        popupBinding.playAgain.isEnabled = true
        popupBinding.playAgain.setOnClickListener {
            popupBinding.playAgain.isEnabled = false
            val isShow = AdsHelper.get().showFull(requireActivity(), false, object : AdCallbackShow {
                override fun onShow(statusShow: AdSateShow) {
                    if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                        popupBinding.playAgain.isEnabled = true
                        playSound(R.raw.count_down_sound)
                        countDownTimer?.start()
                        enableAllAnswerButtons()
                        // Clears the highlight of the chosen answer before the retry.
                        removeBackgroundSelectedForAnswers()
                        viewModel.isPopupShowing = false
                        dialog.dismiss()
                    }
                }
            })
            if (isShow){
                LogHelper.get().logDebug("show full image quiz play")
            }else{
                popupBinding.playAgain.isEnabled = true
                playSound(R.raw.count_down_sound)
                countDownTimer?.start()
                enableAllAnswerButtons()
                removeBackgroundSelectedForAnswers()
                viewModel.isPopupShowing = false
                dialog.dismiss()
            }
        }
        viewModel.isPopupShowing = true
        dialog.show()
    }

    /**
     * Opened from onFinish. Its continuation also re-enables the back button that onFinish turned
     * off.
     */
    private fun showTimesUpPopup() {
        playSound(R.raw.fail_sound_effect)
        val builder = AlertDialog.Builder(requireContext())
        val popupBinding = PopupTimesUpBinding.inflate(LayoutInflater.from(requireContext()))
        builder.setView(popupBinding.root)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        popupBinding.playAgain.isEnabled = true
        popupBinding.playAgain.setOnClickListener {
            // Disabled before the ad is asked for, so a second quick tap asks for nothing.
            popupBinding.playAgain.isEnabled = false
            val isShow = AdsHelper.get().showFull(requireActivity(), false, object : AdCallbackShow {
                override fun onShow(statusShow: AdSateShow) {
                    if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                        popupBinding.playAgain.isEnabled = true
                        Log.d("quizdev01", "showTimesUpPopup: show")
                        playSound(R.raw.count_down_sound)
                        countDownTimer?.start()
                        enableAllAnswerButtons()
                        removeBackgroundSelectedForAnswers()
                        viewModel.isPopupShowing = false
                        // The back button is restored along with the answers, since this was the
                        // only popup that turned it off.
                        binding.buttonBack.isEnabled = true
                        binding.buttonBack.isClickable = true
                        dialog.dismiss()
                    }
                }
                })
            if (isShow){
                LogHelper.get().logDebug("show full image quiz")
            }else{
                Log.d("quizdev01", "showTimesUpPopup: show")
                playSound(R.raw.count_down_sound)
                countDownTimer?.start()
                enableAllAnswerButtons()
                removeBackgroundSelectedForAnswers()
                viewModel.isPopupShowing = false
                binding.buttonBack.isEnabled = true
                binding.buttonBack.isClickable = true
                dialog.dismiss()
            }
        }
        viewModel.isPopupShowing = true
        dialog.show()
    }

    /**
     * Resets all four labels because the selected one is not tracked; only the tapped label had
     * been given the selected background.
     */
    fun removeBackgroundSelectedForAnswers(){
        binding.tvAnswerA.background = AppCompatResources.getDrawable(requireContext(),R.drawable.background_text_image_quiz)
        binding.tvAnswerB.background = AppCompatResources.getDrawable(requireContext(),R.drawable.background_text_image_quiz)
        binding.tvAnswerC.background = AppCompatResources.getDrawable(requireContext(),R.drawable.background_text_image_quiz)
        binding.tvAnswerD.background = AppCompatResources.getDrawable(requireContext(),R.drawable.background_text_image_quiz)
    }

    /**
     * Called on every answer tap and when time runs out, so at most one outcome popup is reached
     * per round.
     */
    private fun disableAllAnswerButtons() {
        binding.tvAnswerA.isEnabled = false
        binding.tvAnswerB.isEnabled = false
        binding.tvAnswerC.isEnabled = false
        binding.tvAnswerD.isEnabled = false
    }

    /**
     * Called only from the popup continuations, together with restarting the timer.
     */
    fun enableAllAnswerButtons() {
        binding.tvAnswerA.isEnabled = true
        binding.tvAnswerB.isEnabled = true
        binding.tvAnswerC.isEnabled = true
        binding.tvAnswerD.isEnabled = true

    }

    override fun onStart() {
        super.onStart()
        Log.d("quizdev01", "onStart: ")
        // While a popup is open the round is paused, so returning to the app does not restart the
        // countdown under it.
        if (!viewModel.isPopupShowing) {
           playSound(R.raw.count_down_sound)
            // start() begins a fresh 12-second count, so a round interrupted by leaving the app
            // starts over.
            countDownTimer?.start()
       }
    }

    override fun onStop() {
        super.onStop()
        Log.d("quizdev01", "onStop: ")
        // Stops any sound at once so nothing keeps playing while the fragment is not visible.
        Player.getInstance().stop()
        Player.getInstance().reset()
        // The timer is cancelled rather than paused; onStart later starts a full new count.
        countDownTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here keeps onTick and onFinish from touching the view after it has been torn
        // down.
        countDownTimer?.cancel()
        Player.getInstance().stop()
        Player.getInstance().reset()
    }

    /**
     * Plays one raw sound on the shared player, stopping whatever it was playing first; a failure
     * only prints a stack trace, so the quiz goes on silently.
     */
    fun playSound(rawFile: Int) {
        try {
            // stop and reset return the player to its idle state, which setDataSource needs before
            // new data can be set.
            Player.getInstance().stop()
            Player.getInstance().reset()
            // The raw resource is opened as a descriptor with an offset and length, so the player
            // reads only this sound's part of the file.
            val afd = resources.openRawResourceFd(rawFile)
            Player.getInstance().setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // The player holds its own copy of the descriptor.
            afd.close()
            // Attributes are set before prepare, which uses them.
            Player.getInstance().setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            Player.getInstance().setVolume(1.0f, 1.0f)
            // prepare is synchronous here, so start follows right after it on the same thread.
            Player.getInstance().prepare()
            Player.getInstance().start()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
