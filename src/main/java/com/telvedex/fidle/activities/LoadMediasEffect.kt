/*
 * Suspending operator that, when invoked, reads the medias property of the GalleryViewModel it was
 * given.
 */
package com.telvedex.fidle.activities

import com.telvedex.fidle.activities.viewmodels.GalleryViewModel

class LoadMediasEffect(
    private val viewModel: GalleryViewModel,
) {
    suspend operator fun invoke() {
        viewModel.getMedias()
    }
}
