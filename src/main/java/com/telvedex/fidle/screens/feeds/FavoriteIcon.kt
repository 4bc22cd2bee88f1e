/*
 * Draws a 24dp favorite icon whose drawable follows the shared favorite flag. Because the flag is
 * Compose state, toggling it redraws the icon.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.R

class FavoriteIcon(
    private val isFavorite: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            painter = painterResource(
                id = if (isFavorite.value) {
                    R.drawable.ic_star_1
                } else {
                    R.drawable.ic_mi_favorite
                }
            ),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }
}
