/*
 * Runs once when the app process starts, before any screen, and brings up the app's services in a
 * fixed sequence. The local database and saved settings load first. Then come Firebase, ad
 * loading, push messaging, the Firebase manager, app-open ads, logging and ad revenue tracking.
 */
package com.midenor.monster.sound.prank

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.midenor.monster.sound.prank.commons.utilities.LogHelper
import com.midenor.monster.sound.prank.commons.utilities.UserDefaults
import com.midenor.monster.sound.prank.data.database.AppDatabase
import com.midenor.monster.sound.prank.plugins.ads.AdsHelper
import com.midenor.monster.sound.prank.plugins.ads.AdsOpenHelper
import com.midenor.monster.sound.prank.plugins.ads.AdsRevenue
import com.midenor.monster.sound.prank.plugins.ads.firebase.FirebaseManager

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppDatabase.initialize(this)
        UserDefaults.standard.load(this)
        // Initialize Firebase in the application class
        FirebaseApp.initializeApp(this)
        AdsHelper.get().isTestMode = false
        AdsHelper.get().initialize(this)
        Firebase.messaging.setAutoInitEnabled(true)
        FirebaseManager.getInstance().initializeFirebaseManager()
        AdsOpenHelper.get().initialize(this)
        // Logging is switched on for every build, since this flag is set with no condition.
        LogHelper.get().isLog = true
        AdsRevenue.getInstance().initialize(this)
    }

}
