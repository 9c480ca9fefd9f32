/*
 * Empty view model, because the quiz menu keeps no state.
 */
package com.midenor.monster.sound.prank.screens.quiz

import com.midenor.monster.sound.prank.bases.BaseViewModel

class QuizModeListViewModel: BaseViewModel()
{

}
