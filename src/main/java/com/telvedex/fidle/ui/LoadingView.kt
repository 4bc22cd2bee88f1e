/*
 * A spinner centred in the space the modifier gives it; callers pass fillParentMaxSize() so that
 * it fills a lazy list while the list's first page loads.
 */
package com.telvedex.fidle.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telvedex.fidle.ui.theme.DeepBlue

@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = DeepBlue)
    }
}
