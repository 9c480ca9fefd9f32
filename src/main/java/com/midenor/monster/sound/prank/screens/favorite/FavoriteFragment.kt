/*
 * Shows the favorite sounds from FavoriteViewModel in a list and opens the play screen when one is
 * tapped. onCreate fetches the activity-scoped SharedViewModel first, because onCreateView and
 * onDestroyView use it to mark the favorite screen as shown or hidden. An observer tied to the
 * view's lifecycle toggles the empty-state text and hands each new list to the adapter. The back
 * button pops the back stack and shows the main activity's bottom navigation again.
 */
package com.midenor.monster.sound.prank.screens.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.SharedViewModel
import com.midenor.monster.sound.prank.data.models.SoundModel
import com.midenor.monster.sound.prank.databinding.FragmentFavoriteBinding
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.pranksound.soundPlay.PrankSoundPlayFragment
import androidx.fragment.app.Fragment

class FavoriteFragment : Fragment(), IFavoriteItemClickListener {

    companion object {
        fun newInstance() = FavoriteFragment()
    }

    private lateinit var shareVM: SharedViewModel
    private lateinit var binding: FragmentFavoriteBinding
    private lateinit var viewModel: FavoriteViewModel

    private lateinit var adapter: FavoriteAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        shareVM = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Paired with the false call in onDestroyView, so the flag follows the view's lifetime
        // rather than the fragment's.
        shareVM.isFavoriteShowing(true)

        // Scoped to this fragment, so it outlives each rebuild of the view.
        viewModel = ViewModelProvider(this).get(FavoriteViewModel::class.java)
        binding = FragmentFavoriteBinding.inflate(inflater, container, false)

        binding.buttonBack.visibility = View.VISIBLE
        binding.buttonBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showHideBottomNavigation(true)
            }
        }

        adapter = FavoriteAdapter(this)
        binding.favoriteRecyclerView.adapter = adapter
        binding.favoriteRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // With viewLifecycleOwner, updates stop once the view is destroyed, so the binding is
        // never touched after that.
        viewModel.arraySoundModel.observe(viewLifecycleOwner) { soundList ->
            if (soundList.isEmpty()) {
                binding.tvNoData.visibility = View.VISIBLE
            } else {
                binding.tvNoData.visibility = View.GONE
            }
            adapter.loadData ( soundList )
        }

        return binding.root
    }

    override fun onItemClicked(model: SoundModel) {
        // The model is passed as a Serializable under a fixed key.
        Bundle().apply {
            putSerializable("detail_prank_sound_data", model)
        }.let { bundle ->
            PrankSoundPlayFragment().apply {
                arguments = bundle
            }
        }.also {
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out,
                )
                // add places the play screen over this fragment instead of replacing it, so this
                // view stays alive beneath it, and the back stack entry lets back remove it.
                add(R.id.fragmentContainerView, it)
                addToBackStack(null)
                // This commits even after the activity's state is saved, though the transaction
                // can then be lost if the activity is restored.
                commitAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        shareVM.isFavoriteShowing(false)

    }
}
