// Stand-in for Firebase Remote Config's fetch internals (a server, replaced here): a fetched
// container becomes a finished task.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigContainer

class ConfigFetchHandler {
    class FetchResponse

    companion object {
        fun b(response: FetchResponse, container: ConfigContainer): Task<Any?> = Tasks.forResult(container)
    }
}
