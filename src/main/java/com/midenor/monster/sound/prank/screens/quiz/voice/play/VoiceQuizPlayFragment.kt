/*
 * Supplies BaseFragment with its binding and a view model scoped to this fragment, then uses the
 * base hooks to show the start button, create a main-looper handler and disable the four answer
 * images.
 */
package com.midenor.monster.sound.prank.screens.quiz.voice.play

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.databinding.FragmentQuizVoicePlayBinding

class VoiceQuizPlayFragment : BaseFragment<FragmentQuizVoicePlayBinding, VoiceQuizPlayViewModel>() {

    private lateinit var handler: Handler
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQuizVoicePlayBinding {
        return FragmentQuizVoicePlayBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): VoiceQuizPlayViewModel {
        // ViewModelProvider(this) ties the model to this fragment, so it outlives configuration
        // changes but not the fragment itself.
        return ViewModelProvider(this)[VoiceQuizPlayViewModel::class.java]
    }

    override fun initializeViews() {
        handler = Handler(Looper.getMainLooper())
        binding.buttonStart.visibility = View.VISIBLE
    }

    override fun initializeEvents() {
        // The four answer images start disabled and stay that way until other code enables them.
        binding.imageA.isEnabled = false
        binding.imageB.isEnabled = false
        binding.imageC.isEnabled = false
        binding.imageD.isEnabled = false
    }

}
