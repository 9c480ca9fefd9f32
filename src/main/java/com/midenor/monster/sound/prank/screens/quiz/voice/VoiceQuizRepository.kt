/*
 * Builds the starting set of ten voice quizzes in memory, one for each VoiceQuiz id constant from
 * VOICE_QUIZ_1_ID to VOICE_QUIZ_10_ID, in that order. Nothing is cached or shared between calls.
 */
package com.midenor.monster.sound.prank.screens.quiz.voice

class VoiceQuizRepository {

    /**
     * Each call builds and returns a new list with ten entries. Every entry passes 0 as its first
     * argument and gives image file names as plain strings. Only quiz 1 passes false as its last
     * argument; all the others pass true.
     */
    fun initializeVoiceQuizList(): List<VoiceQuiz> {
        val initialVoiceQuizList: MutableList<VoiceQuiz> = ArrayList()
        initialVoiceQuizList.add(VoiceQuiz(0, VoiceQuiz.VOICE_QUIZ_1_ID,
            "Question 1", "1",
            "1right.jpg", "11.jpg", "12.jpg", "13.jpg","1right.jpg", "answer_1",
            false))

        initialVoiceQuizList.add(VoiceQuiz(0, VoiceQuiz.VOICE_QUIZ_2_ID,
            "Question 2", "2",
            "2right.jpg", "21.jpg", "22.jpg", "23.jpg","2right.jpg", "answer_2",
            true))
        initialVoiceQuizList.add(VoiceQuiz(0, VoiceQuiz.VOICE_QUIZ_3_ID,
            "Question 3", "3",
            "3right.jpg", "31.jpg", "32.jpg", "33.jpg","3right.jpg", "answer_3",
            true))
        initialVoiceQuizList.add(VoiceQuiz(0, VoiceQuiz.VOICE_QUIZ_4_ID,
            "Question 4", "4",
            "4right.jpg", "41.jpg", "42.jpg", "43.jpg","4right.jpg", "answer_4",
            true))
        initialVoiceQuizList.add(VoiceQuiz(0, VoiceQuiz.VOICE_QUIZ_5_ID,
            "Question 5", "5",
            "5right.jpg", "51.jpg", "52.jpg", "53.jpg","5right.jpg", "answer_5",
            true))

        initialVoiceQuizList.add(VoiceQuiz(0, VoiceQuiz.VOICE_QUIZ_6_ID,
            "Question 6", "6",
            "6right.jpg", "61.jpg", "62.jpg", "63.jpg","6right.jpg", "answer_6",
            true))

        // Quiz 7 is the only entry whose "right" image uses the .png extension; all its other
        // image names end in .jpg.
        initialVoiceQuizList.add(VoiceQuiz(0, VoiceQuiz.VOICE_QUIZ_7_ID,
            "Question 7", "7",
            "7right.png", "71.jpg", "72.jpg", "73.jpg","7right.png", "answer_7",
            true))

        initialVoiceQuizList.add(VoiceQuiz(0, VoiceQuiz.VOICE_QUIZ_8_ID,
            "Question 8", "8",
            "8right.jpg", "81.jpg", "82.jpg", "83.jpg","8right.jpg", "answer_8",
            true))


        // Quizzes 9 and 10 number their three other images from 2 to 4 (for example 92, 93, 94),
        // not from 1 to 3 as quizzes 1 to 8 do.
        initialVoiceQuizList.add(VoiceQuiz(0, VoiceQuiz.VOICE_QUIZ_9_ID,
            "Question 9", "9",
            "9right.jpg", "92.jpg", "93.jpg", "94.jpg","9right.jpg", "answer_9",
            true))


        initialVoiceQuizList.add(VoiceQuiz(0, VoiceQuiz.VOICE_QUIZ_10_ID,
            "Question 10", "10",
            "10right.jpg", "102.jpg", "103.jpg", "104.jpg","10right.jpg", "answer_10",
            true))

        return initialVoiceQuizList
    }
}
