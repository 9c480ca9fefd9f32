/*
 * Shared base for the app's activities: a subclass supplies its view binding and view model, and
 * onCreate sets them up and then calls the view and event hooks. On every resume it checks
 * connectivity through the view model and, while offline, shows a dialog that cannot be cancelled.
 * It can also play a ting sound through the shared player when sound is enabled.
 */
package com.midenor.monster.sound.prank.bases

import android.content.Context
import android.media.AudioAttributes
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.player.Player

abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), BaseViews {
    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun createViewBinding(): VB
    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is built before the binding and the hooks, so initializeViews and
        // initializeEvents can already use it.
        this.viewModel = createViewModel()
        binding = createViewBinding()
        setContentView(binding.root)
        // The hooks run after setContentView so the bound views are attached, and events are wired
        // only after the views are set up.
        initializeViews()
        initializeEvents()
    }

    override fun onResume() {
        super.onResume()
        showNetworkUnavailableDialog(this)
    }

    fun showNetworkUnavailableDialog(context: Context) {
        if (!viewModel.isNetworkAvailable(context)) {
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setTitle("Network unavailable")
            alertDialog.setMessage("Please connect to the network to use this application")
            alertDialog.setCancelable(false)
            // Any button press closes the dialog. If the device is still offline, the method calls
            // itself and a new dialog appears, so the user stays here until a network exists.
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

    fun soundTingTing() {
        if (GlobalStorage.default.isSoundOn) {
            try {
                if (Player.getInstance().isPlaying) {
                    Player.getInstance().stop()
                    Player.getInstance().reset()
                }
                // A second reset returns the player to its idle state whatever state it was in,
                // which setDataSource requires.
                Player.getInstance().reset()
                val afd = resources.openRawResourceFd(R.raw.ting_ting)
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

    override fun onDestroy() {
        finish()
        super.onDestroy()
    }
}
