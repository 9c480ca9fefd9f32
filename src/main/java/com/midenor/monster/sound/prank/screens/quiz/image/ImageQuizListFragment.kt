/*
 * Screen that lists the image quizzes. `initializeViews` attaches an adapter with this fragment as
 * its click callback, then subscribes to the view model's quiz LiveData and starts the load, so
 * the adapter must exist before the first result arrives. Tapping a quiz opens
 * `ImageQuizPlayFragment` with the quiz id in its arguments and puts it on the back stack. The
 * back button pops the stack and shows the main activity's bottom navigation again.
 */
package com.midenor.monster.sound.prank.screens.quiz.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.nativead.NativeAd
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.databinding.FragmentQuizImageListBinding
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.quiz.image.play.ImageQuizPlayFragment

class ImageQuizListFragment :
    BaseFragment<FragmentQuizImageListBinding, ImageQuizListViewModel>(),
    ImageQuizListAdapter.IImageQuizListCallBack {

    private lateinit var adapter: ImageQuizListAdapter
    private val nativeAdsItemsList = mutableListOf<NativeAd>()
    private val dataList = mutableListOf<Any>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQuizImageListBinding {
        return FragmentQuizImageListBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun createViewModel(): ImageQuizListViewModel {
        return ViewModelProvider(this).get(ImageQuizListViewModel::class.java)
    }

    override fun initializeViews() {
        adapter = ImageQuizListAdapter(this)
        binding.recyclerview.adapter = adapter
        // Turning this off stops touches from being split across children, so two quiz rows cannot
        // be pressed at the same time with two fingers.
        binding.recyclerview.isMotionEventSplittingEnabled = false
        showImageQuizList()
    }

    override fun initializeEvents() {
        binding.buttonBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showHideBottomNavigation(true)
            }
        }
    }

    override fun onImageQuizClick(imageQuiz: ImageQuiz) {
        playSoundWhenClick()
        val bundle = Bundle()
        // This passes the quiz's `id`, not its position in the list, so the play screen does not
        // depend on the list's order.
        bundle.putInt(IMAGE_QUIZ_INDEX, imageQuiz.id)
        val fragmentPlay = ImageQuizPlayFragment()
        fragmentPlay.arguments = bundle
        // `commitAllowingStateLoss` still commits after the activity has saved its state, but the
        // transaction may be lost if that state is restored.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.fragmentContainerView, fragmentPlay)
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }

    private fun showImageQuizList() {
        // Observing with `viewLifecycleOwner` removes the observer when the view is destroyed, so
        // a re-created view does not pile up observers that touch an old binding.
        viewModel.imageQuizList.observe(viewLifecycleOwner) {
            // An empty result is ignored, so the rows already shown stay on screen.
            if (it.size > 0) {
                dataList.clear()
                nativeAdsItemsList.clear()
                dataList.addAll(it)
                adapter.addData(it)
            }
        }
        viewModel.loadImageQuizList()
    }

    companion object {
        const val TAG = "ImageQuizListFragment"
        const val IMAGE_QUIZ_INDEX = "image.quiz.index"
    }
}
