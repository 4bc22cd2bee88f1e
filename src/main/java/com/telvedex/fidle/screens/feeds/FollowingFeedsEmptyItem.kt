/*
 * Draws the placeholder for an empty following feed: a centered post icon, a bold notice and an
 * underlined link to suggested people. The link checks token on every tap, so a null or empty
 * token sends a phrase naming the blocked action to showError instead of calling
 * toSuggestedPeople. The caller supplies both callbacks and decides what they do.
 */
package com.telvedex.fidle.screens.feeds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.DeepBlue
import com.telvedex.fidle.ui.theme.LightGray

// Shown in the following feed when there are no posts to list.
@Composable
fun LazyItemScope.FollowingFeedsEmptyItem(
    token: String?,
    showError: (String, Boolean) -> Unit,
    toSuggestedPeople: () -> Unit
) {
    // The Box adds no size or padding, so the centering depends on the width the list item gets,
    // and the Column below fills that width.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Fixed 100.dp icon; the LightGray tint replaces the drawable's own colors.
            Icon(
                modifier = Modifier.size(100.dp),
                painter = painterResource(id = R.drawable.post_icon),
                tint = LightGray,
                contentDescription = ""
            )
            Spacer(modifier = Modifier.height(3.dp))
            TextCompose(
                text = "There’s no posts to see here ",
                fontSize = 20,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(3.dp))
            // fillMaxWidth comes before clickable, so a tap anywhere across the row runs the
            // handler, not just a tap on the words.
            Text(
                text = "See suggested people",
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.nunito_regular)),
                fontSize = 15.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Guests without a token are asked to sign in first
                        if (token.isNullOrEmpty()) {
                            // The first argument names the blocked action, as the comment and
                            // follow handlers in this package do with their own phrases; all three
                            // pass true.
                            showError("see suggested people",true)
                            // Returning here stops a guest from reaching toSuggestedPeople after
                            // the error is shown.
                            return@clickable
                        }
                        toSuggestedPeople.invoke()
                    },
                color = DeepBlue,
                textDecoration = TextDecoration.Underline
            )
        }

    }
}
