/*
 * Holds a scheduled job open until notifyJobFinished is called, which clears a stored counter and
 * ends the job.
 */
package com.telvedex.fidle.activities

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.util.Log

class DeepJobService : JobService() {

    lateinit var params: JobParameters
    var TAG: String = "DeepJobService"

    override fun onStartJob(params: JobParameters?): Boolean {
        // Kept so notifyJobFinished can pass them to jobFinished; returning true below keeps the
        // job running.
        this.params = params!!
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        Log.d("DeepJobService", "Job paused.")
        // True asks the system to reschedule the stopped job.
        return true
    }

    private val value: Int
        get() {
            return getSharedPreferences("deep_service", Context.MODE_PRIVATE).getInt("int_key", 0)
        }

    fun notifyJobFinished() {
        Log.d("DeepJobService", "Job finished. Calling jobFinished()")
        getSharedPreferences("deep_service", Context.MODE_PRIVATE).edit().putInt("int_key", 0).apply()
        // Throws if onStartJob never ran, since params is then uninitialized.
        jobFinished(this@DeepJobService.params, false)
    }
}
