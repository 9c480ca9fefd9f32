/*
 * Empty view model that supplies the home screen's BaseViewModel type.
 */
package com.midenor.monster.sound.prank.screens.home

import com.midenor.monster.sound.prank.bases.BaseViewModel

class HomeViewModel : BaseViewModel() {
}
