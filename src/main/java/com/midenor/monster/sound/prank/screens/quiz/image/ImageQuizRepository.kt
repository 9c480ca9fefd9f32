/*
 * Builds the fixed set of twenty image-quiz questions in memory. initializeQuestions creates each
 * ImageQuiz from literals, in order from question 1 to question 20, and appends it to a fresh
 * mutable list that it returns. Nothing is cached, so every call allocates new objects. Each entry
 * carries an id constant, a title, a question image, four option strings, the expected answer, an
 * answer image and a final boolean flag. The play screen checks a chosen option against a
 * question's correctAnswer by exact string equality, so spelling and case here matter.
 */
package com.midenor.monster.sound.prank.screens.quiz.image

/**
 * Holds no state, so every instance and every call gives the same content.
 */
class ImageQuizRepository {

    /**
     * Returns a new MutableList of exactly 20 entries, whose order follows the id constants 1 to
     * 20. Callers may change the list without affecting later calls. This method only builds the
     * objects and does not store them anywhere.
     */
    fun initializeQuestions(): MutableList<ImageQuiz> {
        val questions = mutableListOf<ImageQuiz>()

        var quiz = ImageQuiz(
            ImageQuiz.QUESTION_1_ID,
            "Question 1",
            "file:///android_asset/questions/1.png",
            "Buffalo",
            "Snail",
            "Dog",
            "Giraffe",
            "Snail",
            "file:///android_asset/questions/1_Snail.png",
            false
        )
        // The same var is reassigned for each entry. Every assignment builds a new ImageQuiz, so
        // the list ends up with twenty distinct objects, as long as each add happens before the
        // next reassignment.
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_2_ID,
            "Question 2",
            "file:///android_asset/questions/2.png",
            "Cat",
            "Pig",
            "Dog",
            "Camel",
            "Pig",
            "file:///android_asset/questions/2_Pig.png",
            false
        )
        questions.add(quiz)

        // From question 3 onward the final flag is true; only questions 1 and 2 pass false.
        quiz = ImageQuiz(
            ImageQuiz.QUESTION_3_ID,
            "Question 3",
            "file:///android_asset/questions/3.png",
            "Cat",
            "Seal",
            "Dog",
            "Camel",
            "Dog",
            "file:///android_asset/questions/3_Dog.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_4_ID,
            "Question 4",
            "file:///android_asset/questions/4.png",
            "Cat",
            "Shark",
            "Dog",
            "Elephant",
            "Elephant",
            "file:///android_asset/questions/4_Elephant.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_5_ID,
            "Question 5",
            "file:///android_asset/questions/5.png",
            "Cat",
            "Tiger",
            "Dog",
            "Camel",
            "Cat",
            "file:///android_asset/questions/5_Cat.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_6_ID,
            "Question 6",
            "file:///android_asset/questions/6.png",
            "Eagle",
            "Tiger",
            "Bird",
            "Camel",
            "Tiger",
            "file:///android_asset/questions/6_Tiger.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_7_ID,
            "Question 7",
            "file:///android_asset/questions/7.png",
            "Rabbit",
            "Cat",
            "Dog",
            "Camel",
            "Rabbit",
            "file:///android_asset/questions/7_Rabbit.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_8_ID,
            "Question 8",
            "file:///android_asset/questions/8.png",
            "Cat",
            "Dog",
            "Dinosaur",
            "Panther",
            "Panther",
            "file:///android_asset/questions/8_Panther.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_9_ID,
            "Question 9",
            "file:///android_asset/questions/9.png",
            "Cat",
            "Cobra",
            "Snake",
            "Elephant",
            "Elephant",
            "file:///android_asset/questions/9_Elephant.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_10_ID,
            "Question 10",
            "file:///android_asset/questions/10.png",
            "Tiger",
            "Bird",
            "Dog",
            "Sparrow",
            "Tiger",
            "file:///android_asset/questions/10_Tiger.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_11_ID,
            "Question 11",
            "file:///android_asset/questions/11.png",
            "Cat",
            "Shark",
            "Dog",
            "Bird",
            "Bird",
            "file:///android_asset/questions/11_Bird.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_12_ID,
            "Question 12",
            "file:///android_asset/questions/12.png",
            "Cat",
            "Crocodile",
            "Sparrow",
            "Bird",
            "Crocodile",
            "file:///android_asset/questions/12_Crocodile.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_13_ID,
            "Question 13",
            "file:///android_asset/questions/13.png",
            "Cat",
            "Shark",
            "Dog",
            "Turtle",
            "Turtle",
            "file:///android_asset/questions/13_Turtle.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_14_ID,
            "Question 14",
            "file:///android_asset/questions/14.png",
            "Cat",
            "Bear",
            "Dog",
            "Owl",
            "Bear",
            "file:///android_asset/questions/14_Bear.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_15_ID,
            "Question 15",
            "file:///android_asset/questions/15.png",
            "Cat",
            "Shark",
            "Dog",
            "Penguin",
            "Penguin",
            "file:///android_asset/questions/15_Penguin.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_16_ID,
            "Question 16",
            "file:///android_asset/questions/16.png",
            "Cat",
            "Parrot",
            "Dog",
            "Bird",
            "Parrot",
            "file:///android_asset/questions/16_Parrot.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_17_ID,
            "Question 17",
            "file:///android_asset/questions/17.png",
            "Seal",
            "Shark",
            "Dog",
            "Cat",
            "Seal",
            "file:///android_asset/questions/17_Seal.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_18_ID,
            "Question 18",
            "file:///android_asset/questions/18.png",
            "Cat",
            "Chicken",
            "Dog",
            "Horse",
            "Chicken",
            "file:///android_asset/questions/18_Chicken.png",
            true
        )
        questions.add(quiz)

        quiz = ImageQuiz(
            ImageQuiz.QUESTION_19_ID,
            "Question 19",
            "file:///android_asset/questions/19.png",
            "Cat",
            "Shark",
            "Elephant",
            "Mouse",
            "Mouse",
            "file:///android_asset/questions/19_Mouse.png",
            true
        )
        questions.add(quiz)

        // When adding or removing a question, keep these in line with this list: its id constant,
        // its <number>.png and <number>_<answer>.png assets, and the view model's wrap-around
        // bound at QUESTION_20_ID.
        quiz = ImageQuiz(
            ImageQuiz.QUESTION_20_ID,
            "Question 20",
            "file:///android_asset/questions/20.png",
            "Frog",
            "Shark",
            "Dog",
            "Camel",
            "Frog",
            "file:///android_asset/questions/20_Frog.png",
            true
        )
        questions.add(quiz)


        // Entries stay in insertion order, so index i holds question i + 1; for example, index 0
        // is question 1.
        return questions
    }

}
