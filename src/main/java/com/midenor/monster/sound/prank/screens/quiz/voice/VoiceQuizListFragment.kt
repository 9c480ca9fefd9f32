/*
 * Shows the voice quizzes in a RecyclerView and opens a play screen for the quiz the user taps.
 * initializeViews attaches the adapter and then starts observing the ViewModel's LiveData before
 * asking it to load, so the first posted list reaches the adapter. Tapping an item swaps the play
 * fragment into the main container and adds it to the back stack. The back button pops the back
 * stack and shows the bottom navigation again when the host is MainActivity.
 */
package com.midenor.monster.sound.prank.screens.quiz.voice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.databinding.FragmentQuizVoiceListBinding
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.quiz.voice.play.VoiceQuizPlayFragment

class VoiceQuizListFragment :
    BaseFragment<FragmentQuizVoiceListBinding, VoiceQuizListViewModel>(),
    VoiceQuizListAdapter.IVoiceQuizListCallBack {

    private lateinit var adapter: VoiceQuizListAdapter
    private val nativeAdsItemsList = mutableListOf<NativeAd>()
    private var adLoader: AdLoader? = null
    private val dataList: MutableList<Any> = ArrayList()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQuizVoiceListBinding {
        return FragmentQuizVoiceListBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): VoiceQuizListViewModel {
        return ViewModelProvider(this)[VoiceQuizListViewModel::class.java]
    }

    override fun initializeViews() {
        adapter = VoiceQuizListAdapter(this)
        binding.recyclerview.adapter = adapter
        // Turning off motion event splitting stops two list items from taking touches at the same
        // time, so two quick taps can't open two play screens together.
        binding.recyclerview.isMotionEventSplittingEnabled = false
        showVoiceQuizList()
    }

    override fun initializeEvents() {
        binding.buttonBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
            if (requireActivity() is MainActivity) (requireActivity() as MainActivity).showHideBottomNavigation(
                true
            )
        }
    }


    private fun showVoiceQuizList() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and a recreated view gets a fresh one without duplicates.
        viewModel.voiceQuizList.observe(viewLifecycleOwner) {
            // An empty result is ignored, so the adapter keeps whatever it was showing before.
            if (it.isNotEmpty()) {
                dataList.clear()
                nativeAdsItemsList.clear()
                dataList.addAll(it)
                adapter.addData(it)
            }

        }
        viewModel.getVoiceQuizList()
    }

    override fun onVoiceQuizClick(quiz: VoiceQuiz) {
        val playFragment = VoiceQuizPlayFragment()
        // The play screen gets the quiz's id, not its position in the list, under
        // VOICE_QUIZ_INDEX.
        playFragment.arguments = bundleOf(VOICE_QUIZ_INDEX to quiz.id)
        activity?.supportFragmentManager?.apply {
            beginTransaction().apply {
                replace(R.id.fragmentContainerView, playFragment)
                addToBackStack(null)
                // commitAllowingStateLoss lets the swap run even after the activity has saved its
                // state, but the transaction can be lost if the activity is later restored.
                commitAllowingStateLoss()
            }
        }
    }

    companion object {
        const val TAG: String = "ImageQuizListFragment"
        const val VOICE_QUIZ_INDEX: String = "voice.quiz.index"
    }
}
