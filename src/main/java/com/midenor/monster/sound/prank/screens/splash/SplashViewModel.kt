/*
 * Empty view model that gives the splash fragment its BaseViewModel type.
 */
package com.midenor.monster.sound.prank.screens.splash

import com.midenor.monster.sound.prank.bases.BaseViewModel

class SplashViewModel : BaseViewModel() {

}
