/*
 * Collects a custom video caller and stores it. The two pickers fill avatarUri and videoUri and
 * preview each pick. The Done button checks that name, number, avatar and video are all present,
 * then hands a Contact to the view model, which inserts it off the main thread. When isSaved turns
 * true, the fragment pops itself off the back stack.
 */
package com.midenor.monster.sound.prank.screens.fakecall.addnewvideocaller

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.data.models.Contact
import com.midenor.monster.sound.prank.databinding.DialogAddNewCallerBinding
import com.midenor.monster.sound.prank.databinding.FragmentAddNewVideoCallerBinding

/**
 * Adds a caller of the user's own: name, number, an avatar image and a video picked from the
 * device. Saved as a database contact whose contactIcon and contactVideo hold the picked URIs.
 */
class AddNewVideoCallerFragment :
    BaseFragment<FragmentAddNewVideoCallerBinding, AddNewVideoCallerViewModel>() {

    /**
     * These hold the latest picked URIs. They live only in this fragment instance and are written
     * to the contact as strings on save.
     */
    private var avatarUri: Uri? = null
    private var videoUri: Uri? = null

    /**
     * The launcher is registered as a field initializer so it exists before the fragment is
     * started, as the Activity Result API requires.
     */
    private val pickAvatar = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // A cancelled pick gives null and keeps the earlier choice.
        uri?.let {
            avatarUri = it
            binding.imvAvatar.setImageURI(it)
            binding.imvIconAvtNull.visibility = View.GONE
        }
    }

    private val pickVideo = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            videoUri = it
            // Hides the add-video placeholder and plays the picked clip in place as a preview.
            binding.imvAddVideo.visibility = View.GONE
            binding.tvAddVideo.visibility = View.GONE
            binding.videoView.setVideoURI(it)
            binding.videoView.start()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentAddNewVideoCallerBinding =
        FragmentAddNewVideoCallerBinding.inflate(inflater, container, false)

    override fun createViewModel(): AddNewVideoCallerViewModel =
        ViewModelProvider(this)[AddNewVideoCallerViewModel::class.java]

    override fun initializeViews() {
        // Back to the caller list once the new contact is stored; the list observes the table.
        viewModel.isSaved.observe(viewLifecycleOwner) { isSaved ->
            if (isSaved) {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    override fun initializeEvents() {
        binding.buttonBack.setOnClickListener {
            playSoundWhenClick()
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.flAvatar.setOnClickListener {
            pickAvatar.launch("image/*")
        }

        binding.rlAddVideo.setOnClickListener {
            pickVideo.launch("video/*")
        }

        binding.buttonDone.setOnClickListener {
            playSoundWhenClick()
            // Both texts are trimmed, so input made only of spaces counts as missing.
            val name = binding.edtName.text.toString().trim()
            val number = binding.edtNumber.text.toString().trim()
            // Missing parts are gathered in form order so one dialog names them all. For example,
            // an empty number and no video gives "Please add the caller's phone number, video."
            val missing = ArrayList<String>()
            if (name.isEmpty()) missing.add("name")
            if (number.isEmpty()) missing.add("phone number")
            if (avatarUri == null) missing.add("avatar")
            if (videoUri == null) missing.add("video")
            // Nothing is saved while anything is missing; the dialog tells what.
            if (missing.isNotEmpty()) {
                showMissingDialog("Please add the caller's " + missing.joinToString(", ") + ".")
                return@setOnClickListener
            }
            // Disabling the button stops a second tap from inserting the same contact again while
            // the insert runs.
            binding.buttonDone.isEnabled = false
            viewModel.insertContact(
                Contact(
                    contactName = name,
                    contactNumber = number,
                    contactIcon = avatarUri.toString(),
                    contactVideo = videoUri.toString(),
                    isDataBase = true
                )
            )
        }
    }

    private fun showMissingDialog(message: String) {
        // The message goes into the custom layout's text view instead of setMessage. OK only
        // dismisses the dialog, and nothing is saved.
        val dialogBinding = DialogAddNewCallerBinding.inflate(LayoutInflater.from(requireContext()))
        dialogBinding.text.text = message
        AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
