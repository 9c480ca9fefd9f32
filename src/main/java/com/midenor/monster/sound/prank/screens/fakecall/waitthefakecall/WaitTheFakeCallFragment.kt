/*
 * Shows a ringing fake-call screen for a Contact passed in the arguments under "fake_call_data".
 * The contact goes into the view model's LiveData, and the observer then starts the ringtone,
 * labels the call as audio or video from the stored "call_mode" setting, and loads the avatar and
 * background. Back presses do nothing while the screen is up. Decline stops the ringtone and
 * leaves the screen. Answer stops the ringtone and swaps in InTheFakeCallFragment with the same
 * contact. onDestroyView relies on initializeEvents having set the lateinit back callback.
 */
package com.midenor.monster.sound.prank.screens.fakecall.waitthefakecall

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.commons.utilities.player.PlayerManager
import com.midenor.monster.sound.prank.data.models.Contact
import com.midenor.monster.sound.prank.databinding.FragmentWaitTheFakeCallBinding
import com.midenor.monster.sound.prank.screens.fakecall.inthefakecall.InTheFakeCallFragment

class WaitTheFakeCallFragment : BaseFragment<FragmentWaitTheFakeCallBinding, WaitTheFakeCallViewModel>() {
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider with the same owner and class returns one shared instance, so this and
        // createViewModel refer to the same view model.
        viewModel = ViewModelProvider(this)[WaitTheFakeCallViewModel::class.java]
    }

    override fun createViewModel(): WaitTheFakeCallViewModel {
        return ViewModelProvider(this)[WaitTheFakeCallViewModel::class.java]
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWaitTheFakeCallBinding {
        return FragmentWaitTheFakeCallBinding.inflate(inflater, container, false)
    }

    override fun initializeViews() {
        // Lets the window draw past the screen bounds for a full-screen call look; decline clears
        // the flag and answer adds it again.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // On API 33 and later, a missing argument just skips setContact, so nothing is bound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("fake_call_data", Contact::class.java)?.let {
                viewModel.setContact(it)
            }
        } else {
            viewModel.setContact(arguments?.getSerializable("fake_call_data") as Contact)
        }
        // The observer runs on every emission, so each posted contact restarts the ringtone and
        // rebinds the views.
        viewModel.data.observe(viewLifecycleOwner) { contact ->
            PlayerManager.shared.play("fakecall/ringstone.mp3", true)
            // A stored true selects the video label and icon; the default false gives the audio
            // variant.
            if (UserDefaults.standard.get("call_mode", false) as Boolean) {
                binding.textStatusCall.text = "Video call from messenger...."
                binding.icAnswer.setImageResource(R.drawable.ic_video)
            } else {
                binding.textStatusCall.text = "Audio call from messenger...."
                binding.icAnswer.setImageResource(R.drawable.ic_call)
            }
            binding.textName.text = contact.contactName
            if (contact.isDataBase) {
                val uri = Uri.parse(contact.contactIcon.toString())
                binding.imvAvatar.setImageURI(uri)
                binding.imageBackground.setImageURI(uri)
            } else {
                val uri = Uri.parse(
                    "file:///android_asset/images/fakecall/" + contact.contactIcon + ".jpg"
                )

                Glide.with(this).load(uri).into(binding.imvAvatar)
                Glide.with(this).load(uri).into(binding.imageBackground)

            }
            // The action buttons appear only once a contact has been bound.
            binding.actionsBeforeAudioFakeCall.visibility = View.VISIBLE
        }
    }

    override fun initializeEvents() {
        // Back presses are swallowed while the fake call is ringing
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

            }
        }
        // Tied to viewLifecycleOwner and also removed in onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        binding.buttonDecline.setOnClickListener {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            // Declining resets the "fake_call_record" flag to false whenever it is set.
            if (UserDefaults.standard.get("fake_call_record", false) as Boolean) {
                UserDefaults.standard.set("fake_call_record", false)
            }
            PlayerManager.shared.stop()
            activity?.supportFragmentManager?.popBackStack()

        }
        binding.buttonAnswer.setOnClickListener {
            PlayerManager.shared.stop()
            val bundle = Bundle().apply {
                putSerializable("fake_call_data", viewModel.data.value)
            }
            val fragment = InTheFakeCallFragment().apply {
                arguments = bundle
            }
            // The pop is queued before the replace, so the ringing screen's entry is removed and
            // back from the call screen does not return to it.
            activity?.supportFragmentManager?.popBackStack()
            // allowStateLoss lets the transaction commit even after the activity has saved its
            // state.
            activity?.supportFragmentManager?.commit(allowStateLoss = true) {
                setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out
                )
                replace(android.R.id.content, fragment)
                addToBackStack(null)
            }
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

    }

    override fun onDestroyView() {
        onBackPressedCallback.remove()
        super.onDestroyView()
    }

}
