/*
 * Renders a tappable row that shows an interest label with a trailing icon. Tapping the row first
 * records which sheet content is wanted and then opens a bottom sheet.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun InterestItemContent(
    scope: CoroutineScope,
    sheetState: BottomSheetScaffoldState,
    trigger: MutableState<String>,
    interest: String,
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                // Expanding the bottom sheet is a suspending call, so it runs in the caller's
                // coroutine scope. The trigger is set before the expand call, so anything that
                // reads it already sees "Interest" when the sheet opens.
                scope.launch {
                    trigger.value = "Interest"
                    sheetState.bottomSheetState.expand()
                }
            }
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty interest falls back to the label "Interest", so the row never shows blank text.
        // For example, "" displays "Interest" and "Music" displays "Music".
        TextCompose(text = interest.ifEmpty {
            "Interest"
        }, modifier = Modifier, fontWeight = FontWeight.Medium, fontSize = 18, textAlign = TextAlign.Start)

        Icon(
            painter = painterResource(id = R.drawable.icon_pass),
            contentDescription = ""
        )


    }
}
