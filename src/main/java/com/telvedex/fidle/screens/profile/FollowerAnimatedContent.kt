/*
 * Shows a profile screen's suggestion strip: a header row with a "suggestion" label and, for
 * signed-in users, a clickable "See all" link, then a horizontally scrolling row of paged
 * suggestions. All inputs come in through the constructor and are kept unchanged, so the invoke
 * operator can be called like a composable function from an animated-visibility block. The
 * message, showDialog and status states and followViewModel are passed straight to
 * SuggestionItems, so any writes made there reach whoever owns those states.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.telvedex.fidle.data.dataModels.Suggestion
import com.telvedex.fidle.data.dataModels.User
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.screens.follow.FollowViewModel
import com.telvedex.fidle.ui.theme.deepBlue

/**
 * Holds only references; the token State is read again on every composition, so a sign-in or
 * sign-out shows up in the header on the next recomposition.
 */
internal class FollowerAnimatedContent(
    private val token: State<String?>,
    private val user: User,
    private val toFollowScreen: (String?) -> Unit,
    private val suggestions: LazyPagingItems<Suggestion>,
    private val toProfile: (String) -> Unit,
    private val message: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val followViewModel: FollowViewModel,
    private val status: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The spacer is emitted before the Column, so it lands in the caller's layout rather than
        // inside this column.
        Spacer(modifier = Modifier.height(20.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // SpaceBetween puts the label at the start edge and the "See all" link at the end
            // edge; without the link the label stands alone at the start.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                TextCompose(
                    text = "suggestion",
                    modifier = Modifier,
                    color = deepBlue,
                    fontWeight = FontWeight.Normal,
                    fontSize = 18,
                    align = TextAlign.Start
                )
                // "See all" is only offered to signed-in users
                if (!token.value.isNullOrEmpty()) {
                    TextCompose(
                        text = "See all",
                        modifier = Modifier.clickable(onClick = FollowZeroAction(user, toFollowScreen)),
                        color = deepBlue,
                        fontWeight = FontWeight.Normal,
                        fontSize = 18,
                        align = TextAlign.Start
                    )
                }
            }

            // The row's items come from SuggestionItems, built from the paged suggestions and the
            // shared states; the row itself only adds 8 dp of padding.
            LazyRow(
                contentPadding = PaddingValues(8.dp),
                content = SuggestionItems(suggestions, toProfile, token, message, showDialog, followViewModel, status)
            )
        }
    }
}
