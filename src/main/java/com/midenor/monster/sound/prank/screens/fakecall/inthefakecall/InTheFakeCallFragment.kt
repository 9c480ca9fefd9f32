/*
 * Runs a pretend ongoing call screen for a Contact passed in the arguments: a looping video, the
 * name and avatar, a running call timer and, in video mode, a front camera preview.
 * initializeViews reads the saved mode and the argument and hands the contact to the view model;
 * the views are filled only when its LiveData delivers the contact. initializeEvents wires the
 * mode switch and hang-up. The saved "call_mode" flag, isVideoCall and the visibility of
 * flVideoCall together decide when the camera starts, and stopPosition carries the video position
 * from onPause to onResume.
 */
package com.midenor.monster.sound.prank.screens.fakecall.inthefakecall

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.commons.extensions.CountUpTimer
import com.midenor.monster.sound.prank.commons.utilities.AssetsUtilities
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.data.models.Contact
import com.midenor.monster.sound.prank.databinding.FragmentInTheFakeCallBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class InTheFakeCallFragment : BaseFragment<FragmentInTheFakeCallBinding, InTheFakeCallViewModel>() {
    private var isVideoCall = false
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var countUpTimer: CountUpTimer
    /**
     * Playback position in milliseconds, saved in onPause and restored in onResume; 0 starts the
     * clip from the beginning on the first resume.
     */
    private var stopPosition = 0
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    companion object {
        const val REQUEST_CODE_PERMISSIONS = 20
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInTheFakeCallBinding = FragmentInTheFakeCallBinding.inflate(inflater, container, false)

    override fun createViewModel(): InTheFakeCallViewModel = ViewModelProvider(this)[InTheFakeCallViewModel::class.java]

    override fun initializeViews() {

        // Read once here; later mode switches update both this field and the stored flag.
        isVideoCall = UserDefaults.standard["call_mode", false] as Boolean

        // On API 33 and up a missing argument is simply skipped; the older path casts without a
        // null check, so "fake_call_data" must be present there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("fake_call_data", Contact::class.java)?.let {
                viewModel.setData(it)
            }
        } else {
            viewModel.setData(arguments?.getSerializable("fake_call_data") as Contact)
        }

        // Runs only after setData's posted value arrives. Database contacts carry URI strings,
        // while other contacts name bundled raw and asset files.
        viewModel.data.observe(viewLifecycleOwner) { contact ->

            binding.actionsAfterAnswer.visibility = View.VISIBLE

            // Set video
            if (contact.isDataBase) {
                val videoUri = Uri.parse(contact.contactVideo.toString())
                binding.videoView.setVideoURI(videoUri)
            } else {
                val videoUri = AssetsUtilities.getRawUriFile(contact.contactVideo.toString())
                binding.videoView.setVideoURI(videoUri)
            }
            // Looping is set once the player is prepared, so the clip repeats for as long as the
            // call lasts.
            binding.videoView.setOnPreparedListener {
                // loop
                it?.isLooping = true
            }
            binding.videoView.requestFocus()

            binding.textName.text = contact.contactName

            if (contact.isDataBase) {
                val iconUri = Uri.parse(contact.contactIcon.toString())
                binding.imvAvatar.setImageURI(iconUri)
                binding.imageBackground.setImageURI(iconUri)
            } else {
                val iconUri =
                    Uri.parse("file:///android_asset/images/fakecall/${contact.contactIcon}.jpg")
                Glide.with(this).load(iconUri).into(binding.imvAvatar)
                Glide.with(this).load(iconUri).into(binding.imageBackground)
            }

            // The stored flag is read when the contact arrives, so it reflects any mode saved by
            // then.
            if (UserDefaults.standard["call_mode", false] as Boolean) {
                initializeVideoCallViews()
            } else {
                initializeAudioCallViews()
            }
        }

        // The observer's call to initializeAudioCallViews shuts this executor down. That call
        // comes later, through a posted value, so the executor already exists when it is shut
        // down.
        cameraExecutor = Executors.newSingleThreadExecutor()

        // Lets the content draw under the system bars; the flag is cleared again on hang-up and in
        // onDestroyView.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // The front camera runs only in video mode and with permission.
        if (allPermissionsGranted()) {
            if (isVideoCall) startCamera()
        } else {
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
        }

        countUpTimer = object : CountUpTimer(1000000) {
            override fun onTick(second: Int) {
                // Minutes and seconds only, with hours dropped: 3725 seconds gives 3725 % 3600 /
                // 60 = 2 and 3725 % 60 = 5, shown as "02:05".
                val time = String.format(
                    "%02d:%02d", second % 3600 / 60, second % 60
                )
                binding.textTimeCall.text = time
                binding.textTimeVideoCall.text = time
            }
        }
        countUpTimer.start()
    }

    override fun initializeEvents() {
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are swallowed during the call
            }
        }
        // Scoped to viewLifecycleOwner and also removed explicitly in onDestroyView, so back stays
        // blocked only while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressedCallback
        )

        // The video layout shows at once, but video mode is saved only once camera permission is
        // granted, already or through the permission request.
        binding.buttonCallMode.setOnClickListener {
            if (!isVideoCall) {
                // video call
                initializeVideoCallViews()
                if (allPermissionsGranted()) {
                    isVideoCall = true
                    UserDefaults.standard["call_mode"] = true
                    startCamera()
                } else {
                    // Asked through this fragment, so its onRequestPermissionsResult hears the answer.
                    requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
                }
            } else {
                // audio call
                initializeAudioCallViews()

                isVideoCall = false
                UserDefaults.standard["call_mode"] = false
            }
        }

        binding.buttonTurnOffCall.setOnClickListener {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun initializeAudioCallViews() {
        binding.rlAudiCall.visibility = View.VISIBLE
        binding.flVideoCall.visibility = View.INVISIBLE
        // Runs on every switch to audio; calling shutdown again on an executor that is already
        // shut down has no effect.
        cameraExecutor.shutdown()

        // Needs the contact already set in the LiveData; the !! throws if this runs before the
        // contact arrives.
        if (viewModel.data.value!!.isDataBase) {
            val iconUri = Uri.parse(viewModel.data.value!!.contactIcon.toString())
            binding.imvAvatar.setImageURI(iconUri)
            binding.imageBackground.setImageURI(iconUri)
        } else {
            val iconUri =
                Uri.parse("file:///android_asset/images/fakecall/${viewModel.data.value!!.contactIcon}.jpg")
            Glide.with(this).load(iconUri).into(binding.imvAvatar)
            Glide.with(this).load(iconUri).into(binding.imageBackground)
        }
    }

    private fun initializeVideoCallViews() {
        // The onRequestPermissionsResult handler tests flVideoCall's visibility to know whether
        // video was chosen, so this visibility change is part of that check.
        binding.rlAudiCall.visibility = View.INVISIBLE
        binding.flVideoCall.visibility = View.VISIBLE
    }

    private fun startCamera() {
        // The provider arrives asynchronously; binding happens on the main thread once the future
        // completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.previewView.surfaceProvider)
            }

            val imageCapture = ImageCapture.Builder().build()

            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            try {
                // Unbinding first lets repeated startCamera calls, from the initial start and from
                // later switches, rebind cleanly. Binding to this fragment's lifecycle stops the
                // camera along with it.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture
                )
            } catch (exc: Exception) {
                // A binding failure is only printed and the preview stays blank.
                exc.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * True only if every entry is granted; with CAMERA as the sole entry this is a single check.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                requireContext(), it
            ) == PackageManager.PERMISSION_GRANTED
        }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // The camera starts only if every permission in REQUIRED_PERMISSIONS is now granted and the
        // video layout shows; video mode is then saved. A denial leaves the preview empty.
        if (requestCode == REQUEST_CODE_PERMISSIONS && allPermissionsGranted() && binding.flVideoCall.visibility == View.VISIBLE) {
            isVideoCall = true
            UserDefaults.standard["call_mode"] = true
            startCamera()
        } }

    override fun onResume() {
        super.onResume()
        // Seeking before start resumes from the saved position instead of restarting at 0.
        binding.videoView.seekTo(stopPosition)
        binding.videoView.start()
    }

    override fun onPause() {
        super.onPause()
        // Read before pause so the saved position matches where playback stopped.
        stopPosition = binding.videoView.currentPosition
        binding.videoView.pause()
    }

    override fun onDestroyView() {
        // Cancelled first so onTick stops writing to the call-time text views once the view is
        // torn down.
        countUpTimer.cancel()
        onBackPressedCallback.remove()
        super.onDestroyView()
        cameraExecutor.shutdown()
        // Also cleared here, so leaving by back navigation or any route other than hang-up
        // restores the normal window layout.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }
}
