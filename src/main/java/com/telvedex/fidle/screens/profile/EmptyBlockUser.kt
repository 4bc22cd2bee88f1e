/*
 * The notice BlockedUsers shows at the top of its list while no blocked user is listed: the block
 * icon and a short line saying the list is empty, centred in the row.
 */
package com.telvedex.fidle.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvedex.fidle.R
import com.telvedex.fidle.screens.composenents.TextCompose
import com.telvedex.fidle.ui.theme.LightGray
import com.telvedex.fidle.ui.theme.textColor

/**
 * Draws a fixed notice with no parameters, so every caller gets the same icon and text; change the
 * wording or the icon here.
 */
@Composable
fun EmptyBlockUser() {
    // fillMaxWidth makes the column span the whole row, which lets CenterHorizontally centre the
    // icon and text; the 40 dp top padding keeps the notice clear of what sits above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 60 dp block icon tinted LightGray, drawn from the drawable resource.
        Icon(
            modifier = Modifier.size(60.dp),
            painter = painterResource(id = R.drawable.ic_outline_block_24),
            tint = LightGray,
            contentDescription = ""
        )
        // A 10 dp gap between the icon and the text.
        Spacer(modifier = Modifier.height(10.dp))
        // wrapContentSize sizes the text to its content, so the column centres it;
        // TextAlign.Center also centres each line if it wraps.
        TextCompose(
            text = "You have not blocked anyone",
            modifier = Modifier.wrapContentSize(),
            color = textColor,
            fontWeight = FontWeight.Normal,
            fontSize = 17,
            textAlign = TextAlign.Center
        )
    }
}
