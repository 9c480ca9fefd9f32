// Stand-in for Firebase Analytics' Kotlin extensions: Firebase.analytics and logEvent with a
// parameters block.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}

class ParametersBuilder {
    val bundle = Bundle()

    /**
     * String only; Firebase's builder also takes Long, Double, Bundle.
     */
    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
