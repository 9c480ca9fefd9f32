/*
 * Sets up a fake call. It shows the chosen contact and lets the user pick a delay on a seek arc in
 * ten-second steps. It then opens WaitTheFakeCallFragment with that contact, either at once or
 * when a CountDownTimer runs out. The audio and video buttons store false or true under
 * "call_mode" in UserDefaults before switching, and they log different events. timeCall and timer
 * are shared by the click listeners and the lifecycle methods: onStop cancels the countdown,
 * onStart starts it again, and onDestroyView drops it. The contact arrives under
 * "fake_call_information" and is passed on under "fake_call_data".
 */
package com.midenor.monster.sound.prank.screens.fakecall

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.commons.extensions.SeekArc
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.data.models.Contact
import com.midenor.monster.sound.prank.databinding.DialogFakeVideoCallBinding
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager
import com.midenor.monster.sound.prank.screens.fakecall.waitthefakecall.WaitTheFakeCallFragment

class FakeCallDialogFragment : Fragment() {

    private lateinit var binding: DialogFakeVideoCallBinding

    /**
     * Delay in milliseconds, taken from the seek arc. Zero means the waiting screen opens at once.
     */
    var timeCall: Int = 0
    /**
     * Kept so the lifecycle methods can cancel or restart the countdown. It is null until a call
     * button starts one, and again after onDestroyView.
     */
    private var timer: CountDownTimer? = null
    var contact: Contact? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogFakeVideoCallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From Android 13 (TIRAMISU) the typed getSerializable overload is used. Older versions
        // use the untyped call with a cast.
        contact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "fake_call_information",
                Contact::class.java
            )
        } else {
            arguments?.getSerializable("fake_call_information") as Contact
        }
        initializeViews()
        initializeEventListeners()
    }

    private fun initializeViews() {
        // The overlay stays hidden until a countdown starts.
        binding.view.visibility = View.GONE
        contact?.let {
            binding.textName.text = it.contactName
            binding.textNumber.text = it.contactNumber
            if (it.isDataBase) {
                // Stored contacts are set straight from their icon URI. Others go through Glide
                // from the bundled asset path.
                binding.avatar.setImageURI(Uri.parse(it.contactIcon.toString()))
            } else {
                Glide.with(this)
                    .load(Uri.parse("file:///android_asset/images/fakecall/" + it.contactIcon + ".jpg"))
                    .into(binding.avatar)
            }
        }
    }

    private fun initializeEventListeners() {
        binding.buttonClose.setOnClickListener {
            activity?.let {
                val fragmentManager = it.supportFragmentManager
                // Pops the entry that opened this screen at once, so the next Back goes on from there.
                fragmentManager.popBackStackImmediate()
            }
        }

        binding.seekArc.setOnSeekArcChangeListener(object : SeekArc.OnSeekArcChangeListener {
            override fun onProgressChanged(mSeekArc: SeekArc?, progress: Int, fromUser: Boolean) {
                // Each arc step is ten seconds. Progress 9 gives 90000 ms, which is 1 minute and
                // 30 seconds and shows as "01:30".
                timeCall = progress * 10 * 1000
                val minutes = (timeCall / 1000) / 60
                val seconds = (timeCall / 1000) % 60
                binding.textTime.text = String.format("%02d:%02d", minutes, seconds);
            }

            override fun onStartTrackingTouch(seekArc: SeekArc?) {

            }

            override fun onStopTrackingTouch(seekArc: SeekArc?) {

            }
        })

        binding.buttonAudioCall.setOnClickListener {
            FirebaseManager.getInstance().logEvent("Fake_call_call")
            if (timeCall != 0) {
                // While waiting, the overlay is shown, the status bar is hidden with the
                // fullscreen flag, and any action bar is hidden.
                binding.view.visibility = View.VISIBLE
                val decorView = requireActivity().window.decorView
                val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                decorView.systemUiVisibility = uiOptions
                val actionBar = requireActivity().actionBar
                actionBar?.hide()
                // Counts down timeCall milliseconds in one-second ticks. The ticks do nothing;
                // only onFinish acts.
                timer = object : CountDownTimer(timeCall.toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        // false here marks the audio path. The video button stores true.
                        UserDefaults.standard.set("call_mode", false)
                        val bundle = Bundle()
                        bundle.putSerializable("fake_call_data", contact)
                        val fragment = WaitTheFakeCallFragment()
                        fragment.arguments = bundle
                        // popBackStack removes this screen's entry; it is queued, not run at once.
                        // The waiting fragment then replaces whatever fills android.R.id.content
                        // and is added to the back stack, so Back returns from it.
                        activity?.supportFragmentManager?.popBackStack()
                        activity?.supportFragmentManager?.let {
                            val transaction = it.beginTransaction()
                            transaction.setCustomAnimations(
                                R.anim.slide_in,
                                R.anim.fade_out,
                                R.anim.fade_in,
                                R.anim.slide_out
                            )
                            transaction.replace(android.R.id.content, fragment).addToBackStack(null)
                            // commitAllowingStateLoss lets the switch go through even if the
                            // activity has already saved its state. In that case the transaction
                            // is not kept in the saved state.
                            transaction.commitAllowingStateLoss()
                        }
                        timer?.cancel()
                    }
                }
                timer?.start()
            } else {
                // With no delay set, it switches at once without the overlay.
                binding.view.visibility = View.GONE
                UserDefaults.standard.set("call_mode", false)
                val bundle = Bundle()
                bundle.putSerializable("fake_call_data", contact)
                val fragment = WaitTheFakeCallFragment()
                fragment.arguments = bundle
                activity?.supportFragmentManager?.popBackStack()
                activity?.supportFragmentManager?.let {
                    val transaction = it.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.slide_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out
                    )
                    transaction.replace(android.R.id.content, fragment).addToBackStack(null)
                    transaction.commitAllowingStateLoss()
                }
            }
        }

        // Same flow as the audio button, but it stores true under call_mode and logs
        // "Fake_call_video".
        binding.buttonVideoCall.setOnClickListener {
            FirebaseManager.logEvent("Fake_call_video")
            if (timeCall != 0) {
                binding.view.visibility = View.VISIBLE
                val decorView = requireActivity().window.decorView
                val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                decorView.systemUiVisibility = uiOptions
                val actionBar = requireActivity().actionBar
                actionBar?.hide()
                timer = object : CountDownTimer(timeCall.toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        UserDefaults.standard.set("call_mode", true)
                        val bundle = Bundle()
                        bundle.putSerializable("fake_call_data", contact)
                        val fragment = WaitTheFakeCallFragment()
                        fragment.arguments = bundle
                        activity?.supportFragmentManager?.popBackStack()
                        activity?.supportFragmentManager?.let {
                            val transaction = it.beginTransaction()
                            transaction.setCustomAnimations(
                                R.anim.slide_in,
                                R.anim.fade_out,
                                R.anim.fade_in,
                                R.anim.slide_out
                            )
                            transaction.replace(android.R.id.content, fragment).addToBackStack(null)
                            transaction.commitAllowingStateLoss()
                        }
                        // On this path timeCall is reset after the switch, so a later onStart does
                        // not start the countdown again. The audio path leaves timeCall as it was.
                        timeCall = 0
                        timer?.cancel()
                    }
                }
                timer?.start()

            } else {
                binding.view.visibility = View.GONE
                UserDefaults.standard.set("call_mode", true)
                val bundle = Bundle()
                bundle.putSerializable("fake_call_data", contact)
                val fragment = WaitTheFakeCallFragment()
                fragment.arguments = bundle
                activity?.supportFragmentManager?.popBackStack()
                activity?.supportFragmentManager?.let {
                    val transaction = it.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.slide_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out
                    )
                    transaction.replace(android.R.id.content, fragment).addToBackStack(null)
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (timeCall != 0) {
            // onStop cancelled the timer, and start() counts again from the full timeCall, not
            // from the time that was left.
            timer?.start()
        }
    }

    override fun onStop() {
        super.onStop()
        timer?.cancel()
    }

    override fun onDestroyView() {
        // Cancelling here keeps onFinish from running after the view is gone. Clearing timeCall
        // and timer returns the screen to its no-delay state.
        timer?.cancel()
        timer = null
        timeCall = 0
        super.onDestroyView()
    }


}
