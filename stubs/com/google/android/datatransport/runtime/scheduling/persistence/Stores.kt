// Stand-ins for Firebase's data transport stores (not served).
package com.google.android.datatransport.runtime.scheduling.persistence

fun interface ClientHealthMetricsStore {
    fun loadClientMetrics(): Any?
}

fun interface EventStore {
    fun cleanUp(): Int
}
