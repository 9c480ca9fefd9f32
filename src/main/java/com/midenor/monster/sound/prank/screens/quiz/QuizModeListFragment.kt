/*
 * Builds the quiz menu screen, where two buttons each open a quiz screen on top of this one. A
 * click disables both buttons for one second through a coroutine, hides the bottom navigation when
 * the host is MainActivity, then adds the chosen fragment into fragmentContainerView. Because the
 * transaction is put on the back stack, pressing Back removes the quiz screen and shows this menu
 * again.
 */
package com.midenor.monster.sound.prank.screens.quiz

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.databinding.FragmentQuizModeListBinding
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.quiz.image.ImageQuizListFragment
import com.midenor.monster.sound.prank.screens.quiz.question.QuestionFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuizModeListFragment: BaseFragment<FragmentQuizModeListBinding, QuizModeListViewModel>()
{
    override fun createViewBinding(inflater: LayoutInflater,
                                   container: ViewGroup?) = FragmentQuizModeListBinding.inflate(inflater, container, false)

    override fun createViewModel() = ViewModelProvider(this)[QuizModeListViewModel::class.java]

    /**
     * Nothing to prepare here, since the layout already holds both buttons.
     */
    override fun initializeViews()
    {

    }

    override fun initializeEvents()
    {
        binding.guessVoice.setOnClickListener {
            // Block both buttons for a second to avoid opening several screens
            binding.guessVoice.isEnabled = false
            binding.guessImage.isEnabled = false
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed before the second passes.
            lifecycleScope.launch {
                delay(1000)
                binding.guessVoice.isEnabled = true
                binding.guessImage.isEnabled = true
            }
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showHideBottomNavigation(false)
            }
            val fragment = QuestionFragment()
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                // Using add instead of replace leaves this menu's view in place under the quiz
                // screen.
                add(R.id.fragmentContainerView, fragment)
                addToBackStack(null)
                // This commit still goes through after the activity has saved its state, but the
                // change can then be lost on restore.
                commitAllowingStateLoss()
            }
        }
        // Uses the same one-second guard as guessVoice, but opens the image quiz list instead.
        binding.guessImage.setOnClickListener {
            binding.guessVoice.isEnabled = false
            binding.guessImage.isEnabled = false
            lifecycleScope.launch {
                delay(1000)
                binding.guessVoice.isEnabled = true
                binding.guessImage.isEnabled = true
            }
            if (requireActivity() is MainActivity)
            {
                (requireActivity() as MainActivity).showHideBottomNavigation(false)
            }
            val fragment = ImageQuizListFragment()
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                add(R.id.fragmentContainerView, fragment)
                addToBackStack(null)
                commitAllowingStateLoss()
            }
        }
    }
}
