/*
 * Supplies Glide request options that skip the memory cache for gallery video thumbnails.
 */
package com.telvedex.fidle.activities

import androidx.compose.runtime.Composable
import com.bumptech.glide.request.RequestOptions

internal object SkipMemoryCacheOptions {
    @Composable
    operator fun invoke() = RequestOptions.skipMemoryCacheOf(true)
}
