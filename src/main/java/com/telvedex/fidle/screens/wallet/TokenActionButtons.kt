/*
 * Draws a padded, evenly spaced row of wallet token actions: Send appears only when page is 1,
 * while Receive and Swap always appear, each as an icon button above a semi-bold label. Send opens
 * the supplied modal bottom sheet by launching its show() in the given coroutine scope. Receive
 * and Swap only call the callbacks passed in. Callers build the class with these dependencies and
 * then call the instance, which composes the row.
 */
package com.telvedex.fidle.screens.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.telvedex.fidle.screens.composenents.TextCompose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is required because ModalBottomSheetState belongs to Material's experimental API.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class TokenActionButtons(
    private val page: Int,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val toRecieve: () -> Unit,
    private val toSwap: () -> Unit
)
{
    /**
     * As an invoke operator, an instance is composed by calling it like a function, for example
     * TokenActionButtons(...)().
     */
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.padding(10.dp))
        {
            // SpaceAround gives each column equal space on both sides, so when Send is hidden the
            // remaining two buttons re-centre rather than leaving a gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The send action is only offered on the first page
                if (page == 1) {
                    Column(modifier = Modifier.wrapContentSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top) {
                        // show() suspends while the sheet animates, so it runs in a coroutine on
                        // the passed scope instead of directly in onClick; if that scope is
                        // cancelled, the sheet will not open.
                        IconButton(onClick = { scope.launch { bottomSheetState.show() } }) {
                            AddOrSend.Send()
                        }
                        TextCompose(
                            "Send",
                            Modifier,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 15,
                            textAlignment = TextAlign.Center
                        )
                    }
                }
                Column(modifier = Modifier.wrapContentSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top) {
                    // Keying remember on toRecieve keeps the same click lambda across
                    // recompositions until a different callback instance arrives, so the button
                    // gets a stable onClick.
                    IconButton(onClick = remember(toRecieve) { { toRecieve() } }) {
                        AddOrSend.Receive()
                    }
                    TextCompose(
                        "Receive",
                        Modifier,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 15,
                        textAlignment = TextAlign.Center
                    )
                }
                Column(modifier = Modifier.wrapContentSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top) {
                    // Like Receive, the click lambda is cached per toSwap instance and is rebuilt
                    // only when the callback changes.
                    IconButton(onClick = remember(toSwap) { { toSwap() } }) {
                        SwapBtn()
                    }
                    TextCompose(
                        "Swap",
                        Modifier,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 15,
                        textAlignment = TextAlign.Center
                    )
                }
            }

        }
    }

}
