/*
 * Builds Glide RequestOptions that tell a load to bypass the in-memory cache.
 */
package com.telvedex.fidle.activities

import androidx.compose.runtime.Composable
import com.bumptech.glide.request.RequestOptions

class SkipMemoryCacheOptions {
    @Composable
    operator fun invoke(): RequestOptions = RequestOptions.skipMemoryCacheOf(true)
}
