/*
 * JobService subclass whose onStartJob and onStopJob callbacks the Android job scheduler calls
 * with the job's parameters.
 */
package com.telvedex.fidle.activities

import android.app.job.JobParameters
import android.app.job.JobService

class GalleryService: JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        TODO("Not yet implemented")
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        TODO("Not yet implemented")
    }
}
