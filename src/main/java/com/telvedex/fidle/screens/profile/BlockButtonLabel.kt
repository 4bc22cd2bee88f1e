/*
 * Draws the block button's content as a row-scoped composable: a small white progress spinner
 * while the shared processing flag is true, and the localized block text otherwise. Because the
 * flag is a MutableState read during composition, changes made by BlockUserClick and its listeners
 * recompose this label automatically.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvedex.fidle.R

class BlockButtonLabel(
    private val processing: MutableState<Boolean>
) {
    /**
     * The RowScope receiver is not used; the content sits in its own Box.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The full-width box lets either child be centred across the whole button instead of being
        // placed at the row's start.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            if (processing.value) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center),
                    color = Color.White,
                    strokeWidth = 1.dp
                )
            } else {
                // Uses Nunito regular at semibold weight with no letter spacing, centred in the
                // box.
                Text(
                    text = stringResource(id = R.string.block),
                    modifier = Modifier.align(Alignment.Center),
                    fontFamily = FontFamily(Font(R.font.nunito_regular)),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
