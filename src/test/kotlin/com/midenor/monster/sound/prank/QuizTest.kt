/*
 * Plays both quiz modes under Robolectric. In the voice quiz, a right pick moves to the next
 * question and stores progress in UserDefaults, and a wrong pick shows a play-again dialog. In the
 * image quiz, a right answer unlocks the next question in Room, and its countdown ends in a
 * time's-up dialog. openMode starts the app and opens a mode, shown finds the fragment, and
 * dialogText reads the newest dialog. Clock movement through AppHost.idle drives the locks,
 * dialogs and countdowns, while AppHost.count reads Room directly.
 */
package com.midenor.monster.sound.prank

import android.view.View
import android.widget.TextView
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.commons.utilities.player.PlayerManager
import com.midenor.monster.sound.prank.screens.main.MainActivity
import com.midenor.monster.sound.prank.screens.quiz.QuizModeListFragment
import com.midenor.monster.sound.prank.screens.quiz.image.ImageQuizListFragment
import com.midenor.monster.sound.prank.screens.quiz.image.play.ImageQuizPlayFragment
import com.midenor.monster.sound.prank.screens.quiz.question.QuestionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    private lateinit var activity: MainActivity

    /**
     * The first attached fragment of type T, or null.
     */
    private inline fun <reified T> shown(): T? = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** Starts the app, opens the Quiz tab and taps one of its two modes. */
    private fun openMode(button: (QuizModeListFragment) -> View) {
        // button picks one of the two mode views from the mode list, which must be the screen on
        // top.
        activity = AppHost.start().get()
        activity.binding.bottomNavigationBar.tabQuizTroll.performClick()
        AppHost.idle()
        button(AppHost.screen(activity) as QuizModeListFragment).performClick()
        AppHost.idle()
    }

    private fun dialogText(id: Int): String =
        ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun voiceQuizRightPickGoesToTheStoredNextQuestionAndAWrongPickShowsTheWrongDialog() {
        openMode { it.binding.guessVoice }
        val quiz = shown<QuestionFragment>()!!
        val b = quiz.binding
        // Plays the question's voice, waits out the lock on the images and taps the one [pick] chooses.
        fun answer(pick: (String, String) -> Boolean) {
            // buttonStart plays the question's voice; the assertion below checks that the shared
            // player is running.
            b.buttonStart.performClick()
            AppHost.idle()
            assertTrue(PlayerManager.shared.mediaPlayerInstance!!.isPlaying)
            AppHost.idle(Duration.ofSeconds(2))
            val right = quiz.viewModel.currentQuestion.value!!.rightAnswer
            // Pairs each image with its answer. first throws NoSuchElementException when no answer
            // satisfies pick, and each !! requires that the answer has loaded.
            listOf(b.imageA to quiz.viewModel.answerA, b.imageB to quiz.viewModel.answerB, b.imageC to quiz.viewModel.answerC,
                b.imageD to quiz.viewModel.answerD).first { pick(it.second!!.answerId, right) }.first.performClick()
            // Five seconds let the result dialog appear before the caller looks for it.
            AppHost.idle(Duration.ofSeconds(5))
        }
        // answer reads all four answers, so the test waits until the last one is set.
        AppHost.waitUntil { quiz.viewModel.answerD != null }
        assertEquals(1, quiz.viewModel.currentQuestion.value!!.id)
        answer { id, right -> id == right }
        val correct = ShadowDialog.getLatestDialog()
        val next = correct.findViewById<View>(R.id.buttonNextQuestion)!!
        assertEquals(View.VISIBLE, next.visibility)
        next.performClick()
        // Next moves to the question with id 2. The stored "next.question" value, with 0 as its
        // default, is then 1.
        AppHost.waitUntil { quiz.viewModel.currentQuestion.value!!.id == 2 }
        assertFalse(correct.isShowing)
        assertEquals(1, UserDefaults.standard["next.question", 0])
        assertEquals(View.VISIBLE, b.buttonStart.visibility)

        // The wrong pick is made on question 2.
        answer { id, right -> id != right }
        assertEquals("Wrong! Play again", dialogText(R.id.buttonPlayAgain))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonPlayAgain)!!.performClick()
        AppHost.idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Play again keeps question 2, and the stored value stays 1, so a wrong answer does not
        // advance.
        assertEquals(2, quiz.viewModel.currentQuestion.value!!.id)
        assertEquals(1, UserDefaults.standard["next.question", 0])
    }

    @Test
    fun imageQuizRightAnswerUnlocksTheNextQuestionAndTheCountdownRunsOut() {
        openMode { it.binding.guessImage }
        val list = shown<ImageQuizListFragment>()!!.binding.recyclerview
        // The image quiz lists 20 questions.
        AppHost.waitUntil { list.adapter!!.itemCount == 20 }
        list.measure(0, 0)
        // 20000 pixels of height give every row a holder, although only the first three are read.
        list.layout(0, 0, 1000, 20000)
        val rows = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Questions 1 and 2 are open and question 3 is locked; Room below agrees for id 3.
        assertEquals(listOf(true, true, false), rows.map { it.isEnabled })
        assertEquals(View.VISIBLE, rows[2].findViewById<View>(R.id.imvLock)!!.visibility)
        assertEquals(1, AppHost.count("SELECT count(*) FROM image_quiz WHERE id = 3 AND isQuestionLock = 1"))

        // Frames run only as the clock moves, as on a phone: left to advance the clock by themselves, each tick's
        // progress animation would eat more than the second between ticks and the countdown would end at once. The
        // clock then has to move a little while waiting for Room.
        ShadowChoreographer.setPaused(true)
        fun waitFor(done: () -> Boolean) = AppHost.waitUntil { AppHost.idle(Duration.ofMillis(10)); done() }
        // Row index 1 opens the screen titled Question 2.
        rows[1].performClick()
        waitFor { shown<ImageQuizPlayFragment>()?.view != null }
        val play = shown<ImageQuizPlayFragment>()!!
        waitFor { play.binding.tvQuestionTitle.text == "Question 2" }
        // "Pig" is the right choice for question 2 in the test data, and first throws if no choice
        // shows it.
        listOf(play.binding.tvAnswerA, play.binding.tvAnswerB, play.binding.tvAnswerC, play.binding.tvAnswerD)
            .first { it.text == "Pig" }.performClick()
        // Two seconds bring up the result dialog with its next button.
        AppHost.idle(Duration.ofSeconds(2))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.nextQuestion)!!.performClick()
        waitFor { play.binding.tvQuestionTitle.text == "Question 3" }
        // Unlocking question 3 is written to Room, and the flag turns from 1 to 0.
        assertEquals(1, AppHost.count("SELECT count(*) FROM image_quiz WHERE id = 3 AND isQuestionLock = 0"))

        // Ten seconds into question 3 the answers are still enabled; three more seconds, 13 in
        // all, end the countdown.
        AppHost.idle(Duration.ofSeconds(10))
        assertTrue(play.binding.tvAnswerA.isEnabled)
        AppHost.idle(Duration.ofSeconds(3))
        assertEquals("Time's up! Play again", dialogText(R.id.playAgain))
        // Once time is up, both the answers and Back are disabled.
        assertFalse(play.binding.tvAnswerA.isEnabled || play.binding.buttonBack.isEnabled)
    }
}
