/*
 * Declares the category screen's view model, adding nothing to BaseViewModel.
 */
package com.midenor.monster.sound.prank.screens.pranksound.soundCategories

import com.midenor.monster.sound.prank.bases.BaseViewModel

class PrankSoundCategoriesViewModel : BaseViewModel()
