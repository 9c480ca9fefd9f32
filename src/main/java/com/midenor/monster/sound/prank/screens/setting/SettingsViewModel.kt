/*
 * Empty view model that exists only to fill SettingsFragment's typed base class.
 */
package com.midenor.monster.sound.prank.screens.setting

import com.midenor.monster.sound.prank.bases.BaseViewModel

class SettingsViewModel : BaseViewModel() {

}
