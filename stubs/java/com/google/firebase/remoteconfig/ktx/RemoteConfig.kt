// Stand-in for the Kotlin extensions of Remote Config (com.google.firebase.remoteconfig.ktx, file
// RemoteConfig.kt), over the FirebaseRemoteConfig of stubs/ (the served one needs Google's servers).
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/** The FirebaseRemoteConfig of the app. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

/** Settings made with the builder block, as `remoteConfigSettings { minimumFetchIntervalInSeconds = 30 }`. */
fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
