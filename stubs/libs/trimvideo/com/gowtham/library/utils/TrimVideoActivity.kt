/*
 * The screen that TrimVideo's stand-in starts in place of the library's trimmer: it shows nothing,
 * and at once finishes with RESULT_OK and the video it was given as the "trimmed" one, untrimmed.
 * The app's manifest declares it.
 */
package com.gowtham.library.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class TrimVideoActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val video = intent.getStringExtra(TrimVideo.EXTRA_VIDEO)
        if (video == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putExtra(TrimVideo.EXTRA_TRIMMED_PATH, video))
        }
        finish()
    }
}
