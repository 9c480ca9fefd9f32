// Stand-in for Firebase Messaging's FirebaseMessaging: keeps the auto-init flag; no tokens, no
// messages.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
    private var autoInitEnabled = false

    fun setAutoInitEnabled(enable: Boolean) {
        // Kept in memory only, unlike Firebase.
        autoInitEnabled = enable
    }

    companion object {
        internal val instance = FirebaseMessaging()
    }
}
