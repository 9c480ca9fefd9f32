/*
 * Runs a scripted chat with a bot contact. The Conversation passed in the arguments seeds the
 * message list with a bot opening line and fills the sender list with the user's canned replies.
 * Picking a reply, or tapping the video button, first tries a full-screen ad. The reply path then
 * appends the message, shows a "Typing..." bubble for two seconds and then the view model's
 * answer. The video path opens WaitTheFakeCallFragment over this screen. While the chat is open,
 * the host MainActivity's push-notification setting is switched off, and each way out restores it
 * from GlobalStorage.
 */
package com.midenor.monster.sound.prank.screens.messenger.detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.midenor.monster.sound.prank.bases.BaseFragment
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.data.models.Conversation
import com.midenor.monster.sound.prank.data.models.Message
import com.midenor.monster.sound.prank.databinding.FragmentFakeMessengerBinding
import com.midenor.monster.sound.prank.plugins.ads.AdCallbackShow
import com.midenor.monster.sound.prank.plugins.ads.AdSateShow
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager
import com.midenor.monster.sound.prank.screens.fakecall.waitthefakecall.WaitTheFakeCallFragment
import com.midenor.monster.sound.prank.screens.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fragment is handed to FakeMessagesSenderAdapter as its ISendMessageCallBack, so
 * onSendMessage is where a picked reply comes in.
 */
class FakeMessengerFragment : BaseFragment<FragmentFakeMessengerBinding, FakeMessengerViewModel>(),
    FakeMessagesSenderAdapter.ISendMessageCallBack {
    private lateinit var messagesAdapter: FakeMessagesAdapter
    private lateinit var messagesSenderAdapter: FakeMessagesSenderAdapter
    /**
     * Created in initializeEvents and detached in onDestroyView.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun createViewModel(): FakeMessengerViewModel {
        return ViewModelProvider(this)[FakeMessengerViewModel::class.java]
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentFakeMessengerBinding {
        // The conversation goes into the view model before inflation, so the observer set up in
        // initializeViews has data. On API 33 and up the typed overload is used, and a missing
        // argument is simply skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("conversation.data", Conversation::class.java)
                ?.let {
                    viewModel.setConversationData(it)
                }
        } else {
            viewModel.setConversationData(arguments?.getSerializable("conversation.data") as Conversation)
        }

        return FragmentFakeMessengerBinding.inflate(inflater, container, false)
    }

    override fun initializeViews() {
        // Push notifications are switched off only while this chat is showing; back, the back
        // button and onDestroyView switch them back to GlobalStorage's value.
        if(requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).viewModel.isSettingPushNotificationOn(false)
        }

        messagesAdapter = FakeMessagesAdapter()
        messagesSenderAdapter = FakeMessagesSenderAdapter(this)
        binding.rcvMessages.adapter = messagesAdapter
        binding.rcvMessagesSender.adapter = messagesSenderAdapter
        // With splitting off, a multi-finger touch is not split across two rows, so two replies
        // cannot be picked at the same moment.
        binding.rcvMessagesSender.isMotionEventSplittingEnabled = false

        viewModel.conversationData.observe(viewLifecycleOwner) {
            binding.textTitle.text = it.name
            // The opening bot bubble uses the conversation's notification text when opened from the
            // push banner, otherwise its stored first message.
            if (GlobalStorage.default.isOpenFromPushNotification) {
                val avt = viewModel.getFirstAvtOfConversation(it.id)
                val notificationContent = it.notificationContent
                messagesAdapter.loadMessage(
                    Message(
                        "first_message", null, notificationContent, avt, "BOT"
                    )
                )
            } else {
                val avt = viewModel.getFirstAvtOfConversation(it.id)
                val content = viewModel.getFirstMessageOfConversation(it.id)
                messagesAdapter.loadMessage(
                    Message(
                        "first_message",
                        null,
                        content,
                        avt,
                        "BOT"
                    )
                )
            }
            // The contact stored here is what the video button later passes to the fake-call
            // screen as "fake_call_data".
            messagesSenderAdapter.addMessages(it.userMessages)
            viewModel.setContact(it)
        }
    }

    override fun initializeEvents() {
        // The button is disabled on tap and enabled again once the ad has resolved.
        binding.buttonVideo.isEnabled = true
        // Pops this fragment itself, then shows the bottom navigation again and restores the push
        // setting. Registered with viewLifecycleOwner, so it stops receiving back presses when the
        // view is destroyed.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.supportFragmentManager?.popBackStack()
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).showHideBottomNavigation(true)
                    (requireActivity() as MainActivity).viewModel.isSettingPushNotificationOn(
                        GlobalStorage.default.isPushNotificationOn
                    )
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressedCallback
        )

        // Same exit steps as the back-press callback.
        binding.buttonBack.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).showHideBottomNavigation(true)
                (requireActivity() as MainActivity).viewModel.isSettingPushNotificationOn(
                    GlobalStorage.default.isPushNotificationOn
                )
            }
        }
        binding.buttonVideo.setOnClickListener {
            // Disabling the button stops a second tap from requesting another ad while one is
            // pending.
            binding.buttonVideo.isEnabled = false
            // showFull returns whether an ad is being shown. If it returns true, navigation waits
            // for onShow to report AdShowClose or AdShowFail. If it returns false, the else branch
            // navigates at once.
            val showFullSuccess = AdsHelper.get().showFull(
                requireActivity(), false, object : AdCallbackShow {
                    override fun onShow(statusShow: AdSateShow) {
                        if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                            binding.buttonVideo.isEnabled = true
                            UserDefaults.standard.set("call_mode", true)
                            val data = Bundle()
                            data.putSerializable("fake_call_data", viewModel.getContact())
                            val waitTheFakeCallFragment = WaitTheFakeCallFragment()
                            waitTheFakeCallFragment.arguments = data

                            activity?.supportFragmentManager?.beginTransaction()?.apply {
                                // The call screen is added on top of android.R.id.content instead
                                // of replacing this fragment, so back returns to the chat.
                                // commitAllowingStateLoss lets the commit go through even if the
                                // ad closes after the activity has saved its state.
                                add(android.R.id.content, waitTheFakeCallFragment)
                                addToBackStack(null)
                                commitAllowingStateLoss()
                            }
                        }
                    }
                }
            )

            if (showFullSuccess) {
                LogHelper.get().logDebug("show full fake messenger")
            } else {
                // Same navigation as the ad callback, used when no ad was shown.
                binding.buttonVideo.isEnabled = true
                UserDefaults.standard.set("call_mode", true)
                val data = Bundle()
                data.putSerializable("fake_call_data", viewModel.getContact())
                val waitTheFakeCallFragment = WaitTheFakeCallFragment()
                waitTheFakeCallFragment.arguments = data

                activity?.supportFragmentManager?.beginTransaction()?.apply {
                    add(android.R.id.content, waitTheFakeCallFragment)
                    addToBackStack(null)
                    commitAllowingStateLoss()
                }
            }
        }
    }


    /**
     * Both branches run the same sequence. The picked message is appended, a "Typing..." bubble
     * with the message's botAvatar follows, and touches on the sender list are blocked. After 2000
     * ms removeMessage is called, the answer is appended and touches are allowed again.
     */
    override fun onSendMessage(message: Message) {

        // If the ad shows, the chat update is deferred until onShow reports the ad closed or
        // failed.
        val showFullDone = AdsHelper.get()
            .showFull(requireActivity(), false, object : AdCallbackShow {
                override fun onShow(statusShow: AdSateShow) {
                    if (statusShow == AdSateShow.AdShowClose || statusShow == AdSateShow.AdShowFail) {
                        // The ad may close after this fragment has left its activity.
                        activity?.runOnUiThread {
                            messagesAdapter.loadMessage(message)
                            binding.rcvMessages.smoothScrollToPosition(messagesAdapter.getItemCount())
                        }

                        // The answer is fetched right away but appended only after the two-second
                        // delay.
                        val answer =
                            viewModel.getAnswerFromMessageIsSent(message)
                        messagesAdapter.loadMessage(
                            Message(
                                "typing", null, "Typing...", message.botAvatar, "BOT"
                            )
                        )
                        // Blocks taps on the sender list while the bot is "typing"
                        val callBack = object : RecyclerView.OnItemTouchListener {
                            // Returning true intercepts every touch on the sender list, so no
                            // reply can be picked until this listener is removed.
                            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
                            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                        }
                        binding.rcvMessagesSender.addOnItemTouchListener(callBack)

                        // lifecycleScope belongs to the fragment, so the delayed update is
                        // cancelled if the fragment is destroyed during the two seconds.
                        lifecycleScope.launch(Dispatchers.Main) {
                            delay(2000)
                            messagesAdapter.removeMessage()
                            messagesAdapter.loadMessage(answer!!)
                            binding.rcvMessages.smoothScrollToPosition(messagesAdapter.getItemCount())
                            // Unblocks the sender list only after the answer is in place, so the
                            // user can reply to it next.
                            binding.rcvMessagesSender.removeOnItemTouchListener(callBack)
                        }
                    }
                }
            })

        // When an ad is shown, the message's messageId is logged as a Firebase event; the chat
        // update itself happens in the callback.
        if (showFullDone) {
            FirebaseManager.getInstance().logEvent(message.messageId)
        } else {
            // No ad was shown, so the chat is updated at once on the main thread.
            requireActivity().runOnUiThread {
                messagesAdapter.loadMessage(message)
                binding.rcvMessages.smoothScrollToPosition(messagesAdapter.getItemCount())
            }

            val answer = viewModel.getAnswerFromMessageIsSent(message)
            messagesAdapter.loadMessage(
                Message(
                    "typing",
                    null,
                    "Typing...",
                    message.botAvatar,
                    "BOT"
                )
            )
            // Blocks taps on the sender list while the bot is "typing"
            val callBack = object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            }
            binding.rcvMessagesSender.addOnItemTouchListener(callBack)

            // Same two-second typing pause as the ad-callback path.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(2000)
                messagesAdapter.removeMessage()
                // The answer, the scroll and the touch unblock run in a second coroutine launched
                // after removeMessage.
                lifecycleScope.launch(Dispatchers.Main) {
                    messagesAdapter.loadMessage(answer!!)
                    binding.rcvMessages.smoothScrollToPosition(messagesAdapter.getItemCount())
                    binding.rcvMessagesSender.removeOnItemTouchListener(callBack)
                }
            }

        }
    }

    override fun onDestroyView() {
        // Detaches the back callback before the view goes away, then restores the host's
        // push-notification setting as the other exits do.
        onBackPressedCallback.remove()
        super.onDestroyView()
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).viewModel.isSettingPushNotificationOn(
                GlobalStorage.default.isPushNotificationOn
            )
        }
    }

}
