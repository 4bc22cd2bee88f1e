/*
 * Draws the update prompt as a card with rounded corners and places UpdateFeaturesContent inside it.
 * The feature text, UriHandler and updater flag are passed to that content unchanged on each
 * composition.
 */
package com.telvedex.fidle.navigation

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.utils.SizeUtil

@Composable
internal fun UpdateCard(
    updateFeatures: String,
    uriHandler: UriHandler,
    showUpdater: MutableState<Boolean>,
) {
    Card(
        modifier =
            Modifier
                .width(SizeUtil().getWidth(264.dp))
                .height(SizeUtil().getHeight(500.dp)),
        // corner radius as a percentage of the card size
        shape = RoundedCornerShape(6),
    ) {
        UpdateFeaturesContent(
            updateFeatures,
            uriHandler,
            showUpdater,
        )
    }
}
