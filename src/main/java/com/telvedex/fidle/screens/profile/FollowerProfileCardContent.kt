/*
 * Renders the card shown before blocking a user, as a callable object whose constructor holds
 * everything the card needs: the dialog and processing flags, the view model, the target user id,
 * the back callback, a coroutine scope and a context. The caller invokes it inside a composition.
 * It lays out a centered warning above a row with a gray cancel button and a red block button.
 * Both click handlers are separate callable objects that receive the same shared MutableState
 * instances, so dialog visibility and progress live in those states rather than in this class.
 */
package com.telvedex.fidle.screens.profile

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.auth.AuthViewModel
import com.telvedex.fidle.screens.composenents.OutlineButton
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.red
import com.telvedex.fidle.utils.SizeUtil
import kotlinx.coroutines.CoroutineScope

// Card content of the block confirmation dialog: warning text with cancel and block buttons.
internal class FollowerProfileCardContent(
    private val showBlockDialog: MutableState<Boolean>,
    private val processing: MutableState<Boolean>,
    private val authViewModel: AuthViewModel,
    private val userId: String,
    private val onBackClick: () -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
) : @Composable () -> Unit {
    /**
     * Reading processing.value in this body makes the card recompose whenever that flag changes,
     * which updates the block button's enabled state.
     */
    @Composable
    override fun invoke() {
        // The Int overload of RoundedCornerShape takes a percentage, so the corner radius is 10%
        // of the card's size rather than a dp value.
        Card(
            shape = RoundedCornerShape(10),
        ) {
            Column(
                modifier =
                    Modifier.padding(
                        25.dp,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The text gets a fixed width obtained from SizeUtil with a 256 dp base, so the
                // centered warning wraps inside that width instead of stretching across the card.
                TextCompose(
                    text = stringResource(R.string.block_warning),
                    modifier =
                        Modifier.width(
                            SizeUtil().getWidth(256.dp),
                        ),
                    fontSize = 15,
                    align = TextAlign.Center,
                )
                Spacer(
                    modifier = Modifier.height(20.dp),
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both buttons are 100 by 38 dp, and SpaceEvenly spreads equal gaps around
                    // them in the full-width row.
                    OutlineButton(
                        text = stringResource(R.string.cancel),
                        modifier =
                            Modifier
                                .width(100.dp)
                                .height(38.dp),
                        color = Color.Gray,
                        textColor = Color.White,
                        onClick =
                            remember(showBlockDialog) {
                                // Keying remember on showBlockDialog keeps one handler instance
                                // across recompositions and builds a new one only if a different
                                // state object is passed in.
                                DismissBlockDialogOnCancel(showBlockDialog)
                            },
                    )
                    // Unlike the cancel handler, this handler is constructed anew on every
                    // recomposition and is given all the captured dependencies. While
                    // processing.value is true the button is disabled, so further presses are
                    // ignored until the flag clears. The zero-width transparent border and red
                    // background make the outlined button look like a filled button.
                    OutlinedButton(
                        onClick =
                            BlockUserClick(
                                authViewModel,
                                userId,
                                processing,
                                onBackClick,
                                showBlockDialog,
                                scope,
                                context,
                            ),
                        modifier =
                            Modifier
                                .width(100.dp)
                                .height(38.dp),
                        enabled = processing.value.not(),
                        shape = RoundedCornerShape(20),
                        border =
                            BorderStroke(
                                0.dp,
                                Color.Transparent,
                            ),
                        colors =
                            ButtonDefaults.outlinedButtonColors(
                                backgroundColor = red,
                                contentColor = Color.White,
                            ),
                        content = { BlockButtonLabel(processing)(this) },
                    )
                }
            }
        }
    }
}
