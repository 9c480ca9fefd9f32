/*
 * Settings screen that shows three flags from GlobalStorage.default as switches and launches
 * outside pages. Each switch handler flips the stored flag and then sets the switch from storage,
 * so the view follows storage rather than its own toggle. A push-notification change is also
 * passed to MainActivity's view model. The other rows open a policy page, a feedback email
 * chooser, an in-app review with a store-page fallback, and a share chooser, and back restores
 * MainActivity's bottom navigation before popping the back stack.
 */
package com.midenor.monster.sound.prank.screens.setting

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionInflater
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.databinding.FragmentSettingBinding
import com.midenor.monster.sound.prank.screens.main.MainActivity

class SettingsFragment : BaseFragment<FragmentSettingBinding, SettingsViewModel>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSettingBinding {
        return FragmentSettingBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): SettingsViewModel {
        // requireContext() throws if the fragment is not attached when the base class calls this;
        // both transitions use slide_right.
        TransitionInflater.from(requireContext()).also {
            enterTransition = it.inflateTransition(R.transition.slide_right)
            exitTransition = it.inflateTransition(R.transition.slide_right)
        }
        return ViewModelProvider(this)[SettingsViewModel::class.java]
    }

    override fun initializeViews() {
        binding.buttonBack.visibility = View.VISIBLE
        // The switches are read from storage each time the views are set up, so they show the
        // saved values rather than leftover view state.
        binding.switchPushNotification.isChecked = GlobalStorage.default.isPushNotificationOn
        binding.switchSound.isChecked = GlobalStorage.default.isSoundOn
        binding.switchVibrate.isChecked = GlobalStorage.default.isVibrateOn
    }

    override fun initializeEvents() {
        binding.buttonBack.setOnClickListener {
            playSoundWhenClick()
            // Only a MainActivity host gets its bottom navigation shown again; any other host just
            // has the back stack popped.
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showHideBottomNavigation(true)
            }
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.switchPushNotification.setOnClickListener {
            playSoundWhenClick()
            // The stored flag is the source of truth: it is flipped first and the switch is then
            // set from it.
            GlobalStorage.default.isPushNotificationOn = !GlobalStorage.default.isPushNotificationOn
            binding.switchPushNotification.isChecked = GlobalStorage.default.isPushNotificationOn
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).viewModel.isSettingPushNotificationOn(
                    GlobalStorage.default.isPushNotificationOn
                )
            }
        }

        binding.switchSound.setOnClickListener {
            // Unlike the other rows, the flag flips before playSoundWhenClick runs, so that call
            // sees the new value.
            GlobalStorage.default.isSoundOn = !GlobalStorage.default.isSoundOn
            binding.switchSound.isChecked = GlobalStorage.default.isSoundOn
            playSoundWhenClick()
        }

        binding.switchVibrate.setOnClickListener {
            GlobalStorage.default.isVibrateOn = !GlobalStorage.default.isVibrateOn
            binding.switchVibrate.isChecked = GlobalStorage.default.isVibrateOn
            playSoundWhenClick()
        }

        binding.settingViewPolicy.setOnClickListener {
            playSoundWhenClick()
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/policy"));

            startActivity(intent)
        }

        binding.settingViewFeedback.setOnClickListener {
            playSoundWhenClick()
            // The body is empty, so the composed mail has only the recipient and the subject
            // filled in.
            navToEmailCompose(
                "feedback@studio.example",
                "Prank Sound Feedback",
                ""
            )
        }

        binding.settingViewRate.setOnClickListener {
            playSoundWhenClick()
            val reviewManager = ReviewManagerFactory.create(requireContext())
            // Held from the tap, so the flow and the store page still open on it if this screen is
            // left before the request completes.
            val activity = requireActivity()
            // The request is asynchronous. On success the review flow is launched, and on failure
            // the store listing opens directly.
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { result ->
                if (result.isSuccessful) {
                    val reviewInfo = result.result
                    val flow = reviewManager.launchReviewFlow(
                        activity,
                        reviewInfo
                    )
                    flow.addOnCompleteListener {
                        // A task is always complete inside its completion listener, so the store
                        // page opens after every finished review flow, whatever the user did.
                        if (it.isComplete) {
                            val intent =
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.midenor.monster.sound.prank")
                                );

                            activity.startActivity(intent)
                        }
                    }
                } else {
                    // The exception is cast to ReviewException, and the store page opens on this
                    // path in every case.
                    val errorInfo: ReviewException = result.exception as ReviewException
                    val errorCode: Int = errorInfo.errorCode
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.midenor.monster.sound.prank")))
                }
            }
        }

        binding.settingViewShare.setOnClickListener {
            playSoundWhenClick()
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
                var shareMessage = "\nLet me recommend you this application\n\n"
                shareMessage =
                    "${shareMessage}https://play.google.com/store/apps/details?id=${requireContext().packageName}".trimIndent()
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(shareIntent, "Choose one"))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun navToEmailCompose(email: String, subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/email"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        // The chooser lets the user pick which mail app receives the recipient, subject and body
        // extras.
        startActivity(Intent.createChooser(intent, "Choose Email"))
    }
}
