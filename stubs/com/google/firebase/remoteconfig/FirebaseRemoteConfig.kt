// Stand-in for Firebase Remote Config, a server replaced here by a file: fetching reads key=value
// lines from the file that the system property remoteconfig.file names, and fails when it can't.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.FileReader
import java.util.Properties

class FirebaseRemoteConfig {
    private var values = Properties()

    fun fetchAndActivate(): Task<Boolean> = try {
        val fetched = Properties()
        FileReader(System.getProperty("remoteconfig.file")).use(fetched::load)
        values = fetched
        Tasks.forResult(true)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun getString(key: String): String = values.getProperty(key, "")

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance

        /** Activation after a fetch: whether both succeeded. */
        fun h(fetch: Task<*>, activate: Task<Any?>): Any? = fetch.isSuccessful && activate.isSuccessful
    }
}
