/*
 * Shared base for the app's fragments, like the base activity: subclasses supply the binding and
 * view model. The view model is made in onCreate, the binding in onCreateView, and the setup hooks
 * run in onViewCreated. Each resume repeats the offline dialog check. Helpers give click sounds
 * through the shared player and short vibrations, each only when the matching GlobalStorage
 * setting is on.
 */
package com.midenor.monster.sound.prank.bases

import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.player.Player

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(), BaseViews {
    private var _binding: VB? = null
    /**
     * Before onCreateView has stored a binding, reading this throws IllegalStateException instead
     * of returning null.
     */
    val binding: VB
        get() = _binding
            ?: throw IllegalStateException("Cannot access view after view destroyed or before view creation")
    /**
     * Looked up on the first vibration and kept for later calls and for cancelling.
     */
    private var vibrator: Vibrator? = null
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun createViewModel(): VM
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        initializeEvents()
    }

    override fun onResume() {
        super.onResume()
        showNetworkUnavailableDialog(requireContext())
    }

    fun showNetworkUnavailableDialog(context: Context) {
        if (!viewModel.isNetworkAvailable(context)) {
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setTitle("Network unavailable")
            alertDialog.setMessage("Please connect to the network to use this application")
            alertDialog.setCancelable(false)
            // Any button press closes the dialog. While the device is still offline, the method
            // calls itself and shows a fresh one.
            alertDialog.setPositiveButton(android.R.string.ok) { dialog, _ ->
                if (viewModel.isNetworkAvailable(context)) {
                    dialog?.dismiss()
                } else {
                    showNetworkUnavailableDialog(context)
                }
            }

            alertDialog.setIcon(android.R.drawable.ic_dialog_alert).show()
        }
    }

    fun playVibrator(milliseconds: Long) {
        if (GlobalStorage.default.isVibrateOn) {
            // The lookup needs an attached activity: with none, activity?. yields null and the
            // cast to a non-null type throws.
            if (vibrator == null) {
                vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val vibratorManager =
                        activity?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    vibratorManager.defaultVibrator
                } else {
                    activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }
            }
            // From API 26 a one-shot effect at default strength is used, and older releases take
            // the plain duration. For example, playVibrator(300) vibrates for 300 ms either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(
                        milliseconds,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator?.vibrate(milliseconds)
            }
        }
    }

    fun cancelVibrator() {
        // Does nothing if no vibration has been played yet, because only playVibrator creates the
        // vibrator.
        vibrator?.cancel()
    }

    fun playSoundWhenClick() {
        if (GlobalStorage.default.isSoundOn) {
            try {
                if (Player.getInstance().isPlaying) {
                    Player.getInstance().stop()
                    Player.getInstance().reset()
                }
                // Resetting again returns the shared player to idle whatever its state, which
                // setDataSource needs. Prepare then blocks the calling thread until the resource
                // is ready.
                Player.getInstance().reset()
                val afd = resources.openRawResourceFd(R.raw.button_click)
                Player.getInstance().setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                // The player holds its own copy of the descriptor.
                afd.close()
                Player.getInstance().audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
                Player.getInstance().setVolume(1F, 1F)
                Player.getInstance().prepare()
                Player.getInstance().start()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    override fun onDestroyView() {
        // Stops any vibration still running when the view is torn down.
        vibrator?.cancel()
        super.onDestroyView()
    }
}
