// Stand-ins for Firebase's data transport scheduler (not served): each gives back what it ran.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

class Uploader {
    companion object {
        fun i(uploader: Uploader): Any? = uploader
    }
}

class WorkInitializer {
    companion object {
        fun a(initializer: WorkInitializer): Any? = initializer
    }
}
