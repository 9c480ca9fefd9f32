/*
 * Runs the app's bottom navigation bar: it keeps one instance of each of five tab screens, styles
 * the bar to mark the chosen tab and swaps that tab's screen into the activity's fragment
 * container. setupBottomNavBar must run first, because it creates the screens, opens the starting
 * tab read from GlobalStorage.tabPosition and then attaches the click listeners. Each tab switch
 * has two steps: showTabIsClicking restyles the bar, then a matching show method clears the back
 * stack and adds the screen. Because this is a Kotlin object, its fragment fields last for the
 * whole process, so the same instances are shared by every MainActivity that calls in.
 */
package com.midenor.monster.sound.prank.screens.main

import android.util.Log
import android.view.View

import com.midenor.monster.sound.prank.R
import com.midenor.monster.sound.prank.commons.utilities.GlobalStorage
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.databinding.ActivityMainBinding
import com.midenor.monster.sound.prank.screens.fakecall.FakeCallFragment
import com.midenor.monster.sound.prank.screens.home.HomeFragment
import com.midenor.monster.sound.prank.screens.messenger.FakeMessengersListFragment
import com.midenor.monster.sound.prank.screens.pranksound.soundCategories.PrankSoundCategoriesFragment
import com.midenor.monster.sound.prank.screens.quiz.QuizModeListFragment

object Navigation {

    /**
     * Used only by the Log.d calls in showTabIsClicking.
     */
    private const val TAG = "Navigation"

    /**
     * These fields stay null until setupBottomNavBar runs. While a field is null, the matching
     * show method does nothing. Once created, the same instance is added again every time its tab
     * is opened, including after the activity is recreated.
     */
    private var homeFragment: HomeFragment? = null
    private var soundCategoriesFragment: PrankSoundCategoriesFragment? = null
    private var callFragment: FakeCallFragment? = null
    private var quizModeListFragment: QuizModeListFragment? = null
    private var messengersListFragment: FakeMessengersListFragment? = null

    /**
     * Each tab string does two jobs: it picks the styling branch in showTabIsClicking and it names
     * the back-stack entry added when that tab's screen is shown. A string that matches no branch
     * leaves the bar unchanged.
     */
    private const val TAB_HOME = "tab.home"
    const val TAB_SOUNDS = "tab.sounds"
    const val TAB_CALL = "tab.call"
    const val TAB_QUIZ = "tab.quiz"
    const val TAB_MESSAGES = "tab.messages"

    /**
     * The order inside matters: the fragments are created before the starting tab is shown,
     * because the show methods skip null fragments. The listeners are attached after the starting
     * tab is shown, so the first screen is added before any click can start a second transaction.
     */
    fun setupBottomNavBar(activity: MainActivity, binding: ActivityMainBinding) {

        // The null checks keep any instance made by an earlier call, so calling this again, for
        // example from a recreated activity, reuses the same fragments.
        if (homeFragment == null) homeFragment = HomeFragment()
        if (soundCategoriesFragment == null) soundCategoriesFragment = PrankSoundCategoriesFragment()
        if (callFragment == null) callFragment = FakeCallFragment()
        if (quizModeListFragment == null) quizModeListFragment = QuizModeListFragment()
        if (messengersListFragment == null) messengersListFragment = FakeMessengersListFragment()

        // Picks the starting tab from the stored position, not always Home.
        showTabWhenOpenApp(binding, activity)

        // Each listener styles the bar before it swaps the screen. The selected tab is left
        // disabled by showTabIsClicking, so tapping the tab that is already open fires no click
        // and starts no new transaction.
        binding.bottomNavigationBar.tabHome.setOnClickListener {
            showTabIsClicking(TAB_HOME, binding, activity)
            showHomepageScreen(activity, binding)
        }
        binding.bottomNavigationBar.tabPrankSounds.setOnClickListener {
            showTabIsClicking(TAB_SOUNDS, binding, activity)
            showSoundCategoriesScreen(activity, binding)
        }
        binding.bottomNavigationBar.tabFakeCall.setOnClickListener {
            showTabIsClicking(TAB_CALL, binding, activity)
            showPrankCallScreen(activity, binding)
        }
        binding.bottomNavigationBar.tabQuizTroll.setOnClickListener {
            showTabIsClicking(TAB_QUIZ, binding, activity)
            showQuizScreen(activity, binding)
        }
        binding.bottomNavigationBar.tabFakeMessage.setOnClickListener {
            showTabIsClicking(TAB_MESSAGES, binding, activity)
            showMessagesListScreen(activity, binding)
        }
    }

    /**
     * Shows the Home screen. It may first show the collapsible banner, then removes every
     * back-stack entry and adds the Home fragment under the TAB_HOME entry name.
     */
    fun showHomepageScreen(activity: MainActivity, binding: ActivityMainBinding) {


        // The banner check comes before the fragment swap. Right after the banner is shown, the
        // view model is called with false, so how often later tab switches show it again depends
        // on what that call does to the stored flag.
        if (GlobalStorage.default.isCallBannerCollapEnable) {
            LogHelper.get().logDebug("devlog: showCollap")
            activity.showCollapsibleBannerAds()
            activity.viewModel.isCallBannerCollapEnable(false)
        }


        // The !! below depends on this null check. Before setupBottomNavBar has run, the method
        // ends here and shows no screen.
        if (homeFragment != null) {

            val fragmentManager = activity.supportFragmentManager
            val backStackCount = fragmentManager.backStackEntryCount

            // popBackStack is asynchronous, so this loop queues one pop for each entry instead of
            // removing them at once. For example, with one entry from the previous tab, one pop is
            // queued. That undoes the previous tab's add transaction, which removes its fragment.
            // The queued pops run before the add committed below, because pending operations run
            // in order.
            for (i in 0 until backStackCount) {

                fragmentManager.popBackStack()
            }
            // add is used here, not replace. The screen that was showing goes away only because
            // its add was recorded on the back stack and is popped above. Recording this add under
            // the tab name lets the next tab switch pop it the same way.
            activity.supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainerView.id, homeFragment!!)
                .addToBackStack(TAB_HOME)
                .commit()
        }
    }

    /**
     * Follows the same steps as showHomepageScreen: an optional banner, then pops every back-stack
     * entry, then adds the sound categories fragment under TAB_SOUNDS.
     */
    fun showSoundCategoriesScreen(activity: MainActivity, binding: ActivityMainBinding) {


        if (GlobalStorage.default.isCallBannerCollapEnable) {
            LogHelper.get().logDebug("devlog: showCollap")
            activity.showCollapsibleBannerAds()
            activity.viewModel.isCallBannerCollapEnable(false)
        }

        // If setupBottomNavBar has not run yet, this field is null and nothing is shown.
        if (soundCategoriesFragment != null) {

            val fragmentManager = activity.supportFragmentManager
            val backStackCount = fragmentManager.backStackEntryCount

            for (i in 0 until backStackCount) {

                fragmentManager.popBackStack()
            }
            // This screen is removed only when a later switch pops the entry recorded here.
            activity.supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainerView.id, soundCategoriesFragment!!)
                .addToBackStack(TAB_SOUNDS)
                .commit()
        }
    }

    /**
     * Follows the same steps as showHomepageScreen, using the call fragment and the TAB_CALL entry
     * name.
     */
    fun showPrankCallScreen(activity: MainActivity, binding: ActivityMainBinding) {

        if (GlobalStorage.default.isCallBannerCollapEnable) {
            LogHelper.get().logDebug("devlog: showCollap")
            activity.showCollapsibleBannerAds()
            activity.viewModel.isCallBannerCollapEnable(false)
        }
        if (callFragment != null) {

            val fragmentManager = activity.supportFragmentManager
            val backStackCount = fragmentManager.backStackEntryCount

            // Queues one pop per existing entry. With zero entries, for example on the first
            // screen shown after launch, the loop does nothing.
            for (i in 0 until backStackCount) {

                fragmentManager.popBackStack()
            }
            activity.supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainerView.id, callFragment!!)
                .addToBackStack(TAB_CALL)
                .commit()
        }
    }

    /**
     * Follows the same steps as showHomepageScreen, using the quiz mode list fragment and the
     * TAB_QUIZ entry name.
     */
    fun showQuizScreen(activity: MainActivity, binding: ActivityMainBinding) {

        if (GlobalStorage.default.isCallBannerCollapEnable) {
            LogHelper.get().logDebug("devlog: showCollap")
            activity.showCollapsibleBannerAds()
            activity.viewModel.isCallBannerCollapEnable(false)
        }

        if (quizModeListFragment != null) {

            val fragmentManager = activity.supportFragmentManager
            val backStackCount = fragmentManager.backStackEntryCount

            // Pops are queued, not run at once. They still come before the add committed below.
            for (i in 0 until backStackCount) {

                fragmentManager.popBackStack()
            }
            activity.supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainerView.id, quizModeListFragment!!)
                .addToBackStack(TAB_QUIZ)
                .commit()
        }
    }

    /**
     * Follows the same steps as showHomepageScreen, using the messengers list fragment and the
     * TAB_MESSAGES entry name.
     */
    fun showMessagesListScreen(activity: MainActivity, binding: ActivityMainBinding) {

        if (GlobalStorage.default.isCallBannerCollapEnable) {
            LogHelper.get().logDebug("devlog: showCollap")
            activity.showCollapsibleBannerAds()
            activity.viewModel.isCallBannerCollapEnable(false)
        }

        if (messengersListFragment != null) {

            val fragmentManager = activity.supportFragmentManager
            val backStackCount = fragmentManager.backStackEntryCount

            // Clears all queued entries, so at most the newly added screen stays on the back stack
            // after the switch.
            for (i in 0 until backStackCount) {

                fragmentManager.popBackStack()
            }
            activity.supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainerView.id, messengersListFragment!!)
                .addToBackStack(TAB_MESSAGES)
                .commit()
        }
    }

    /**
     * Only changes how the bar looks and whether tabs can be clicked; it does not change
     * fragments. For a known tab string, it shows only that tab's label, tints that tab's icon
     * white and the other four color_99FFFFFF, and disables only that tab. A string that matches
     * no branch falls to the empty else branch and changes nothing.
     */
    fun showTabIsClicking(tabTitle: String, binding: ActivityMainBinding, activity: MainActivity) {

        when (tabTitle) {
            TAB_HOME -> {
                Log.d(TAG, "showTabTitle: $tabTitle")
                binding.bottomNavigationBar.tvHome.visibility = View.VISIBLE
                binding.bottomNavigationBar.tvSounds.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvCall.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvQuiz.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvMessage.visibility = View.INVISIBLE
                // The tint is set on each tab view's drawable. Each color is looked up with a null
                // theme, so the plain resource value is used.
                binding.bottomNavigationBar.tabHome.drawable.setTint(
                    activity.resources.getColor(
                        R.color.white,
                        null
                    )
                )
                binding.bottomNavigationBar.tabPrankSounds.drawable.setTint(
                    activity.resources.getColor(
                        R.color.color_99FFFFFF,
                        null
                    )
                )
                binding.bottomNavigationBar.tabFakeCall.drawable.setTint(
                    activity.resources.getColor(
                        R.color.color_99FFFFFF,
                        null
                    )
                )
                binding.bottomNavigationBar.tabQuizTroll.drawable.setTint(
                    activity.resources.getColor(
                        R.color.color_99FFFFFF,
                        null
                    )
                )
                binding.bottomNavigationBar.tabFakeMessage.drawable.setTint(
                    activity.resources.getColor(
                        R.color.color_99FFFFFF,
                        null
                    )
                )
                // Disabling the selected tab stops a repeat tap from popping and re-adding the
                // fragment that is already on screen. The other four are enabled again so they can
                // be clicked after an earlier switch disabled one of them.
                binding.bottomNavigationBar.tabHome.isEnabled = false
                binding.bottomNavigationBar.tabPrankSounds.isEnabled = true
                binding.bottomNavigationBar.tabFakeCall.isEnabled = true
                binding.bottomNavigationBar.tabQuizTroll.isEnabled = true
                binding.bottomNavigationBar.tabFakeMessage.isEnabled = true
            }

            // The same pattern as the Home branch, with the prank sounds tab selected and disabled
            // and the other four enabled.
            TAB_SOUNDS -> {
                Log.d(TAG, "showTabTitle: $tabTitle")
                binding.bottomNavigationBar.tvHome.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvSounds.visibility = View.VISIBLE
                binding.bottomNavigationBar.tvCall.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvQuiz.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvMessage.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tabHome.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabPrankSounds.drawable.setTint(
                    activity.resources.getColor(R.color.white, null)
                )
                binding.bottomNavigationBar.tabFakeCall.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabQuizTroll.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabFakeMessage.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabHome.isEnabled = true
                binding.bottomNavigationBar.tabPrankSounds.isEnabled = false
                binding.bottomNavigationBar.tabFakeCall.isEnabled = true
                binding.bottomNavigationBar.tabQuizTroll.isEnabled = true
                binding.bottomNavigationBar.tabFakeMessage.isEnabled = true
            }

            // The same pattern, with the fake call tab selected. Its label is tvCall and its tint
            // is white.
            TAB_CALL -> {
                Log.d(TAG, "showTabTitle: $tabTitle")
                binding.bottomNavigationBar.tvHome.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvSounds.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvCall.visibility = View.VISIBLE
                binding.bottomNavigationBar.tvQuiz.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvMessage.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tabHome.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabPrankSounds.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabFakeCall.drawable.setTint(
                    activity.resources.getColor(R.color.white, null)
                )
                binding.bottomNavigationBar.tabQuizTroll.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabFakeMessage.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabHome.isEnabled = true
                binding.bottomNavigationBar.tabPrankSounds.isEnabled = true
                binding.bottomNavigationBar.tabFakeCall.isEnabled = false
                binding.bottomNavigationBar.tabQuizTroll.isEnabled = true
                binding.bottomNavigationBar.tabFakeMessage.isEnabled = true
            }

            // The same pattern, with the quiz tab selected. Only tabQuizTroll is disabled.
            TAB_QUIZ -> {
                Log.d(TAG, "showTabTitle: $tabTitle")
                binding.bottomNavigationBar.tvHome.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvSounds.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvCall.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvQuiz.visibility = View.VISIBLE
                binding.bottomNavigationBar.tvMessage.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tabHome.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabPrankSounds.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabFakeCall.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabQuizTroll.drawable.setTint(
                    activity.resources.getColor(R.color.white, null)
                )
                binding.bottomNavigationBar.tabFakeMessage.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabHome.isEnabled = true
                binding.bottomNavigationBar.tabPrankSounds.isEnabled = true
                binding.bottomNavigationBar.tabFakeCall.isEnabled = true
                binding.bottomNavigationBar.tabQuizTroll.isEnabled = false
                binding.bottomNavigationBar.tabFakeMessage.isEnabled = true
            }

            // The same pattern, with the fake message tab selected. Only tvMessage is visible.
            TAB_MESSAGES -> {
                Log.d(TAG, "showTabTitle: $tabTitle")
                binding.bottomNavigationBar.tvHome.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvSounds.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvCall.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvQuiz.visibility = View.INVISIBLE
                binding.bottomNavigationBar.tvMessage.visibility = View.VISIBLE
                binding.bottomNavigationBar.tabHome.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabPrankSounds.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabFakeCall.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabQuizTroll.drawable.setTint(
                    activity.resources.getColor(R.color.color_99FFFFFF, null)
                )
                binding.bottomNavigationBar.tabFakeMessage.drawable.setTint(
                    activity.resources.getColor(R.color.white, null)
                )
                binding.bottomNavigationBar.tabHome.isEnabled = true
                binding.bottomNavigationBar.tabPrankSounds.isEnabled = true
                binding.bottomNavigationBar.tabFakeCall.isEnabled = true
                binding.bottomNavigationBar.tabQuizTroll.isEnabled = true
                binding.bottomNavigationBar.tabFakeMessage.isEnabled = false
            }

            else -> {

            }
        }
    }

    /**
     * Turns the stored integer into a starting tab and, for every case, calls showTabIsClicking
     * and then the matching show method, in the same order as a click. The numbers do not follow
     * the order of the tabs on the bar: 1 is quiz, 2 sounds, 3 home, 4 call and 5 messages. For
     * example, a stored 4 styles TAB_CALL and shows the call screen.
     */
    private fun showTabWhenOpenApp(binding: ActivityMainBinding, activity: MainActivity) {

        when (GlobalStorage.default.tabPosition) {
            // Position 1 opens the quiz tab.
            1 -> {
                showTabIsClicking(
                    TAB_QUIZ,
                    binding = binding, activity = activity
                )
                showQuizScreen(activity, binding)
            }
            // Position 2 opens the sounds tab.
            2 -> {
                showTabIsClicking(
                    TAB_SOUNDS,
                    binding,
                    activity
                )
                showSoundCategoriesScreen(
                    activity,
                    binding
                )
            }
            // Position 3 opens Home directly. The else branch below also falls back to Home.
            3 -> {
                showTabIsClicking(
                    TAB_HOME,
                    binding,
                    activity
                )
                showHomepageScreen(
                    activity,
                    binding
                )
            }
            // Position 4 opens the fake call tab.
            4 -> {
                showTabIsClicking(
                    TAB_CALL,
                    binding,
                    activity
                )
                showPrankCallScreen(
                    activity,
                    binding
                )
            }
            // Position 5 opens the fake messages tab.
            5 -> {
                showTabIsClicking(
                    TAB_MESSAGES,
                    binding,
                    activity
                )
                showMessagesListScreen(
                    activity,
                    binding
                )
            }
            else -> {
                // Any other value, such as 0, a negative number or anything above 5, falls back to
                // the Home tab, so a screen is always chosen.
                showTabIsClicking(
                    TAB_HOME,
                    binding,
                    activity
                )
                showHomepageScreen(
                    activity,
                    binding
                )
            }
        }
    }
}
